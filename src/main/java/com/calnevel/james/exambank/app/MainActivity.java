/*
 * Hosts the tabbed main screen as an ActivityGroup. Each tab's activity is started through the
 * LocalActivityManager, and its decor view replaces whatever contentLayout held. The manager,
 * layout, tab buttons and context are static so that the static show...Page methods can be called
 * from elsewhere. Those methods therefore work only after onCreate has run, and they act on the
 * latest MainActivity. onCreate sets App.loggedIn and opens the my-exam tab first.
 */
package com.calnevel.james.exambank.app;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public class MainActivity extends ActivityGroup 
{
	static LocalActivityManager localActivityManager;
	static LinearLayout contentLayout;
	
	private RadioGroup tabGroup;
	private static RadioButton addExamTab;
	private static RadioButton settingTab;
	private static RadioButton myExamTab;
	
	private long lastBackTime = 0;
	public static Context context;
	
	public static void showAddExamPage()
	{
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.cycle);
		contentLayout.removeAllViews();
		// The ids "PAGE_0", "PAGE_1" and "PAGE_4" key each embedded activity in the manager. With
		// FLAG_ACTIVITY_CLEAR_TOP, an existing activity under the same id is restarted rather than
		// reused.
		contentLayout.addView(localActivityManager.startActivity("PAGE_0", new Intent(context, AddExamActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
		contentLayout.startAnimation(anim);
		// Checking the button keeps the tab bar in step with the shown page. If the selection
		// changes, the RadioGroup's checked-change listener fires.
		addExamTab.setChecked(true);
	}
	
	public static void showMyExamPage()
	{
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.cycle1);
		contentLayout.removeAllViews();
		contentLayout.addView(localActivityManager.startActivity("PAGE_1", new Intent(context, MyExamActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
		contentLayout.startAnimation(anim);
		myExamTab.setChecked(true);
	}
	
	public static void showSettingPage()
	{
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.cycle);
		contentLayout.removeAllViews();
		contentLayout.addView(localActivityManager.startActivity("PAGE_4", new Intent(context, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
		contentLayout.startAnimation(anim);
		settingTab.setChecked(true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		int themeMode = App.themeMode;
		setContentView(R.layout.main);
		context = this;
		
		App.loggedIn = true;
		localActivityManager = this.getLocalActivityManager();
		contentLayout = (LinearLayout)findViewById(R.id.content_layout);
		
		tabGroup = (RadioGroup)findViewById(R.id.main_radio);
		addExamTab = (RadioButton)findViewById(R.id.main_tab_add_exam);
		settingTab = (RadioButton)findViewById(R.id.main_tab_setting);
		myExamTab = (RadioButton)findViewById(R.id.main_tab_my_exam);
		
		// Cleared before the tab listener is attached; showMyExamPage then adds the first page and
		// checks its tab.
		contentLayout.removeAllViews();
		tabGroup.setOnCheckedChangeListener(new MainTabCheckedListener(this));
		showMyExamPage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) 
		{
			// Exit needs two back presses within 2000 ms. lastBackTime starts at 0, so the first
			// press always shows the toast. Presses at t and t+1500 exit the app, while presses at
			// t and t+2500 show the toast twice.
			if ((System.currentTimeMillis() - lastBackTime) > 2000)
			{
				Toast.makeText(getApplicationContext(), "再按一次退出程序", 0).show();
				lastBackTime = System.currentTimeMillis();
			} 
			else
			{
				this.finish();
				System.exit(0);
			}
			
			// Both branches consume the back key, so the default finish never runs.
			return true;
		} 
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
}
