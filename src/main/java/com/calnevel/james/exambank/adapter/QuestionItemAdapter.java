/*
 * Builds one read-only question page per pager position. createPage inflates the page and fills in
 * the header, title, answer line and analysis. It then adds option rows whose icons are pre-marked
 * from the letters in userAnswer, using the single-choice, multiple-choice or two-cell judge path
 * according to questionType. The analysis and answer are always shown and the report-error text is
 * hidden. Both page buttons get listeners that carry the question. Every page writes into one
 * shared counter view, and empty answers or placeholder analyses are rewritten on the Question
 * object itself.
 */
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

import com.calnevel.james.exambank.R;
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

public final class QuestionItemAdapter extends ItemPagerAdapter
{
	String label;
	/**
	 * Shared by all pages. Each createPage call overwrites its text, so it shows the position of
	 * whichever page was built last.
	 */
	private TextView counterView;
	String hint;
	/**
	 * Kept for the image loader configuration built in createPage.
	 */
	Context context;

	public QuestionItemAdapter(TextView counterView, Context context, String hint, String label)
	{
		super(context);
		this.label = label;
		this.hint = hint;
		this.context = context;
		this.counterView = counterView;
	}

	// option index to answer letter, 0 -> 'A'
	private static char indexToLetter(int index)
	{
		// Indices 0 to 7 give the character codes of 'A' to 'H', and every other index, negative
		// ones included, falls to 'I'. Example: index 2 gives 67, which the cast turns into 'C'.
		int letter;
		switch (index)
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
		return (char)letter;
	}

	/**
	 * An option is marked checked when its letter appears anywhere in userAnswer, e.g. "AC" checks
	 * options 0 and 2. selected is never cleared here, and the icon arrays must have an entry for
	 * every option index.
	 */
	private void addMultipleChoiceOptions(LinearLayout layout, Question question)
	{
		List options = question.getSubItems();
		for (int i = 0; i < options.size(); i++)
		{
			RelativeLayout row;
			// A themeMode of 1 picks the night row layout and any other value uses the day layout;
			// the page layout in createPage is not switched by theme.
			if (App.themeMode == 1)
				row = (RelativeLayout)this.inflater.inflate(R.layout.answer_selection_cell_night, null);
			else
				row = (RelativeLayout)this.inflater.inflate(R.layout.answer_selection_cell, null);
			ImageView icon = (ImageView)row.findViewById(R.id.answer_icon);
			TextView labelView = (TextView)row.findViewById(R.id.answer_content);
			ChoiceOption option = (ChoiceOption)options.get(i);
			if (question.userAnswer.indexOf(indexToLetter(i)) >= 0)
				option.selected = true;
			icon.setImageResource(option.selected ? MultipleChoiceIcons.selectedIcons[i] : MultipleChoiceIcons.normalIcons[i]);
			labelView.setText(option.label);
			layout.addView(row);
		}
	}

	/**
	 * Same marking as the multiple-choice rows, but the row icons come from SingleChoiceIcons.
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
			// Several letters mark several rows even on this single-choice path, so a userAnswer
			// of "AB" selects options 0 and 1.
			if (question.userAnswer.indexOf(indexToLetter(j)) >= 0)
				option.selected = true;
			icon.setImageResource(option.selected ? SingleChoiceIcons.selectedIcons[j] : SingleChoiceIcons.normalIcons[j]);
			labelView.setText(option.label);
			layout.addView(row);
		}
	}

	/**
	 * Builds the page for the question at the zero-based position.
	 */
	@Override
	public final View createPage(Object item, int position)
	{
		// item must be a Question; any other object fails the cast.
		Question question = (Question)item;
		int theme = App.themeMode;
		ScrollView page = (ScrollView)this.inflater.inflate(R.layout.topic_cell, null);
		TextView headerView = (TextView)page.findViewById(R.id.topic_index);
		TextView titleView = (TextView)page.findViewById(R.id.topic_content);
		TextView analysisView = (TextView)page.findViewById(R.id.topic_answer_content);
		page.findViewById(R.id.layout_answer);
		TextView answerView = (TextView)page.findViewById(R.id.tv_answer);
		ImageView imageView = (ImageView)page.findViewById(R.id.question_image);
		LinearLayout optionsLayout = (LinearLayout)page.findViewById(R.id.topic_answer_layout);
		// The header strips square brackets from typeLabel and shows a 1-based position, so
		// position 0 is shown as question 1.
		StringBuilder header = new StringBuilder(String.valueOf(question.typeLabel.replace("[", "").replace("]", ""))).append("   \u7b2c").append(position + 1).append("\u9898  \u5171").append(getCount()).append("\u9898");
		headerView.setText(header.toString());
		// The counter is 1-based like the header, so the first page reads "1/" followed by total.
		this.counterView.setText((position + 1) + "/" + question.total);
		// An empty answer becomes "A" and is stored back on the question, so every later reader of
		// answer sees "A" too.
		if ((question.answer.equals("")) || (question.answer.equals(null)))
			question.answer = "A";
		// Three placeholder values, two fixed headings and the empty string, are replaced by one
		// fixed fallback text, which is also written back to the question.
		if ((question.analysis.equals("\u89e3\u6790\uff1a")) || (question.analysis.equals("\u3010\u89e3\u6790\u3011")) || (question.analysis.equals("")))
			question.analysis = "\u62b1\u6b49\uff0c\u6682\u65e0\u89e3\u6790\u3002";
		titleView.setText(question.title);
		analysisView.setText(question.analysis);
		// Unlike the review page, this line also shows errorNum after the answer.
		answerView.setText("\u7b54\u6848: " + question.answer + "\uff0c\u505a\u9519" + question.errorNum + "\u6b21");
		// SINGLE_CHOICE and any type other than MULTIPLE_CHOICE or JUDGE both end up in
		// addSingleChoiceOptions.
		if (!question.questionType.equals(QuestionType.SINGLE_CHOICE))
		{
			if (question.questionType.equals(QuestionType.MULTIPLE_CHOICE))
				addMultipleChoiceOptions(optionsLayout, question);
			else if (question.questionType.equals(QuestionType.JUDGE))
			{
				List options = question.getSubItems();
				// 0 is LinearLayout.HORIZONTAL, so the two judge cells sit side by side.
				optionsLayout.setOrientation(0);
				if (options.size() == 2)
				{
					RelativeLayout trueRow = (RelativeLayout)this.inflater.inflate(R.layout.answer_judge_cell, null);
					RelativeLayout falseRow = (RelativeLayout)this.inflater.inflate(R.layout.answer_judge_cell, null);
					// -2 is WRAP_CONTENT for both sizes. One params object with weight 1 is shared
					// by both cells, so spare width is split equally between them.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
					params.weight = 1.0F;
					trueRow.setLayoutParams(params);
					falseRow.setLayoutParams(params);
					ImageView trueIcon = (ImageView)trueRow.findViewById(R.id.answer_icon);
					ImageView falseIcon = (ImageView)falseRow.findViewById(R.id.answer_icon);
					ChoiceOption trueOption = (ChoiceOption)options.get(0);
					ChoiceOption falseOption = (ChoiceOption)options.get(1);
					// The else-if marks at most one cell, so a userAnswer of "AB" selects only the
					// first option.
					if (question.userAnswer.indexOf(indexToLetter(0)) >= 0)
						trueOption.selected = true;
					else if (question.userAnswer.indexOf(indexToLetter(1)) >= 0)
						falseOption.selected = true;
					int trueIconId = trueOption.selected ? JudgeIcons.selectedIcons[0] : JudgeIcons.normalIcons[0];
					int falseIconId = falseOption.selected ? JudgeIcons.selectedIcons[1] : JudgeIcons.normalIcons[1];
					trueIcon.setImageResource(trueIconId);
					falseIcon.setImageResource(falseIconId);
					trueRow.setOnClickListener(new EmptyClickListener(this));
					falseRow.setOnClickListener(new PlaceholderClickListener(this));
					optionsLayout.addView(trueRow);
					optionsLayout.addView(falseRow);
				}
				else
				{
					// A judge question without exactly two options gets no rows at all, and the
					// page is still returned with an empty options area.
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
		// The image view is hidden for an empty images string, and otherwise the
		// image is loaded into it.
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
		Button favoriteButton = (Button)page.findViewById(R.id.topic_answer_add_fav);
		// FavoriteClickListener receives the question this page was built for, so each page's
		// button acts on its own question.
		favoriteButton.setOnClickListener(new FavoriteClickListener(this, question));
		Button removeButton = (Button)page.findViewById(R.id.topic_answer_view);
		removeButton.setText("\u79fb\u9664\u9519\u9898");
		// A question with no options hides the second button. The answer line is made visible here
		// and again below.
		if (question.getSubItems().size() <= 0)
		{
			removeButton.setVisibility(View.GONE);
			answerView.setVisibility(View.VISIBLE);
		}
		((TextView)page.findViewById(R.id.report_error)).setVisibility(View.GONE);
		analysisView.setVisibility(View.VISIBLE);
		answerView.setVisibility(View.VISIBLE);
		// The second button, relabelled above, is wired to RemoveFavoriteClickListener for this
		// question even when it has been hidden.
		removeButton.setOnClickListener(new RemoveFavoriteClickListener(this, question));
		return page;
	}
}
