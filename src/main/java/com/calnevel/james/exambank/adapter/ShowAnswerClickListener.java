/*
 * Grades a review page when its show-answer button is clicked. It reveals the analysis and answer
 * and joins the letters of the selected options in index order. That string is cached in
 * App.favoriteCache under the numeric question id. The result view is then shown, switched to a
 * red mismatch text when the string differs from answer.
 */
package com.calnevel.james.exambank.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;

import java.util.List;

final class ShowAnswerClickListener
  implements View.OnClickListener
{
  final ReviewQuestionAdapter adapter;
  private final TextView analysisView;
  private final TextView answerView;
  private final Question question;
  private final TextView resultView;

  ShowAnswerClickListener(ReviewQuestionAdapter adapter, TextView analysisView, TextView answerView, Question question, TextView resultView)
  {
    this.adapter = adapter;
    this.analysisView = analysisView;
    this.answerView = answerView;
    this.question = question;
    this.resultView = resultView;
  }

  @Override
  public final void onClick(View view)
  {
    // Visibility is only ever switched on, so a second click leaves the analysis and answer
    // showing and just grades again.
    if (this.analysisView.getVisibility() == View.GONE)
    {
      this.analysisView.setVisibility(View.VISIBLE);
      this.answerView.setVisibility(View.VISIBLE);
    }
    // collect the letters of all checked options
    String letters = "";
    List options = this.question.getSubItems();
    for (int i = 0; i < options.size(); i++)
    {
      if (((ChoiceOption)options.get(i)).selected)
      {
        StringBuilder builder = new StringBuilder(String.valueOf(letters));
        int letter;
        // Same mapping as QuestionItemAdapter's indexToLetter: indices 0 to 7 give 'A' to 'H', and
        // anything else gives 'I'.
        switch (i)
        {
        case 0:
          letter = 65;
          break;
        case 1:
          letter = 66;
          break;
        case 2:
          letter = 67;
          break;
        case 3:
          letter = 68;
          break;
        case 4:
          letter = 69;
          break;
        case 5:
          letter = 70;
          break;
        case 6:
          letter = 71;
          break;
        case 7:
          letter = 72;
          break;
        default:
          letter = 73;
          break;
        }
        letters = builder.append((char)letter).toString();
      }
    }
    // questionId must be a decimal integer string. Otherwise parseInt throws, and neither the
    // cache nor the result view is updated.
    int questionId = Integer.parseInt(this.question.questionId);
    App.favoriteCache.put(questionId, letters);
    // Letters are built in ascending index order, so options 0 and 2 give "AC", which matches an
    // answer of "AC" but not "CA".
    if (letters.equals(this.question.answer))
    {
      this.resultView.setVisibility(View.VISIBLE);
    }
    else
    {
      this.resultView.setText("\u9519\u8bef");
      this.resultView.setTextColor(Color.parseColor("#FF3333"));
      this.resultView.setVisibility(View.VISIBLE);
    }
  }
}
