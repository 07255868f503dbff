/*
 * Single-choice option handler used by QuestionItemView pages. A tap resets every option of the
 * question to unselected with its normal icon, then sets the tapped option to the opposite of its
 * earlier state. Tapping the chosen option therefore clears the question, and tapping another
 * option moves the selection to it. Nothing changes once App.favoriteCache holds a non-empty
 * answer for the question.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.SingleChoiceIcons;
import com.calnevel.james.exambank.model.Question;

import java.util.List;

final class ExclusiveChoiceListener implements View.OnClickListener {
    final QuestionItemView owner;
    private final Question question;
    private final ChoiceOption currentSubItem;
    /**
     * Count of options to reset; the shared icons array and the choices list must hold at least
     * this many entries.
     */
    private final int index;
    private final ImageView[] icons;
    private final List choices;
    /**
     * Position of the tapped option, used to pick its icon.
     */
    private final int i;
    private final ImageView optionImage;

    ExclusiveChoiceListener(QuestionItemView adapter, Question question, ChoiceOption subItem, int auto, ImageView[] icons, List choices, int i, ImageView optionImage) {
        owner=adapter;
        this.question = question;
        this.currentSubItem = subItem;
        this.index = auto;
        this.icons = icons;
        this.choices = choices;
        this.i = i;
        this.optionImage = optionImage;
    }
    @Override
    public final void onClick(View v) {
        int quId = Integer.parseInt(question.questionId);
        String Star = App.favoriteCache.get(quId);
        if (Star == null || "".equals(Star)) {
            // The new state is captured before the loop because the loop also clears this option.
            boolean selected = !currentSubItem.selected;
            // The loop variable shadows the field i; after the loop, i again means the tapped
            // option's position.
            for (int i = 0; i < index; i++) {
                icons[i].setImageResource(SingleChoiceIcons.normalIcons[i]);
                ((ChoiceOption) choices.get(i)).selected = false;
            }
            currentSubItem.selected = selected;
            int resId = currentSubItem.selected ? SingleChoiceIcons.selectedIcons[i] : SingleChoiceIcons.normalIcons[i];
            optionImage.setImageResource(resId);
        }
    }
}
