/*
 * Handles the first, or true, option of a true/false question. A tap toggles it, and selecting it
 * clears the second option and restores that option's normal icon, keeping at most one chosen.
 * Taps are ignored once a non-empty answer for the question is cached in App.favoriteCache.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.JudgeIcons;

final class JudgeTrueListener implements View.OnClickListener {
    private final Question question;
    private final ChoiceOption trueOption;
    private final ImageView trueIcon;
    private final ChoiceOption falseOption;
    private final ImageView falseIcon;
    final QuestionAdapter owner;

    JudgeTrueListener(QuestionAdapter adapter, Question q, ChoiceOption rOption, ImageView rIcon, ChoiceOption fOption, ImageView fIcon) {
        owner=adapter;
        this.question = q;
        this.trueOption = rOption;
        this.trueIcon = rIcon;
        this.falseOption = fOption;
        this.falseIcon = fIcon;
    }

    @Override
    public final void onClick(View v) {
        int quId = Integer.parseInt(question.questionId);
        String Star = App.favoriteCache.get(quId);
        if (Star == null || "".equals(Star)) {
            trueOption.selected = !trueOption.selected;
            // Index 0 of JudgeIcons pairs with the first option, which QuestionAdapter takes from
            // choices.get(0).
            int normalId = trueOption.selected ? JudgeIcons.selectedIcons[0] : JudgeIcons.normalIcons[0];
            trueIcon.setImageResource(normalId);
            // Example: with false selected, tapping true selects true, clears false and switches
            // false's icon back to normal.
            if (trueOption.selected) {
                falseOption.selected = false;
                int falseId = JudgeIcons.normalIcons[1];
                falseIcon.setImageResource(falseId);
            }
        }
    }
}
