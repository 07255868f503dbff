/*
 * Saves a question as a favorite from a QuestionItemAdapter row. formId is taken from the
 * adapter's label and courseId from its hint, and the question is stored with an empty user answer
 * and favorite "1". Its options are inserted through AnswerDao only if saveQuestion returns true.
 * The toast confirming the favorite appears regardless of that result.
 */
package com.calnevel.james.exambank.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calnevel.james.exambank.database.AnswerDao;
import com.calnevel.james.exambank.database.QuestionDao;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;

import java.util.List;

final class FavoriteClickListener implements View.OnClickListener
  {

   final QuestionItemAdapter host;
  private final Question question;

  FavoriteClickListener(QuestionItemAdapter adapter, Question question)
  {
    host = adapter;
    this.question = question;
  }

  @Override
  public final void onClick(View view)
  {
    QuestionDao questionDao = new QuestionDao(host.context);	
    question.userAnswer=""; 
    question.formId = host.label;
    question.courseId=host.hint;
    question.favorite="1";
    boolean saved = questionDao.saveQuestion(question);
    Log.e("fav is ",question.title);
    if(saved)
    {
    	List<ChoiceOption> opts= question.getSubItems();
    	int count = opts.size();
      	AnswerDao answerdao = new AnswerDao(host.context);
      	for(int i =0; i<count;i++)
        {
      		answerdao.insert(opts.get(i));
        }
    }	
    Toast.makeText(host.context ,"已收藏！",Toast.LENGTH_SHORT).show();
  }
}
