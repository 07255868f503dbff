/*
 * Removes the question from favorites through QuestionDao when the button is tapped, then shows a
 * short toast. The page itself is not refreshed or removed here.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.Toast;

import com.calnevel.james.exambank.database.QuestionDao;
import com.calnevel.james.exambank.model.Question;

final class CollectClickListener implements View.OnClickListener {
    private final Question question;
    final QuestionAdapter owner;

    CollectClickListener(QuestionAdapter adapter, Question q) {
        owner=adapter;
        question = q;
    }

    @Override
    public final void onClick(View v) {
        QuestionDao questionDao=new QuestionDao(owner.context);
        questionDao.unfavorite(question.questionId);
        // 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(owner.context,"已取消收藏！",0).show();
    }
}
