/*
 * Lists wrong-answer records. It reads "course_id" and "type" from the Intent and loads matching
 * rows with FormDao.findByCourseAndType. It then shows them through a MyErrorAdapter built with
 * this activity, and the click and long-click listeners are built the same way.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;

import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.ui.MyListView;

import java.util.List;

public class MyErrorActivity extends BaseActivity 
{
	String courseId;
	private String type;
	String courseName;
	String title;
	private MyListView errorListView;
	List errorItems = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		int themeMode = App.themeMode;
		setContentView(R.layout.my_error);

		title = getIntent().getStringExtra("title");
		courseId = getIntent().getStringExtra("course_id");
		type = getIntent().getStringExtra("type");
		
		initViews();
		backButton.setOnClickListener(new MyErrorBackClickListener(this));
		
		titleView.setText("错题记录");
		
		errorListView = (MyListView)findViewById(R.id.list_error);
		FormDao dao = new FormDao(getApplicationContext());
		// Filled before the adapter is constructed, and left package-visible on the activity that
		// the adapter and listeners receive.
		errorItems = dao.findByCourseAndType(courseId, type);
		
		MyErrorAdapter adapter = new MyErrorAdapter(this);
		errorListView.setAdapter(adapter);

		errorListView.setOnItemClickListener(new MyErrorItemClickListener(this));
		errorListView.setOnItemLongClickListener(new MyErrorItemLongClickListener(this));
	}
}
