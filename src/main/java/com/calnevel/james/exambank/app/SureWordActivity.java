/*
 * Screen for requesting a course's exercises as a Word file. It takes the course id from the
 * intent and reads a word field and a path field. requestWord runs SubmitWordTask with both on a
 * new thread behind a progress indicator, or shows a network toast when offline.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.calnevel.james.exambank.R;

public class SureWordActivity extends BaseActivity{

	String courseId;
	EditText wordEdit;
	EditText pathEdit;
	private Button submitButton;
	
	Handler handler = new SureWordHandler(this);

	void requestWord(String word, String path) {
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new SubmitWordTask(this, word, path)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sure_word);
		
		courseId = getIntent().getStringExtra("course_id");
		// The static instance is reassigned on each onCreate, so it points at the most recently
		// created screen.
		instance = this;
		
		initViews();
		backButton.setOnClickListener(new CloseSureWordClickListener(this));
		titleView.setText("获取习题的word版本");
		
		wordEdit = (EditText) findViewById(R.id.word);
		pathEdit = (EditText) findViewById(R.id.path);
		submitButton = (Button) findViewById(R.id.word_submit);
		
		submitButton.setOnClickListener(new SubmitWordClickListener(this));
	}
	public static Context instance;
}
