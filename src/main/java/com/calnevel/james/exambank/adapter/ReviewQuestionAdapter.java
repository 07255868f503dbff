/*
 * Builds interactive review pages. Option icons reflect the options' current selected flags, and
 * each row's click listener is handed the options and icon views. The show-answer button passes
 * the page's analysis, answer and result views to ShowAnswerClickListener, which grades the
 * selection, and the report text opens ReportErrorActivity. Building a page reaches into
 * RedoErrorActivity.instance to hide its button, so that activity must exist before the first page
 * is made. Unlike QuestionItemAdapter, userAnswer is never read, and both page and row layouts
 * follow the night theme.
 */
package com.calnevel.james.exambank.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.app.RedoErrorActivity;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.MultipleChoiceIcons;
import com.calnevel.james.exambank.model.SingleChoiceIcons;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.QuestionType;
import com.calnevel.james.exambank.model.JudgeIcons;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public final class ReviewQuestionAdapter extends ItemPagerAdapter
{
  /**
   * Read by ReportErrorClickListener to start its activity, and used here to configure the image
   * loader.
   */
  Context context;
  /**
   * Reassigned from RedoErrorActivity.instance on every createPage call.
   */
  private Button redoButton;

  public ReviewQuestionAdapter(Context context)
  {
    super(context);
    this.context = context;
  }

  /**
   * Unlike QuestionItemAdapter, userAnswer is not read. Icons show the current selected flag, and each
   * row's listener gets the option, its index and its icon view.
   */
  private void addMultipleChoiceOptions(LinearLayout layout, Question question)
  {
    List options = question.getSubItems();
    for (int i = 0; i < options.size(); i++)
    {
      RelativeLayout row;
      if (App.themeMode == 1)
        row = (RelativeLayout)this.inflater.inflate(R.layout.answer_selection_cell_night, null);
      else
        row = (RelativeLayout)this.inflater.inflate(R.layout.answer_selection_cell, null);
      ImageView icon = (ImageView)row.findViewById(R.id.answer_icon);
      TextView labelView = (TextView)row.findViewById(R.id.answer_content);
      ChoiceOption option = (ChoiceOption)options.get(i);
      icon.setImageResource(option.selected ? MultipleChoiceIcons.selectedIcons[i] : MultipleChoiceIcons.normalIcons[i]);
      labelView.setText(option.label);
      layout.addView(row);
      row.setOnClickListener(new SelectOptionListener(this, question, option, i, icon));
    }
  }

  /**
   * Every listener shares icons. Later slots are filled as the loop runs, and all are
   * set before any click can arrive.
   */
  private void addSingleChoiceOptions(LinearLayout layout, Question question)
  {
    List options = question.getSubItems();
    int count = options.size();
    ImageView[] icons = new ImageView[count];
    for (int j = 0; j < count; j++)
    {
      RelativeLayout row;
      if (App.themeMode == 1)
        row = (RelativeLayout)this.inflater.inflate(R.layout.answer_selection_cell_night, null);
      else
        row = (RelativeLayout)this.inflater.inflate(R.layout.answer_selection_cell, null);
      ImageView icon = (ImageView)row.findViewById(R.id.answer_icon);
      icons[j] = icon;
      TextView labelView = (TextView)row.findViewById(R.id.answer_content);
      ChoiceOption option = (ChoiceOption)options.get(j);
      Log.e("tag", "----answerExam\u3002isChecked:" + option.selected);
      icon.setImageResource(option.selected ? SingleChoiceIcons.selectedIcons[j] : SingleChoiceIcons.normalIcons[j]);
      labelView.setText(option.label);
      layout.addView(row);
      row.setOnClickListener(new ToggleAllOptionsListener(this, question, option, count, icons, options, j, icon));
    }
  }

  @Override
  public final View createPage(Object item, int position)
  {
    Question question = (Question)item;
    ScrollView page;
    // Here the page layout also follows the night theme, not only the option rows.
    if (App.themeMode == 1)
      page = (ScrollView)this.inflater.inflate(R.layout.topic_cell_night, null);
    else
      page = (ScrollView)this.inflater.inflate(R.layout.topic_cell, null);
    TextView headerView = (TextView)page.findViewById(R.id.topic_index);
    TextView titleView = (TextView)page.findViewById(R.id.topic_content);
    TextView analysisView = (TextView)page.findViewById(R.id.topic_answer_content);
    page.findViewById(R.id.layout_answer);
    TextView answerView = (TextView)page.findViewById(R.id.tv_answer);
    TextView resultView = (TextView)page.findViewById(R.id.tv_answer_result);
    TextView reportView = (TextView)page.findViewById(R.id.report_error);
    ImageView imageView = (ImageView)page.findViewById(R.id.question_image);
    LinearLayout optionsLayout = (LinearLayout)page.findViewById(R.id.topic_answer_layout);
    StringBuilder header = new StringBuilder(String.valueOf(question.typeLabel.replace("[", "").replace("]", ""))).append("   \u7b2c").append(position + 1).append("\u9898  \u5171").append(getCount()).append("\u9898");
    headerView.setText(header.toString());
    String title = question.title;
    titleView.setText(title);
    // Placeholder analyses are replaced on the Question object, and the shown text gets a leading
    // space.
    if ((question.analysis.equals("\u89e3\u6790\uff1a")) || (question.analysis.equals("\u3010\u89e3\u6790\u3011")) || (question.analysis.equals("")))
      question.analysis = "\u62b1\u6b49\uff0c\u6682\u65e0\u89e3\u6790\u3002";
    analysisView.setText(" " + question.analysis);
    // An empty answer is stored as "A". ShowAnswerClickListener later compares the selection
    // against this value, so such a question is graded as if A were correct.
    if ((question.answer.equals("")) || (question.answer.equals(null)))
      question.answer = "A";
    // This answer line has no error count, unlike QuestionItemAdapter's.
    answerView.setText("\u53c2\u8003\u7b54\u6848 : " + question.answer);
    // Types other than MULTIPLE_CHOICE and JUDGE fall back to single-choice rows, as SINGLE_CHOICE
    // does.
    if (!question.questionType.equals(QuestionType.SINGLE_CHOICE))
    {
      if (question.questionType.equals(QuestionType.MULTIPLE_CHOICE))
      {
        addMultipleChoiceOptions(optionsLayout, question);
      }
      else if (question.questionType.equals(QuestionType.JUDGE))
      {
        List options = question.getSubItems();
        // 0 is LinearLayout.HORIZONTAL, and the shared WRAP_CONTENT params with weight 1 give both
        // cells equal spare width.
        optionsLayout.setOrientation(0);
        if (options.size() == 2)
        {
          RelativeLayout trueRow = (RelativeLayout)this.inflater.inflate(R.layout.answer_judge_cell, null);
          RelativeLayout falseRow = (RelativeLayout)this.inflater.inflate(R.layout.answer_judge_cell, null);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
          params.weight = 1.0F;
          trueRow.setLayoutParams(params);
          falseRow.setLayoutParams(params);
          ImageView trueIcon = (ImageView)trueRow.findViewById(R.id.answer_icon);
          ImageView falseIcon = (ImageView)falseRow.findViewById(R.id.answer_icon);
          ChoiceOption trueOption = (ChoiceOption)options.get(0);
          ChoiceOption falseOption = (ChoiceOption)options.get(1);
          // Icons come only from the selected flags already on the options, so whatever a previous
          // visit left there is shown again.
          int trueIconId = trueOption.selected ? JudgeIcons.selectedIcons[0] : JudgeIcons.normalIcons[0];
          int falseIconId = falseOption.selected ? JudgeIcons.selectedIcons[1] : JudgeIcons.normalIcons[1];
          trueIcon.setImageResource(trueIconId);
          falseIcon.setImageResource(falseIconId);
          // The two listeners take the same four objects in swapped order: their own option and
          // icon first, then the other cell's pair.
          trueRow.setOnClickListener(new ToggleChoiceListener(this, question, trueOption, trueIcon, falseOption, falseIcon));
          falseRow.setOnClickListener(new ToggleChoiceAltListener(this, question, falseOption, falseIcon, trueOption, trueIcon));
          optionsLayout.addView(trueRow);
          optionsLayout.addView(falseRow);
        }
        else
        {
          // With any option count other than two, no judge rows are added and only an error is
          // logged.
          Log.e("E", "\u5224\u65ad\u9898\u53ea\u80fd\u6709\u4e24\u7b54\u6848\u9009\u9879\uff01");
        }
      }
      else
      {
        addSingleChoiceOptions(optionsLayout, question);
      }
    }
    else
    {
      addSingleChoiceOptions(optionsLayout, question);
    }
    if ((question.images.equals("")) && (!question.images.equals(null)))
    {
      imageView.setVisibility(View.GONE);
    }
    else
    {
      ImageLoader imageLoader = ImageLoader.getInstance();
      imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
      imageLoader.displayImage(question.images, imageView);
    }
    // RedoErrorActivity.instance must be an Activity holding this button. The button is
    // hidden every time a page is built.
    this.redoButton = ((Button)((Activity)RedoErrorActivity.instance).findViewById(R.id.btn_fav));
    this.redoButton.setVisibility(View.GONE);
    // Each page gets its own ReportErrorClickListener bound to this question.
    reportView.setOnClickListener(new ReportErrorClickListener(this, question));
    Button showAnswerButton = (Button)page.findViewById(R.id.topic_answer_view);
    // With no options there is nothing to grade, so the show-answer button is hidden and the
    // answer is shown at once.
    if (question.getSubItems().size() <= 0)
    {
      showAnswerButton.setVisibility(View.GONE);
      answerView.setVisibility(View.VISIBLE);
    }
    // The listener is attached even when the button was hidden above.
    showAnswerButton.setOnClickListener(new ShowAnswerClickListener(this, analysisView, answerView, question, resultView));
    return page;
  }
}
