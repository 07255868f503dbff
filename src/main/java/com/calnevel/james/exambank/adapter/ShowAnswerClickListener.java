package com.calnevel.james.exambank.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;

import java.util.List;

/**
 * Reveals the answer and analysis, builds the letters of the checked options, caches them by
 * question id and shows the result.
 */
final class ShowAnswerClickListener
  implements View.OnClickListener
{
  final ReviewQuestionAdapter adapter;
  private final TextView analysisView;
  private final TextView answerView;
  private final Question question;
  private final TextView resultView;

  ShowAnswerClickListener(ReviewQuestionAdapter paramReviewQuestionAdapter, TextView paramTextView1, TextView paramTextView2, Question paramQuestion, TextView paramTextView3)
  {
    this.adapter = paramReviewQuestionAdapter;
    this.analysisView = paramTextView1;
    this.answerView = paramTextView2;
    this.question = paramQuestion;
    this.resultView = paramTextView3;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The views are only made visible here, never hidden again.
    if (this.analysisView.getVisibility() == 8)
    {
      this.analysisView.setVisibility(0);
      this.answerView.setVisibility(0);
    }
    // collect the letters of all checked options
    String str = "";
    List localList = this.question.getSubItems();
    for (int i = 0; i < localList.size(); i++)
    {
      if (((ChoiceOption)localList.get(i)).correct)
      {
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(str));
        ReviewQuestionAdapter localReviewQuestionAdapter = this.adapter;
        int j;
        // This is the same mapping as indexToLetter. Checked options 0 and 2 give "AC", and
        // indexes above 7 give 'I'.
        switch (i)
        {
        case 0:
          j = 65;
          break;
        case 1:
          j = 66;
          break;
        case 2:
          j = 67;
          break;
        case 3:
          j = 68;
          break;
        case 4:
          j = 69;
          break;
        case 5:
          j = 70;
          break;
        case 6:
          j = 71;
          break;
        case 7:
          j = 72;
          break;
        default:
          j = 73;
          break;
        }
        str = localStringBuilder.append((char)j).toString();
      }
    }
    // questionId must parse as an int, or NumberFormatException is thrown before anything is
    // cached.
    int k = Integer.parseInt(this.question.questionId);
    // The letters are cached even when none are checked, in which case the value is "".
    App.favoriteCache.put(k, str);
    // This is an exact match, with letters in option order. "AC" matches only an answer stored as
    // "AC", not "CA".
    if (str.equals(this.question.answer))
    {
      // On a match resultView keeps whatever text it already has.
      this.resultView.setVisibility(0);
    }
    else
    {
      // On a mismatch the text is replaced and coloured red.
      this.resultView.setText("\u9519\u8bef");
      this.resultView.setTextColor(Color.parseColor("#FF3333"));
      this.resultView.setVisibility(0);
    }
  }
}
