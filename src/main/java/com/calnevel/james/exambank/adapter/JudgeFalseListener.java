/*
 * Handles the second, or false, option of a true/false question. A tap toggles it, and when it
 * becomes selected the first option is cleared and its icon reset, so at most one of the two is
 * chosen. Deselecting it leaves the other option untouched. Taps are ignored once
 * App.favoriteCache holds a non-empty answer.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.JudgeIcons;

final class JudgeFalseListener implements View.OnClickListener {
    private final Question question;
    private final ChoiceOption falseOption;
    private final ImageView falseIcon;
    private final ChoiceOption trueOption;
    private final ImageView trueIcon;
    final QuestionAdapter owner;

    JudgeFalseListener(QuestionAdapter adapter, Question q, ChoiceOption fOption, ImageView fIcon, ChoiceOption rOption, ImageView rIcon) {
        owner=adapter;
        this.question = q;
        this.falseOption = fOption;
        this.falseIcon = fIcon;
        this.trueOption = rOption;
        this.trueIcon = rIcon;
    }

    @Override
    public final void onClick(View v) {
        int quId = Integer.parseInt(question.questionId);
        String Star = App.favoriteCache.get(quId);
        if (Star == null || "".equals(Star)) {
            falseOption.selected = !falseOption.selected;
            // Index 1 of the JudgeIcons arrays is this option's icon pair; index 0 belongs to the
            // true option.
            int normalId = falseOption.selected ? JudgeIcons.selectedIcons[1] : JudgeIcons.normalIcons[1];
            falseIcon.setImageResource(normalId);
            // Only a change to selected touches the other option; toggling off leaves both
            // unselected.
            if (falseOption.selected) {
                trueOption.selected = false;
                int falseId = JudgeIcons.normalIcons[0];
                trueIcon.setImageResource(falseId);
            }
        }
    }
}
