/*
 * Shows the wrongly answered questions for one course and form as swipeable pages with previous
 * and next buttons. onCreate picks a layout by theme, reads the ids from the intent and loads the
 * wrong questions from the local database. It hands them to a review adapter on the pager.
 * Pressing back asks for confirmation in a dialog instead of closing the screen at once.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.adapter.ReviewQuestionAdapter;
import com.calnevel.james.exambank.database.QuestionDao;

import java.util.List;

public class RedoErrorActivity extends BaseActivity{

	protected TextView titleView3;
	private String title;
	private String courseId;
	private String formId;
	private Button prevButton;
	private Button nextButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// App.themeMode 1 selects review_list; any other value selects review_list1.
		if(App.themeMode==1){
			setContentView(R.layout.review_list);
		}else{
			setContentView(R.layout.review_list1);
		}
		title = getIntent().getStringExtra("title");
		courseId = getIntent().getStringExtra("course_id");
		formId = getIntent().getStringExtra("form_id");
		// The static instance must be set before the DAO below is built, because the DAO is given
		// this context.
		instance = this;
		initViews();
		backButton.setOnClickListener(new ExitClickListener(this));
		titleView.setText("错题重做");
		prevButton = (Button) findViewById(R.id.prev);
		nextButton = (Button) findViewById(R.id.next);
		
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		List result = new QuestionDao(instance).findWrongQuestions(courseId,formId);
		// The pager is filled when local results exist or the network is up. With neither, only a
		// toast appears and the pager stays empty.
		if((result!=null && result.size()>0)||isNetworkAvailable()){
			TextView courseName = titleView3;
			String courseId = this.courseId;
			String formName = title;
			String formId = this.formId;
			ReviewQuestionAdapter pagerAdapter = new ReviewQuestionAdapter(this);
			pagerAdapter.setItems(result);
			viewPager.setAdapter(pagerAdapter);
			prevButton.setOnClickListener(new PrevPageClickListener(this, viewPager));
			nextButton.setOnClickListener(new NextPageClickListener(this, viewPager));
			viewPager.setCurrentItem(0);
		}else{
			showToast("网络连接失败，请检查网络设置");
		}
	}
	
	public static Context instance;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean blnReturn;
		// Key code 4 is the back key. Returning true consumes it, so the default back handling
		// does not close the activity. The dialog cannot be cancelled, so it must be answered with
		// one of its two buttons.
		if(keyCode == 4)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您确定退出本次学习吗？").setCancelable(false).setPositiveButton("确定", new RedoExitConfirmListener(this)).setNegativeButton("返回", new RedoExitCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			blnReturn = true;
		} else
		{
			blnReturn = super.onKeyDown(keyCode, event);
		}
		return blnReturn;
	}
}
