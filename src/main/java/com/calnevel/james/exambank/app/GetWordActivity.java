/*
 * Collects two text inputs for the course named by the "course_id" extra. Submission is handed to
 * GetWordSureClickListener, and the back button goes to GetWordFinishClickListener.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

public class GetWordActivity extends BaseActivity 
{
	private EditText accountEdit;
	private EditText nameEdit;
	private Button submitButton;
	String courseId;
	
	private Handler handler = new GetWordHandler(this);
	
	public static Context instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.get_word);
		courseId = getIntent().getStringExtra("course_id");
		
		instance = this;
		initViews();
		backButton.setOnClickListener(new GetWordFinishClickListener(this));
		
		titleView.setText("前往支付宝支付");
	
		// Views are found by the ids username, password and btnLogin, so the get_word layout must
		// define all three.
		accountEdit = (EditText)findViewById(R.id.username);
		nameEdit = (EditText)findViewById(R.id.password);
		submitButton = (Button)findViewById(R.id.btnLogin);
		
		submitButton.setOnClickListener(new GetWordSureClickListener(this));
		
	}
}
