/*
 * Registration screen on the register layout, with its own handler, task and listener classes.
 * Offline, register only shows a network toast. Online, it shows progress and runs Register1Task
 * with the username and password on a new thread.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.calnevel.james.exambank.R;

public class RegisterActivity1 extends BaseActivity {
	EditText usernameEdit;
	EditText passwordEdit;
	private Button submitButton;
	
	/**
	 * A field initializer, so this handler exists before onCreate runs and before register can
	 * start a Register1Task thread.
	 */
	Handler handler = new Register1Handler(this);

	void register(String username, String password) {
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new Register1Task(this, username, password)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		initViews();
		backButton.setOnClickListener(new Cancel1ClickListener(this));
		titleView.setText("注册");
		
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);
		submitButton = (Button) findViewById(R.id.submitButton);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		//点击提交注册
		submitButton.setOnClickListener(new Register1ClickListener(this));
	}

}
