/*
 * Starts ReportErrorActivity for one question, putting its questionId in the intent under
 * "question_id". ReviewQuestionAdapter attaches one instance to each page's report-error text, and
 * the adapter's context launches the activity.
 */
package com.calnevel.james.exambank.adapter;

import android.content.Intent;
import android.view.View;

import com.calnevel.james.exambank.app.ReportErrorActivity;
import com.calnevel.james.exambank.model.Question;

final class ReportErrorClickListener
  implements View.OnClickListener
{
  final ReviewQuestionAdapter adapter;
  private final Question question;

  ReportErrorClickListener(ReviewQuestionAdapter adapter, Question question)
  {
    this.adapter = adapter;
    this.question = question;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, ReportErrorActivity.class);
    intent.putExtra("question_id", this.question.questionId);
    this.adapter.context.startActivity(intent);
  }
}
