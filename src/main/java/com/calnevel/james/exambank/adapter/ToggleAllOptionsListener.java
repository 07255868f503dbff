/*
 * Makes single-choice rows on a review page behave like radio buttons while App.favoriteCache
 * holds no non-empty value for the question. A click first computes its option's flipped state,
 * then clears every option and icon, then applies that state. Tapping the chosen option therefore
 * deselects it, and tapping another option moves the selection.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.SingleChoiceIcons;
import com.calnevel.james.exambank.model.Question;

import java.util.List;

final class ToggleAllOptionsListener implements View.OnClickListener {
	private final ChoiceOption option;
	final ReviewQuestionAdapter holder;
	private final ImageView[] optionImages;
	private final ImageView selectedImage;
	private final Question question;
	private final int index;
	private final List options;
	private final int selectedIndex;

	ToggleAllOptionsListener(ReviewQuestionAdapter adapter,
			Question question, ChoiceOption option,
			int count, ImageView[] optionImages, List options,
			int selectedIndex, ImageView selectedImage) {
		this.holder = adapter;
		this.question = question;
		this.option = option;
		// The count argument is stored as index and bounds the clearing loop, so it must not
		// exceed the sizes of optionImages, options or the icon arrays.
		this.index = count;
		this.optionImages = optionImages;
		this.options = options;
		this.selectedIndex = selectedIndex;
		this.selectedImage = selectedImage;
	}

	@Override
	public final void onClick(View view) {
		int id = Integer.parseInt(this.question.questionId);
		String value = (String) App.favoriteCache.get(id);
		if (value == null || "".equals(value)) {
			// Read before the loop, because the loop also sets this option's selected to false.
			boolean selected = !this.option.selected;
			for (int i = 0; i < this.index; ++i) {
				this.optionImages[i]
						.setImageResource(SingleChoiceIcons.normalIcons[i]);
				((ChoiceOption) this.options.get(i)).selected = false;
			}
			this.option.selected = selected;
			int icon = this.option.selected ? SingleChoiceIcons.selectedIcons[this.selectedIndex]
					: SingleChoiceIcons.normalIcons[this.selectedIndex];
			this.selectedImage.setImageResource(icon);
		}
	}
}
