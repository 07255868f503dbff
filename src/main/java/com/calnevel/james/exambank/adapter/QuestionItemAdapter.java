package com.calnevel.james.exambank.adapter;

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
 * Builds one page per question, with choices pre-marked from userAnswer, the answer and analysis
 * always shown, and a remove button.
 */
public final class QuestionItemAdapter extends ItemPagerAdapter
{
	String label;
	private TextView counterView;
	String hint;
	Context context;

	/**
	 * The first string is stored as hint and the second as label, the reverse of the field order.
	 */
	public QuestionItemAdapter(TextView paramTextView, Context paramContext, String paramString1, String paramString2)
	{
		super(paramContext);
		this.label = paramString2;
		this.hint = paramString1;
		this.context = paramContext;
		this.counterView = paramTextView;
	}

	// option index to answer letter, 0 -> 'A'
	private static char indexToLetter(int paramInt)
	{
		int i;
		switch (paramInt)
		{
		case 0:
			i = 65;
			break;
		case 1:
			i = 66;
			break;
		case 2:
			i = 67;
			break;
		case 3:
			i = 68;
			break;
		case 4:
			i = 69;
			break;
		case 5:
			i = 70;
			break;
		case 6:
			i = 71;
			break;
		case 7:
			i = 72;
			break;
		// Indexes 0 to 7 give 'A' to 'H'. Any other index, negatives included, gives 'I'.
		default:
			i = 73;
			break;
		}
		return (char)i;
	}

	/**
	 * An option is marked checked when its letter appears anywhere in userAnswer, e.g. "AC" checks
	 * options 0 and 2. correct is never cleared here, and the icon arrays must have an entry for
	 * every option index.
	 */
	private void addMultipleChoiceOptions(LinearLayout paramLinearLayout, Question paramQuestion)
	{
		List localList = paramQuestion.getSubItems();
		for (int i = 0; i < localList.size(); i++)
		{
			RelativeLayout localRelativeLayout;
			// themeMode 1 selects the alternate row layout. Every other value uses the default
			// row.
			if (App.themeMode == 1)
				localRelativeLayout = (RelativeLayout)this.inflater.inflate(2130903047, null);
			else
				localRelativeLayout = (RelativeLayout)this.inflater.inflate(2130903046, null);
			ImageView localImageView = (ImageView)localRelativeLayout.findViewById(2131361806);
			TextView localTextView = (TextView)localRelativeLayout.findViewById(2131361808);
			ChoiceOption localChoiceOption = (ChoiceOption)localList.get(i);
			if (paramQuestion.userAnswer.indexOf(indexToLetter(i)) >= 0)
				localChoiceOption.correct = true;
			localImageView.setImageResource(localChoiceOption.correct ? MultipleChoiceIcons.selectedIcons[i] : MultipleChoiceIcons.normalIcons[i]);
			localTextView.setText(localChoiceOption.label);
			paramLinearLayout.addView(localRelativeLayout);
		}
	}

	/**
	 * Same marking as the multiple-choice rows, but the row icons come from SingleChoiceIcons.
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
			if (paramQuestion.userAnswer.indexOf(indexToLetter(j)) >= 0)
				localChoiceOption.correct = true;
			localImageView.setImageResource(localChoiceOption.correct ? SingleChoiceIcons.selectedIcons[j] : SingleChoiceIcons.normalIcons[j]);
			localTextView.setText(localChoiceOption.label);
			paramLinearLayout.addView(localRelativeLayout);
		}
	}

	/**
	 * Builds the page for the question at zero-based position paramInt.
	 */
	@Override
	public final View createPage(Object paramObject, int paramInt)
	{
		Question localQuestion = (Question)paramObject;
		int i = App.themeMode;
		ScrollView localScrollView = (ScrollView)this.inflater.inflate(2130903121, null);
		TextView localTextView1 = (TextView)localScrollView.findViewById(2131361968);
		TextView localTextView2 = (TextView)localScrollView.findViewById(2131361971);
		TextView localTextView3 = (TextView)localScrollView.findViewById(2131361978);
		localScrollView.findViewById(2131361976);
		TextView localTextView5 = (TextView)localScrollView.findViewById(2131361979);
		ImageView localImageView = (ImageView)localScrollView.findViewById(2131361972);
		LinearLayout localLinearLayout = (LinearLayout)localScrollView.findViewById(2131361975);
		// The header strips square brackets from typeLabel and shows a 1-based position, so
		// paramInt 0 is shown as question 1.
		StringBuilder localStringBuilder = new StringBuilder(String.valueOf(localQuestion.typeLabel.replace("[", "").replace("]", ""))).append("   \u7b2c").append(paramInt + 1).append("\u9898  \u5171").append(getCount()).append("\u9898");
		localTextView1.setText(localStringBuilder.toString());
		// The counter is 1-based like the header, so the first page reads "1/" followed by total.
		this.counterView.setText((paramInt + 1) + "/" + localQuestion.total);
		// An empty answer is replaced with "A" on the Question itself, so later readers of this
		// object see "A".
		if ((localQuestion.answer.equals("")) || (localQuestion.answer.equals(null)))
			localQuestion.answer = "A";
		// The listed analysis values and "" are overwritten with fixed fallback text on the
		// Question itself.
		if ((localQuestion.analysis.equals("\u89e3\u6790\uff1a")) || (localQuestion.analysis.equals("\u3010\u89e3\u6790\u3011")) || (localQuestion.analysis.equals("")))
			localQuestion.analysis = "\u62b1\u6b49\uff0c\u6682\u65e0\u89e3\u6790\u3002";
		localTextView2.setText(localQuestion.title);
		localTextView3.setText(localQuestion.analysis);
		localTextView5.setText("\u7b54\u6848: " + localQuestion.answer + "\uff0c\u505a\u9519" + localQuestion.errorNum + "\u6b21");
		// SINGLE_CHOICE and any unrecognised type both get single-choice rows. MULTIPLE_CHOICE and
		// JUDGE have their own layouts.
		if (!localQuestion.questionType.equals(QuestionType.SINGLE_CHOICE))
		{
			if (localQuestion.questionType.equals(QuestionType.MULTIPLE_CHOICE))
				addMultipleChoiceOptions(localLinearLayout, localQuestion);
			else if (localQuestion.questionType.equals(QuestionType.JUDGE))
			{
				List localList = localQuestion.getSubItems();
				// 0 is LinearLayout.HORIZONTAL, so the two judge options sit side by side.
				localLinearLayout.setOrientation(0);
				// A judge question must have exactly two options. Otherwise only an error is
				// logged and no options are added.
				if (localList.size() == 2)
				{
					RelativeLayout localRelativeLayout1 = (RelativeLayout)this.inflater.inflate(2130903045, null);
					RelativeLayout localRelativeLayout2 = (RelativeLayout)this.inflater.inflate(2130903045, null);
					// -2 is WRAP_CONTENT. Weight 1 on both rows, via one shared params object,
					// splits the width equally.
					LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
					localLayoutParams.weight = 1.0F;
					localRelativeLayout1.setLayoutParams(localLayoutParams);
					localRelativeLayout2.setLayoutParams(localLayoutParams);
					ImageView localImageView1 = (ImageView)localRelativeLayout1.findViewById(2131361806);
					ImageView localImageView2 = (ImageView)localRelativeLayout2.findViewById(2131361806);
					ChoiceOption localChoiceOption1 = (ChoiceOption)localList.get(0);
					ChoiceOption localChoiceOption2 = (ChoiceOption)localList.get(1);
					// The else-if marks at most one option. If userAnswer holds both letters, only
					// the first option is checked.
					if (localQuestion.userAnswer.indexOf(indexToLetter(0)) >= 0)
						localChoiceOption1.correct = true;
					else if (localQuestion.userAnswer.indexOf(indexToLetter(1)) >= 0)
						localChoiceOption2.correct = true;
					int j = localChoiceOption1.correct ? JudgeIcons.selectedIcons[0] : JudgeIcons.normalIcons[0];
					int k = localChoiceOption2.correct ? JudgeIcons.selectedIcons[1] : JudgeIcons.normalIcons[1];
					localImageView1.setImageResource(j);
					localImageView2.setImageResource(k);
					localRelativeLayout1.setOnClickListener(new EmptyClickListener(this));
					localRelativeLayout2.setOnClickListener(new PlaceholderClickListener(this));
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
		// 8 is View.GONE. The image view is hidden for an empty images string, and otherwise the
		// image is loaded into it.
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
		Button localButton1 = (Button)localScrollView.findViewById(2131361983);
		localButton1.setOnClickListener(new FavoriteClickListener(this, localQuestion));
		Button localButton2 = (Button)localScrollView.findViewById(2131361982);
		localButton2.setText("\u79fb\u9664\u9519\u9898");
		// With no options the remove button is hidden and the answer line is shown.
		if (localQuestion.getSubItems().size() <= 0)
		{
			localButton2.setVisibility(8);
			localTextView5.setVisibility(0);
		}
		((TextView)localScrollView.findViewById(2131361820)).setVisibility(8);
		// The analysis and answer are always visible in this adapter, whatever the branch above
		// did.
		localTextView3.setVisibility(0);
		localTextView5.setVisibility(0);
		localButton2.setOnClickListener(new RemoveFavoriteClickListener(this, localQuestion));
		return localScrollView;
	}
}
