/*
 * Fills the question-picker grid with one numbered button for each question in the activity's
 * list. Each button is coloured by the answer stored for that question in the local database:
 * plain when no answer is stored, one style when the answer matches the key, another when it
 * differs. Clicking a button hands its position to ChoiceItemClickListener. Item and id are both
 * just the position.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

import com.calnevel.james.exambank.database.QuestionDao;
import com.calnevel.james.exambank.model.Question;

/**
 * 选择一题界面的adapter
 */
final class ChoiceGridAdapter extends BaseAdapter {
	final ExamChoiceActivity activity;

	ChoiceGridAdapter(ExamChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.questions.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled view is given. A recycled button has its text, background
		// and listener all set again below.
		if (convertView == null)
			convertView = LayoutInflater.from(this.activity.getApplicationContext())
                    .inflate(R.layout.griditem_question, null);
		Button item = (Button) convertView.findViewById(R.id.choiceItem);
		Question question = (Question) this.activity.questions
				.get(position);
		// Labels are 1-based, so position 0 shows "1".
		String num = String.valueOf(position + 1);
		item.setText(num + "");

		String userAnswer = "";
		Context context = this.activity.context;
		// Queries the database each time a cell is bound, and uses only the first stored row found
		// for the question.
		QuestionDao questionDao = new QuestionDao(context);
		List<Question> userQuestions = questionDao
				.findByQuestionId(question.questionId);
		if (userQuestions.size() > 0) {
			userAnswer = ((Question) userQuestions.get(0)).userAnswer;
		}
		// A null or empty stored answer counts as unanswered.
		if ((userAnswer == null) || ("".equals(userAnswer)))
			item.setBackgroundResource(R.drawable.btn_question);
		else if (userAnswer.equals(question.answer))
			item.setBackgroundResource(R.drawable.btn_question_select);
		else {
			item.setBackgroundResource(R.drawable.btn_question_wrong);
		}

		item.setOnClickListener(new ChoiceItemClickListener(this, position));
		return convertView;
	}
}
