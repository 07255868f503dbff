/*
 * Report-error click handler for a question shown by QuestionAdapter. The Question is captured
 * when the listener is made, so each row reports its own question, and the adapter is held only
 * for its context.
 */
package com.calnevel.james.exambank.adapter;

import android.content.Intent;
import android.view.View;

import com.calnevel.james.exambank.app.ReportErrorActivity;
import com.calnevel.james.exambank.model.Question;

/**
 * Opens ReportErrorActivity for this question and passes its id as a string extra under
 * "question_id".
 */
final class FavoriteReportErrorClickListener implements View.OnClickListener {
    private final Question question;
    final QuestionAdapter owner;

    FavoriteReportErrorClickListener(QuestionAdapter adapter, Question q) {
        this.owner=adapter;
        this.question = q;
    }
    @Override
    public final void onClick(View v) {
        // The activity is started from the adapter's context, not from the clicked view's.
        Intent intent = new Intent(owner.context,ReportErrorActivity.class);
        intent.putExtra("question_id",question.questionId);
        owner.context.startActivity(intent);
    }
}
