/*
 * Settings home screen. onCreate binds the setting rows and shows the saved username or a login
 * prompt, based on the "user" preferences. It attaches a click listener to each row, to the logout
 * button and to the hint, and shows the client version. The back key follows a double-press rule.
 * startSettingTask runs SettingLoadRunnable on a new thread behind a progress indicator, or shows
 * a network toast when offline.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevel.james.exambank.R;

public class SettingActivity extends BaseActivity{
	private RelativeLayout accountLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout ideaLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout updateLayout;
	TextView usernameView; 
	private Button logoutButton;
	private RelativeLayout feedbackLayout;
	private TextView versionView;
	private TextView loginHintView;
	/**
	 * Time in milliseconds of the last back press that showed the toast. Starting at 0 means the
	 * first press always shows it.
	 */
	private long lastBackTime = 0;
	Handler handler = new SettingHandler(this);

	void startSettingTask() {
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new SettingLoadRunnable(this)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		int themeMode = App.themeMode;
		setContentView(R.layout.setting12);
		initViews();

		// The title bar back arrow is hidden here, so the back key is the way out of this screen.
		backButton.setVisibility(View.GONE);
		titleView.setText("系统设置");
		accountLayout = (RelativeLayout) findViewById(R.id.account);
		usernameView = (TextView) findViewById(R.id.vip_name);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback);
		aboutLayout = (RelativeLayout) findViewById(R.id.about);
		shareLayout = (RelativeLayout) findViewById(R.id.share);
		logoutButton = (Button) findViewById(R.id.logoutButton);
		versionView = (TextView) findViewById(R.id.version);
		loginHintView = (TextView) findViewById(R.id.login_hint);
		updateLayout = (RelativeLayout) findViewById(R.id.rate_this);
		ideaLayout = (RelativeLayout) findViewById(R.id.idea);
		// 检查登陆状态
		String checkLogin = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE)
				.getString("username", "");
		// The button label and the name view below both read the same username; an empty or
		// missing one means not logged in.
		if (checkLogin == null || "".equals(checkLogin)) {
			logoutButton.setText("未登录，立即登录");
		} else {
			logoutButton.setText("退出登录");
		}
		String username = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE)
				.getString("username", "");
		if (username == null || "".equals(username)) {
			usernameView.setText("未登录，立即登录");
			loginHintView.setVisibility(View.VISIBLE);
		} else {
			usernameView.setText(username);
			loginHintView.setVisibility(View.GONE);
		}

		accountLayout.setOnClickListener(new LoginOpenListener(this));
		clearCacheLayout.setOnClickListener(new AboutOpenListener(this));
		feedbackLayout.setOnClickListener(new IdeaOpenListener(this));
		aboutLayout.setOnClickListener(new RateAppClickListener(this));
		updateLayout.setOnClickListener(new SettingSearchClickListener(this));
		ideaLayout.setOnClickListener(new IdeaOpenListener(this));
		shareLayout.setOnClickListener(new ToggleModeClickListener(this));
		logoutButton.setOnClickListener(new RefreshSettingClickListener(this));
		loginHintView.setOnClickListener(new RegisterOpenListener(this));

		// Every v and V anywhere in the version string is removed. For example, "v1.2" becomes
		// "1.2" and is shown as 当前版本V1.2.
		String version = App.deviceInfo.clientVersion.replaceAll("v", "").replaceAll(
				"V", "");
		versionView.setText((new StringBuilder("当前版本V"))
				.append(version).toString());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean blnReturn;
		// Key code 4 is the back key and action 0 is key-down, so only the press, not the release,
		// runs this rule.
		if (keyCode == 4 && keyEvent.getAction() == 0){
		   // Example: a press at time t shows the toast and stores t. Another press at t+1500 ms
		   // finishes the activity and exits the process. A press at t+2500 ms instead shows the
		   // toast again and starts a new two-second window.
		   if(System.currentTimeMillis()-lastBackTime>2000){
			   Toast.makeText(getApplicationContext(), "再按一次退出程序",
				 Toast.LENGTH_SHORT).show();
			 lastBackTime = System.currentTimeMillis();
		   } else {
			   finish();
			   System.exit(0);
		   }
			   blnReturn = true;
        } else {
		  blnReturn = super.onKeyDown(keyCode, keyEvent);
		}
		return blnReturn;
	}
}
