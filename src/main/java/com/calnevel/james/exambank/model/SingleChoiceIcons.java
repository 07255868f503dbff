/*
 * Single-choice answer icons for seven options, A to G. selectedIcons holds one letter drawable
 * per option, and normalIcons repeats one shared drawable seven times. An index from 0 to 6 is
 * valid in both, and index 7 or more throws ArrayIndexOutOfBoundsException.
 */
package com.calnevel.james.exambank.model;

import com.calnevel.james.exambank.R;

public final class SingleChoiceIcons {

    // drawable resource ids
    public static final int[] selectedIcons = {
            R.drawable.answer_a_single_normal,
            R.drawable.answer_b_single_normal,
            R.drawable.answer_c_single_normal,
            R.drawable.answer_d_single_normal,
            R.drawable.answer_e_single_normal,
            R.drawable.answer_f_single_normal,
            R.drawable.answer_g_single_normal
    };

    public static final int[] normalIcons = {
            R.drawable.answer_single_selected,
            R.drawable.answer_single_selected,
            R.drawable.answer_single_selected,
            R.drawable.answer_single_selected,
            R.drawable.answer_single_selected,
            R.drawable.answer_single_selected,
            R.drawable.answer_single_selected
    };
}
