/*
 * Toggles one multiple-choice option on a review page. A click has an effect only while
 * App.favoriteCache holds no non-empty value for the question's id, so once a value is stored for
 * that id the options are locked. Each effective click flips option.selected and shows the
 * selected or normal icon for this option's index.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.MultipleChoiceIcons;
import com.calnevel.james.exambank.model.Question;

final class SelectOptionListener implements View.OnClickListener {
	private final ChoiceOption option;
	final ReviewQuestionAdapter holder;
	private final int index;
	private final ImageView optionImage;
	private final Question question;

	SelectOptionListener(ReviewQuestionAdapter adapter,
			Question question, ChoiceOption option,
			int index, ImageView optionImage) {
		this.holder = adapter;
		this.question = question;
		this.option = option;
		this.index = index;
		this.optionImage = optionImage;
	}

	@Override
	public final void onClick(View view) {
		// questionId must be a decimal integer string, otherwise parseInt throws
		// NumberFormatException.
		int id = Integer.parseInt(this.question.questionId);
		String value = (String) App.favoriteCache.get(id);
		if (value == null || "".equals(value)) {
			this.option.selected = !this.option.selected;
			// index picks this option's icon pair, so it must be within both MultipleChoiceIcons
			// arrays.
			int icon = this.option.selected ? MultipleChoiceIcons.selectedIcons[this.index]
					: MultipleChoiceIcons.normalIcons[this.index];
			this.optionImage.setImageResource(icon);
		}
	}
}
