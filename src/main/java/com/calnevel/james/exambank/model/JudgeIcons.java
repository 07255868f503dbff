/*
 * True/false answer icons: index 0 is true and index 1 is false in both arrays, so one option
 * index picks both its normal and its selected drawable.
 */
package com.calnevel.james.exambank.model;

import com.calnevel.james.exambank.R;

public final class JudgeIcons {
    // drawable resource ids
    public static final int[] normalIcons = {
            R.drawable.answer_judge_true_normal,
            R.drawable.answer_judge_false_normal
    };

    public static final int[] selectedIcons = {
            R.drawable.answer_judge_true_selected,
            R.drawable.answer_judge_false_selected
    };
}
