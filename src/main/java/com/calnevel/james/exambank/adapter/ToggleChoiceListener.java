/*
 * Handles the first of two judge options, using JudgeIcons slot 0 for itself and slot 1 for the
 * other option. When App.favoriteCache has no non-empty value for the question id, a click flips
 * this option and updates its icon. Selecting it also clears the other option and resets its icon,
 * while deselecting leaves neither option chosen.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.JudgeIcons;

final class ToggleChoiceListener implements View.OnClickListener {
	private final ChoiceOption otherOption;
	private final ImageView otherImage;
	private final ChoiceOption option;
	final ReviewQuestionAdapter holder;
	private final ImageView optionImage;
	private final Question question;

	ToggleChoiceListener(ReviewQuestionAdapter adapter,
			Question question, ChoiceOption option,
			ImageView optionImage, ChoiceOption otherOption,
			ImageView otherImage) {
		this.holder = adapter;
		this.question = question;
		this.option = option;
		this.optionImage = optionImage;
		this.otherOption = otherOption;
		this.otherImage = otherImage;
	}

	@Override
	public final void onClick(View view) {
		// parseInt throws NumberFormatException if questionId is not an integer string.
		int id = Integer.parseInt(this.question.questionId);
		String value = (String) App.favoriteCache.get(id);
		if (value == null || "".equals(value)) {
			this.option.selected = !this.option.selected;
			int icon = this.option.selected ? JudgeIcons.selectedIcons[0]
					: JudgeIcons.normalIcons[0];

			this.optionImage.setImageResource(icon);

			if (this.option.selected) {
				this.otherOption.selected = false;

				int img = JudgeIcons.normalIcons[1];

				this.otherImage.setImageResource(img);
			}
		}
	}
}
