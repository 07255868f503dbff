/*
 * Splash screen. onCreate reads the saved username and starts LogoLoadConfigTask with it when the
 * network is available, or LogoSplashTask otherwise, each on its own thread. Meanwhile the logo
 * fades in over 2.5 seconds. enterMain opens MainActivity and finishes this activity, so the back
 * key does not return to the splash. The two dialog methods offer an optional or a mandatory
 * update for a given AppConfig. Neither dialog can be cancelled, so the user must press a button.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.calnevel.james.exambank.model.AppConfig;

public class LogoActivity extends BaseActivity 
{
	private ImageView logoImage;
	Handler handler = new LogoHandler(this);
	
	void enterMain()
	{
		startActivity(new Intent(this, MainActivity.class));
		overridePendingTransition(R.anim.cycle1, R.anim.fade_out);
		finish();
	}
	
	/**
	 * 提示更新
	 */
	protected final void showUpdateDialog(final AppConfig updateInfo) 
	{
		String changeLog = updateInfo.changeLog;
		// A null or empty change log falls back to a generic prompt, so the dialog never shows a
		// blank message.
		if (changeLog == null || "".equals(changeLog))
		{
			changeLog = "有新的版本，需要更新吗？";
		}
		
		Log.e("tag", "ChangeLog=" + changeLog);
		new AlertDialog.Builder(this).setTitle("有新的版本")  
	        .setMessage(changeLog)  
	        .setIcon(android.R.drawable.ic_menu_help)  
	        .setCancelable(false)
	        .setPositiveButton("更新", new LogoUpdateDialogListener(this, updateInfo))           
	        .setNegativeButton("取消", new LogoRetryDialogListener(this))  
	        .show();
		
		return;
	}
	
	protected final void showForceUpdateDialog(AppConfig updateInfo)
	{
		// There is no negative button and cancelling is disabled, so the update listener is the
		// only way out of this dialog.
		new AlertDialog.Builder(this)  
	        .setMessage("软件需要更新后才能正常使用！")  
	        .setIcon(android.R.drawable.ic_menu_help)  
	        .setCancelable(false)
	        .setPositiveButton("更新", new LogoForceUpdateDialogListener(this, updateInfo))    
	        .show(); 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo);
		
		logoImage = (ImageView)findViewById(R.id.logo);

		// Mode 0 opens the preferences privately. A missing username becomes "", and that value is
		// still passed to the config task.
		SharedPreferences prefs = App.appContext.getSharedPreferences("user", 0);
		String username = prefs.getString("username", "");
		
		if (isNetworkAvailable() == true)
		{
			new Thread(new LogoLoadConfigTask(this, username)).start();
		}
		else 
		{
			new Thread(new LogoSplashTask(this)).start();
		}
		
		Log.e("tag", "----进入首页面---");
		// Alpha runs from 0.5 to 1.0. The listener is attached right after setAnimation, before
		// the first frame is drawn.
		AlphaAnimation aa = new AlphaAnimation(0.5f,1.0f);
		aa.setDuration(2500);//动画持续时间
		
		logoImage.setAnimation(aa);
		aa.setAnimationListener(new LogoAnimationListener(this));
	}
}
