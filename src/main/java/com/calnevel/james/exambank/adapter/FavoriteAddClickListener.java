/*
 * Saves a question as a favorite when tapped. It clears the stored user answer, tags the question
 * with the view's subject and bank names, sets favorite to "1", and writes it through QuestionDao.
 * Only when saveQuestion returns true are the question's options inserted through AnswerDao. The
 * confirmation toast shows either way.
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

final class FavoriteAddClickListener implements View.OnClickListener
  {

   final QuestionItemView host;
  private final Question question;

  FavoriteAddClickListener(QuestionItemView questionItemView, Question question)
  { 
    host = questionItemView;
    this.question = question;
  }

  @Override
  public final void onClick(View view)
  { 
	   
    QuestionDao questionDao = new QuestionDao(host.context);	
    // These fields are changed on the shared Question object itself, not on a copy.
    question.userAnswer=""; 
    question.formId = host.subjectName;
    question.courseId=host.bankName;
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
