/*
 * Report-error click handler for one QuestionItemView. It starts ReportErrorActivity from the item
 * view's context for the question captured at construction, in the same way as the favorite list's
 * listener.
 */
package com.calnevel.james.exambank.adapter;

import android.content.Intent;
import android.view.View;

import com.calnevel.james.exambank.app.ReportErrorActivity;
import com.calnevel.james.exambank.model.Question;

/**
 * Opens ReportErrorActivity for this question.
 */
final class PracticeReportErrorClickListener
  implements View.OnClickListener
{
 
	final QuestionItemView host;
  private final Question question;

  PracticeReportErrorClickListener(QuestionItemView itemView, Question question)
  {
    host = itemView;
    this.question = question;
  }

  @Override
  public final void onClick(View view)
  {
	  Intent intent = new Intent(host.context, ReportErrorActivity.class);
    // The id travels as a String extra under the key "question_id".
    intent.putExtra("question_id", question.questionId);
    host.context.startActivity(intent);
  }
}
