/*
 * Toggles one option of a multiple-choice question and swaps its icon between the normal and
 * selected image for its position. Other options are left alone, so any combination can be chosen.
 * Taps are ignored once App.favoriteCache holds a non-empty answer for the question.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.MultipleChoiceIcons;
import com.calnevel.james.exambank.model.Question;

final class ChoiceToggleListener implements View.OnClickListener {
    final QuestionAdapter owner;
    private final Question question;
    private final ChoiceOption currentSubItem;
    /**
     * Position of the option, used to pick its icon from MultipleChoiceIcons; it must be within
     * the length of those arrays.
     */
    private final int index;
    private final ImageView optionImage;

    ChoiceToggleListener(QuestionAdapter adapter, Question question, ChoiceOption subItem, int auto, ImageView optionImage) {
        owner=adapter;
        this.question = question;
        this.currentSubItem = subItem;
        this.index = auto;
        this.optionImage = optionImage;
    }

    @Override
    public final void onClick(View v) {
        int quId = Integer.parseInt(question.questionId);
        String Star = App.favoriteCache.get(quId);
        // A null or empty cache entry means no non-empty answer has been submitted yet, so
        // toggling is still allowed.
        if (Star == null || "".equals(Star)) {
            currentSubItem.selected = !currentSubItem.selected;

            int normalId = currentSubItem.selected ? MultipleChoiceIcons.selectedIcons[index] : MultipleChoiceIcons.normalIcons[index];
            optionImage.setImageResource(normalId);
        }
    }
}
