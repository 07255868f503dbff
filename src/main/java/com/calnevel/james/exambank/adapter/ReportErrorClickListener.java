package com.calnevel.james.exambank.adapter;

import android.content.Intent;
import android.view.View;

import com.calnevel.james.exambank.app.ReportErrorActivity;
import com.calnevel.james.exambank.model.Question;

/**
 * Opens ReportErrorActivity for this question, passing questionId under the extra "question_id".
 */
final class ReportErrorClickListener
  implements View.OnClickListener
{
  final ReviewQuestionAdapter adapter;
  private final Question question;

  ReportErrorClickListener(ReviewQuestionAdapter paramReviewQuestionAdapter, Question paramQuestion)
  {
    this.adapter = paramReviewQuestionAdapter;
    this.question = paramQuestion;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ReportErrorActivity.class);
    localIntent.putExtra("question_id", this.question.questionId);
    // No new-task flag is set, so the adapter's context needs to be an Activity for this start to
    // work.
    this.adapter.context.startActivity(localIntent);
  }
}
