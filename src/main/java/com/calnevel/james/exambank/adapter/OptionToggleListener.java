/*
 * Toggles one option of a multiple-choice question on a QuestionItemView page, independently of
 * the other options. It updates the option's icon to the selected or normal image for its
 * position. The toggle is skipped once App.favoriteCache has a non-empty answer for the question,
 * which freezes the choices after submission.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.MultipleChoiceIcons;
import com.calnevel.james.exambank.model.Question;

final class OptionToggleListener implements View.OnClickListener {
    final QuestionItemView owner;
    private final Question question;
    private final ChoiceOption currentSubItem;
    /**
     * Position used to index MultipleChoiceIcons; it must be below the length of those arrays.
     */
    private final int index;
    private final ImageView optionLabel;

    OptionToggleListener(QuestionItemView adapter, Question question, ChoiceOption subItem, int index, ImageView optionImage) {
        owner=adapter;
        this.question = question;
        this.currentSubItem = subItem;
        this.index = index;
        this.optionLabel = optionImage;
    }

    @Override
    public final void onClick(View v) {
        int quId = Integer.parseInt(question.questionId);
        String Starred = App.favoriteCache.get(quId);
        if (Starred == null || "".equals(Starred)) {
            currentSubItem.selected = !currentSubItem.selected;
            int resId = currentSubItem.selected ? MultipleChoiceIcons.selectedIcons[index] : MultipleChoiceIcons.normalIcons[index];
            optionLabel.setImageResource(resId);
        }
    }
}
