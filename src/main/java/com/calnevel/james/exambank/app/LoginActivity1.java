/*
 * Signs a user in. login runs LoginTask1 on a worker thread after showing progress, but only when
 * the network is available; otherwise it shows a toast and starts nothing. The buttons are wired
 * to the LoginClickListener1 family, and LoginHandler1 is bound to this activity.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class LoginActivity1 extends BaseActivity
{
	public static Context instance;
	
	EditText usernameEdit;
	EditText passwordEdit;
	private Button loginButton;
	private Button registerButton;
	Handler handler = new LoginHandler1(this);

	void login(String username, String password)
	{
		if (isNetworkAvailable())
		{
			showProgress();
			new Thread(new LoginTask1(this, username, password)).start();
		}
		else
		{
			showToast("网络连接失败，请检查网络设置");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		instance = this;
		
		initViews();
		backButton.setOnClickListener(new LoginCloseClickListener1(this));
		titleView.setText("登录");
		
		usernameEdit = (EditText)findViewById(R.id.username);
		passwordEdit = (EditText)findViewById(R.id.password);
		loginButton = (Button)findViewById(R.id.btnLogin);
		registerButton = (Button)findViewById(R.id.btnRegister);
		
		// Shows the soft keyboard as soon as the window appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		loginButton.setOnClickListener(new LoginClickListener1(this));
		registerButton.setOnClickListener(new LoginRegisterClickListener1(this));
	}
}
