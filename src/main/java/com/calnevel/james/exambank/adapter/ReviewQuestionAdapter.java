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

/**
 * Builds pages whose choices are clickable and whose answer and analysis are revealed on demand.
 */
public final class ReviewQuestionAdapter extends ItemPagerAdapter
{
  Context context;
  private Button redoButton;

  public ReviewQuestionAdapter(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
  }

  /**
   * Unlike QuestionItemAdapter, userAnswer is not read. Icons show the current correct flag, and each
   * row's listener gets the option, its index and its icon view.
   */
  private void addMultipleChoiceOptions(LinearLayout paramLinearLayout, Question paramQuestion)
  {
    List localList = paramQuestion.getSubItems();
    for (int i = 0; i < localList.size(); i++)
    {
      RelativeLayout localRelativeLayout;
      if (App.themeMode == 1)
        localRelativeLayout = (RelativeLayout)this.inflater.inflate(2130903047, null);
      else
        localRelativeLayout = (RelativeLayout)this.inflater.inflate(2130903046, null);
      ImageView localImageView = (ImageView)localRelativeLayout.findViewById(2131361806);
      TextView localTextView = (TextView)localRelativeLayout.findViewById(2131361808);
      ChoiceOption localChoiceOption = (ChoiceOption)localList.get(i);
      localImageView.setImageResource(localChoiceOption.correct ? MultipleChoiceIcons.selectedIcons[i] : MultipleChoiceIcons.normalIcons[i]);
      localTextView.setText(localChoiceOption.label);
      paramLinearLayout.addView(localRelativeLayout);
      localRelativeLayout.setOnClickListener(new SelectOptionListener(this, paramQuestion, localChoiceOption, i, localImageView));
    }
  }

  /**
   * Every listener shares arrayOfImageView. Later slots are filled as the loop runs, and all are
   * set before any click can arrive.
   */
  private void addSingleChoiceOptions(LinearLayout paramLinearLayout, Question paramQuestion)
  {
    List localList = paramQuestion.getSubItems();
    int i = localList.size();
    ImageView[] arrayOfImageView = new ImageView[i];
    for (int j = 0; j < i; j++)
    {
      RelativeLayout localRelativeLayout;
      if (App.themeMode == 1)
        localRelativeLayout = (RelativeLayout)this.inflater.inflate(2130903047, null);
      else
        localRelativeLayout = (RelativeLayout)this.inflater.inflate(2130903046, null);
      ImageView localImageView = (ImageView)localRelativeLayout.findViewById(2131361806);
      arrayOfImageView[j] = localImageView;
      TextView localTextView = (TextView)localRelativeLayout.findViewById(2131361808);
      ChoiceOption localChoiceOption = (ChoiceOption)localList.get(j);
      // Logs each option's checked state at error level.
      Log.e("tag", "----answerExam\u3002isChecked:" + localChoiceOption.correct);
      localImageView.setImageResource(localChoiceOption.correct ? SingleChoiceIcons.selectedIcons[j] : SingleChoiceIcons.normalIcons[j]);
      localTextView.setText(localChoiceOption.label);
      paramLinearLayout.addView(localRelativeLayout);
      localRelativeLayout.setOnClickListener(new ToggleAllOptionsListener(this, paramQuestion, localChoiceOption, i, arrayOfImageView, localList, j, localImageView));
    }
  }

  @Override
  public final View createPage(Object paramObject, int paramInt)
  {
    Question localQuestion = (Question)paramObject;
    ScrollView localScrollView;
    // themeMode 1 picks a separate page layout here, while QuestionItemAdapter always uses the
    // default one.
    if (App.themeMode == 1)
      localScrollView = (ScrollView)this.inflater.inflate(2130903122, null);
    else
      localScrollView = (ScrollView)this.inflater.inflate(2130903121, null);
    TextView localTextView1 = (TextView)localScrollView.findViewById(2131361968);
    TextView localTextView2 = (TextView)localScrollView.findViewById(2131361971);
    TextView localTextView3 = (TextView)localScrollView.findViewById(2131361978);
    localScrollView.findViewById(2131361976);
    TextView localTextView5 = (TextView)localScrollView.findViewById(2131361979);
    TextView localTextView6 = (TextView)localScrollView.findViewById(2131361980);
    TextView localTextView7 = (TextView)localScrollView.findViewById(2131361820);
    ImageView localImageView = (ImageView)localScrollView.findViewById(2131361972);
    LinearLayout localLinearLayout = (LinearLayout)localScrollView.findViewById(2131361975);
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(localQuestion.typeLabel.replace("[", "").replace("]", ""))).append("   \u7b2c").append(paramInt + 1).append("\u9898  \u5171").append(getCount()).append("\u9898");
    localTextView1.setText(localStringBuilder.toString());
    String str = localQuestion.title;
    localTextView2.setText(str);
    if ((localQuestion.analysis.equals("\u89e3\u6790\uff1a")) || (localQuestion.analysis.equals("\u3010\u89e3\u6790\u3011")) || (localQuestion.analysis.equals("")))
      localQuestion.analysis = "\u62b1\u6b49\uff0c\u6682\u65e0\u89e3\u6790\u3002";
    // The analysis is shown with a leading space.
    localTextView3.setText(" " + localQuestion.analysis);
    // Here the answer defaults to "A" after the analysis is fixed. The Question object is changed
    // in place.
    if ((localQuestion.answer.equals("")) || (localQuestion.answer.equals(null)))
      localQuestion.answer = "A";
    localTextView5.setText("\u53c2\u8003\u7b54\u6848 : " + localQuestion.answer);
    if (!localQuestion.questionType.equals(QuestionType.SINGLE_CHOICE))
    {
      if (localQuestion.questionType.equals(QuestionType.MULTIPLE_CHOICE))
      {
        addMultipleChoiceOptions(localLinearLayout, localQuestion);
      }
      else if (localQuestion.questionType.equals(QuestionType.JUDGE))
      {
        List localList = localQuestion.getSubItems();
        localLinearLayout.setOrientation(0);
        if (localList.size() == 2)
        {
          RelativeLayout localRelativeLayout1 = (RelativeLayout)this.inflater.inflate(2130903045, null);
          RelativeLayout localRelativeLayout2 = (RelativeLayout)this.inflater.inflate(2130903045, null);
          LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
          localLayoutParams.weight = 1.0F;
          localRelativeLayout1.setLayoutParams(localLayoutParams);
          localRelativeLayout2.setLayoutParams(localLayoutParams);
          ImageView localImageView1 = (ImageView)localRelativeLayout1.findViewById(2131361806);
          ImageView localImageView2 = (ImageView)localRelativeLayout2.findViewById(2131361806);
          ChoiceOption localChoiceOption1 = (ChoiceOption)localList.get(0);
          ChoiceOption localChoiceOption2 = (ChoiceOption)localList.get(1);
          // There is no pre-marking from userAnswer. Each judge listener gets both options and
          // both icons, so a click can update its partner.
          int i = localChoiceOption1.correct ? JudgeIcons.selectedIcons[0] : JudgeIcons.normalIcons[0];
          int j = localChoiceOption2.correct ? JudgeIcons.selectedIcons[1] : JudgeIcons.normalIcons[1];
          localImageView1.setImageResource(i);
          localImageView2.setImageResource(j);
          localRelativeLayout1.setOnClickListener(new ToggleChoiceListener(this, localQuestion, localChoiceOption1, localImageView1, localChoiceOption2, localImageView2));
          localRelativeLayout2.setOnClickListener(new ToggleChoiceAltListener(this, localQuestion, localChoiceOption2, localImageView2, localChoiceOption1, localImageView1));
          localLinearLayout.addView(localRelativeLayout1);
          localLinearLayout.addView(localRelativeLayout2);
        }
        else
        {
          Log.e("E", "\u5224\u65ad\u9898\u53ea\u80fd\u6709\u4e24\u7b54\u6848\u9009\u9879\uff01");
        }
      }
      else
      {
        addSingleChoiceOptions(localLinearLayout, localQuestion);
      }
    }
    else
    {
      addSingleChoiceOptions(localLinearLayout, localQuestion);
    }
    if ((localQuestion.images.equals("")) && (!localQuestion.images.equals(null)))
    {
      localImageView.setVisibility(8);
    }
    else
    {
      ImageLoader localf = ImageLoader.getInstance();
      localf.init(ImageLoaderConfiguration.createDefault(this.context));
      localf.displayImage(localQuestion.images, localImageView);
    }
    // RedoErrorActivity.context7 must be an Activity holding this button. The button is
    // hidden every time a page is built.
    this.redoButton = ((Button)((Activity)RedoErrorActivity.context7).findViewById(2131361925));
    this.redoButton.setVisibility(8);
    localTextView7.setOnClickListener(new ReportErrorClickListener(this, localQuestion));
    Button localButton1 = (Button)localScrollView.findViewById(2131361982);
    // With no options the show-answer button is hidden and the answer line is shown, though the
    // listener below is still attached.
    if (localQuestion.getSubItems().size() <= 0)
    {
      localButton1.setVisibility(8);
      localTextView5.setVisibility(0);
    }
    localButton1.setOnClickListener(new ShowAnswerClickListener(this, localTextView3, localTextView5, localQuestion, localTextView6));
    return localScrollView;
  }
}
