/*
 * Registration screen. onCreate wires the username, password and submit fields and opens the soft
 * keyboard. register shows a progress indicator and runs RegisterTask with the entered name and
 * password on a new thread. When offline it shows a network-failure toast instead.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.calnevel.james.exambank.R;

public class RegisterActivity extends BaseActivity {
	EditText usernameEdit;
	EditText passwordEdit;
	private Button submitButton;
	
	/**
	 * A field initializer, so the handler is built with the activity during construction, before
	 * onCreate and before any task thread starts.
	 */
	Handler handler = new RegisterHandler(this);

	void register(String username, String password) {
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new RegisterTask(this, username, password)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		initViews();
		backButton.setOnClickListener(new CancelClickListener(this));
		titleView.setText("注册");
		
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);
		submitButton = (Button) findViewById(R.id.submitButton);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		//点击提交注册
		submitButton.setOnClickListener(new RegisterClickListener(this));
	}
}
