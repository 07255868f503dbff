/*
 * Grades and stores one answer on a QuestionItemView page. It reveals the result views, builds the
 * letter string of selected options and caches it in App.favoriteCache, which locks further option
 * taps. It then compares that string with the reference answer and updates counters through
 * FormDao and MyCourseDao, depending on what QuestionItemView.saveAnswerRecord returns. Finally it
 * writes the answered Question through QuestionDao and, if that save succeeds, stores each option
 * through AnswerDao.
 */
package com.calnevel.james.exambank.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.database.AnswerDao;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.database.QuestionDao;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;

import java.util.List;

final class SubmitClickListener implements View.OnClickListener {
    private final TextView doneBar;
    private final TextView detailView;
    private final TextView answerView;
    private final Question question;
    /**
     * Page position, passed on to saveAnswerRecord as a string.
     */
    private final int index;
    final QuestionItemView owner;

    SubmitClickListener(QuestionItemView adapter, TextView progressBar, TextView analysis, Question q, int auto, TextView correctBar) {
        owner=adapter;
        doneBar = progressBar;
        detailView = analysis;
        answerView = correctBar;
        question = q;
        index = auto;
    }

    @Override
    public final void onClick(View v) {
        if (doneBar.getVisibility() == View.GONE) {
            doneBar.setVisibility(View.VISIBLE);
            detailView.setVisibility(View.VISIBLE);
        }
        String userAnswer = "";
        List choices = question.getSubItems();
        for (int i = 0; i < choices.size(); i++) {
            ChoiceOption option = (ChoiceOption) choices.get(i);
            if (option.selected) {
                // Options A..H by position; every later option is recorded as 'I'
                userAnswer = userAnswer + (char) (Math.min(i, 8) + 65);
            }
        }
        FormDao formDao = new FormDao(owner.context);
        MyCourseDao courseDao = new MyCourseDao(owner.context);
        int quId = Integer.parseInt(question.questionId);
        App.favoriteCache.put(quId, userAnswer);
        // The comparison is an exact string match: selecting B and D gives BD, so a reference
        // answer of DB or bd counts as wrong.
        if (userAnswer.equals(question.answer)) {
            int result = QuestionItemView.saveAnswerRecord(owner, userAnswer, question, "1", index + "");
            // On a correct answer, only results 2 and 1 update counters; any other result records
            // nothing.
            if (2 == result) {
                formDao.recordAnswer(owner.subjectName, 1, 0);
                courseDao.recordAnswer(owner.bankName, 1, 0);
            } else if (1 == result) {
                formDao.recordAnswer(owner.subjectName, 1, 1);
                courseDao.recordAnswer(owner.bankName, 1, 1);
            }
            // When the answer is right, the answer view keeps its existing text.
            answerView.setVisibility(View.VISIBLE);
        } else {
            int result = QuestionItemView.saveAnswerRecord(owner, userAnswer, question, "0", index + "");
            // A wrong answer updates counters only when the result is 2.
            if (2 == result) {
                formDao.recordAnswer(owner.subjectName, 0, 0);
                courseDao.recordAnswer(owner.bankName, 0, 0);
            }
            answerView.setText("错误");
            answerView.setTextColor(Color.parseColor("#FF3333"));
            answerView.setVisibility(View.VISIBLE);
        }

        // remark is the same object as question, so these assignments change the shared Question
        // that the option listeners hold.
        Question remark = question;
        QuestionDao mDao = new QuestionDao(owner.context);
        remark.userAnswer = userAnswer;
        remark.formId = owner.subjectName;
        remark.courseId = owner.bankName;
        remark.favorite = "0";
        // errorNum is set only for a wrong answer; a correct answer leaves its earlier value.
        if (!userAnswer.equals(remark.answer)) {
            remark.errorNum = "1";
        }
        // Options are stored only after the question row has been saved successfully.
        if (mDao.saveQuestion(remark)) {
            List options = remark.getSubItems();
            int size = options.size();
            AnswerDao answerDao = new AnswerDao(owner.context);

            for (int i = 0; i < size; i++) {
                answerDao.insert((ChoiceOption) options.get(i));
            }
        }
    }
}
