/*
 * Handles the submit button on a question page: it reveals two hidden text views, turns the
 * selected options into a letter string and stores that string in App.favoriteCache under the
 * numeric question id. Nothing is compared or saved to a database here. A non-empty stored string
 * is what makes the option listeners ignore further taps.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.TextView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;

import java.util.List;

final class AnswerSelectListener implements View.OnClickListener {
    private final TextView doneBar;
    private final TextView detailView;
    private final Question question;
    final QuestionAdapter owner;

    AnswerSelectListener(QuestionAdapter owner, TextView progressBar, TextView analysis, Question q) {
        this.owner=owner;
        doneBar = progressBar;
        detailView = analysis;
        question = q;
    }

    @Override
    public final void onClick(View v) {

        // Both views are made visible together, but only the first view's visibility is checked.
        if (doneBar.getVisibility() == View.GONE) {
            doneBar.setVisibility(View.VISIBLE);
            detailView.setVisibility(View.VISIBLE);
        }
        String userAnswer = "";
        List chooses = question.getSubItems();
        for (int i = 0; i < chooses.size(); i++) {
            ChoiceOption option = (ChoiceOption) chooses.get(i);
            if (option.selected) {
                // Options A..H by position; every later option is recorded as 'I'
                userAnswer += (char) (Math.min(i, 8) + 65);
            }
        }
        // questionId must be a decimal integer string or parseInt throws. An empty answer, from
        // submitting with nothing selected, is stored too and leaves the options editable.
        int quId = Integer.parseInt(question.questionId);
        App.favoriteCache.put(quId, userAnswer);
    }
}
