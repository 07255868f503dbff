/*
 * Single-choice option handler for QuestionAdapter pages. Each tap first resets all options of the
 * question to unselected with normal icons, then gives the tapped option the opposite of its
 * earlier state. Tapping a new option moves the selection to it, and tapping the chosen option
 * clears the question. Taps do nothing once App.favoriteCache holds a non-empty answer for this
 * question.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.SingleChoiceIcons;
import com.calnevel.james.exambank.model.Question;

import java.util.List;

final class SingleAnswerListener implements View.OnClickListener {
    final QuestionAdapter owner;
    private final Question question;
    private final ChoiceOption currentSubItem;
    /**
     * Number of options to reset, not the tapped position; the tapped position is auto.
     */
    private final int index;
    private final ImageView[] icons;
    private final List choices;
    private final int auto;
    private final ImageView optionImage;

    SingleAnswerListener(QuestionAdapter adapter, Question question, ChoiceOption subItem, int index, ImageView[] icons, List choices, int auto, ImageView optionImage) {
        owner=adapter;
        this.question = question;
        this.currentSubItem = subItem;
        this.index = index;
        this.icons = icons;
        this.choices = choices;
        this.auto = auto;
        this.optionImage = optionImage;
    }

    @Override
    public final void onClick(View v) {
        int quId = Integer.parseInt(question.questionId);
        String Starred = App.favoriteCache.get(quId);
        if (Starred == null || "".equals(Starred)) {
            // Read before the reset loop, which also sets this option to false. Example: with C
            // selected, tapping C leaves C false, while tapping B makes B true and C false.
            boolean selected = !currentSubItem.selected;
            for (int i = 0; i < index; i++) {
                icons[i].setImageResource(SingleChoiceIcons.normalIcons[i]);
                ((ChoiceOption) choices.get(i)).selected = false;
            }
            currentSubItem.selected = selected;
            int resId = currentSubItem.selected ? SingleChoiceIcons.selectedIcons[auto] : SingleChoiceIcons.normalIcons[auto];
            optionImage.setImageResource(resId);
        }
    }
}
