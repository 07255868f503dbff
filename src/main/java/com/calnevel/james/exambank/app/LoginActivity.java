/*
 * Signs a user in. login checks connectivity first; when online it shows progress and runs
 * LoginTask with the typed username and password on a new thread. When offline it only shows a
 * toast and starts nothing. The activity also keeps a LoginHandler bound to itself and publishes
 * itself through the static instance field.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class LoginActivity extends BaseActivity
{
	public static Context instance;
	
	EditText usernameEdit;
	EditText passwordEdit;
	private Button loginButton;
	private Button registerButton;
	Handler handler = new LoginHandler(this);

	void login(String username, String password)
	{
		if (isNetworkAvailable())
		{
			showProgress();
			new Thread(new LoginTask(this, username, password)).start();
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
		backButton.setOnClickListener(new LoginCloseClickListener(this));
		titleView.setText("登录");
		
		usernameEdit = (EditText)findViewById(R.id.username);
		passwordEdit = (EditText)findViewById(R.id.password);
		loginButton = (Button)findViewById(R.id.btnLogin);
		registerButton = (Button)findViewById(R.id.btnRegister);
		
		// Opens the soft keyboard as soon as the screen appears, so the user can type without
		// tapping a field first.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton.setOnClickListener(new LoginRegisterClickListener(this));
	}
}
