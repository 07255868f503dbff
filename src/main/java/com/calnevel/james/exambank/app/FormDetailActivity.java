/*
 * Shows the details of one exam form and lets the user start it or download it. All data arrives
 * as string extras on the launching Intent. The counts and the rate are written straight into text
 * views without being parsed. downloadForm shows progress and then runs a
 * FormDetailDownloadRunnable with the form key and mode on a new thread. The static instance field
 * holds the most recently created activity.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

public class FormDetailActivity extends BaseActivity 
{
	String courseId;
	private String download;
	String title;
	String formId;
	String formName;
	String type;
	String courseName;
	String extraInfo;
	
	private String rate;
	private String completeNum;
	private String totalQuestion;
	
	private TextView formNameView;
	private TextView totalQuestionView;
	private TextView completeNumView;
	private TextView rateView;
	private Button startButton;
	Button updateButton;
	
	/**
	 * Built with this activity when the activity is constructed, so it is bound to the main
	 * thread's looper and is ready before onCreate runs.
	 */
	Handler handler = new FormDetailHandler(this);
	public static Context instance;
	
	void downloadForm(String formKey, int mode)
	{
		// Progress is shown before the thread starts, so it is already visible while the download
		// runs; this method never hides it.
		showProgress();
		new Thread(new FormDetailDownloadRunnable(this, formKey, mode)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		int themeMode = App.themeMode;
		setContentView(R.layout.form_detail);
		
		courseId = getIntent().getStringExtra("course_id");
		completeNum = getIntent().getStringExtra("complete_num");
		rate = getIntent().getStringExtra("rate");
		totalQuestion  = getIntent().getStringExtra("total_question");
		title = getIntent().getStringExtra("title");
		formName = getIntent().getStringExtra("form_name");
		formId = getIntent().getStringExtra("form_id");
		courseName = getIntent().getStringExtra("course_name");
		type = getIntent().getStringExtra("type");
		download = getIntent().getStringExtra("download");
		
		instance = this;
		initViews();
		
		backButton.setOnClickListener(new FormDetailFormClick(this));
		titleView.setText("试题详情");
		
		formNameView = (TextView)findViewById(R.id.form_name);
		formNameView.setText(formName);
		
		totalQuestionView = (TextView)findViewById(R.id.total_question);
		completeNumView = (TextView)findViewById(R.id.complete_num);
		rateView = (TextView)findViewById(R.id.rate);
		
		totalQuestionView.setText(totalQuestion);
		completeNumView.setText(completeNum);
		rateView.setText(rate);
		
		startButton = (Button)findViewById(R.id.start);
		updateButton = (Button)findViewById(R.id.update);
		
		// Only the exact string "1" relabels the update button; any other value keeps the label
		// from the layout.
		if (download.equals("1"))
			updateButton.setText("更新试题");
		startButton.setOnClickListener(new FormDetailLoadClick(this));
		
		updateButton.setOnClickListener(new FormDetailDownloadClick(this));
		
	}
}
