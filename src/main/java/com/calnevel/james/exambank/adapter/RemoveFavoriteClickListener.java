/*
 * On a tap, resets the question's error count through QuestionDao. It then calls recordAnswer with
 * 1, 1 for the form named by the adapter's label and for the course named by its hint, and shows a
 * removal toast. No DAO result is checked, so the toast always appears.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;
import android.widget.Toast;

import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.database.QuestionDao;
import com.calnevel.james.exambank.model.Question;

final class RemoveFavoriteClickListener
  implements View.OnClickListener
{

   final QuestionItemAdapter host;
  private final Question question;

  RemoveFavoriteClickListener(QuestionItemAdapter adapter, Question question)
  {
    this.host = adapter;
    this.question = question;
  }

  @Override
  public final void onClick(View view)
  {
	QuestionDao questionDao = new QuestionDao(host.context);
	FormDao formDao = new FormDao(host.context);
	MyCourseDao mycoursedao = new MyCourseDao(host.context);
	 
	questionDao.resetErrorCount(question.questionId);
	formDao.recordAnswer(host.label, 1, 1);
	mycoursedao.recordAnswer(host.hint, 1, 1);
	Toast.makeText(host.context ,"移除成功！",Toast.LENGTH_SHORT).show();

 
  }
}
