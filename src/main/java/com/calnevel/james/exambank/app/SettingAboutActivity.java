/*
 * About screen: it shows the about layout, sets its title and closes through the back button
 * listener.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;

import com.calnevel.james.exambank.R;

public class SettingAboutActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_about);
		initViews();
		backButton.setOnClickListener(new AboutCloseListener(this));
		titleView.setText("关于考试题库");
	}

}
