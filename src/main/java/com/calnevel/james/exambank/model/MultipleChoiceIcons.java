/*
 * Multiple-choice answer icons for options A to G. selectedIcons gives each option its own letter
 * drawable, while every normalIcons entry is the same answer_multiple_select drawable. Both arrays
 * have seven entries, so an option index from 0 to 6 picks from either.
 */
package com.calnevel.james.exambank.model;

import com.calnevel.james.exambank.R;

public final class MultipleChoiceIcons {

    // drawable resource ids
    public static final int[] selectedIcons = {
            R.drawable.answer_a,
            R.drawable.answer_b,
            R.drawable.answer_c,
            R.drawable.answer_d,
            R.drawable.answer_e,
            R.drawable.answer_f,
            R.drawable.answer_g
    };

    public static final int[] normalIcons = {
            R.drawable.answer_multiple_select,
            R.drawable.answer_multiple_select,
            R.drawable.answer_multiple_select,
            R.drawable.answer_multiple_select,
            R.drawable.answer_multiple_select,
            R.drawable.answer_multiple_select,
            R.drawable.answer_multiple_select
    };
}
