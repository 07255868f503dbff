/*
 * Switches MainActivity's content area when a tab is checked. The current page's views are
 * removed, an embedded activity for the chosen tab is started through localActivityManager, and
 * its window's decor view is added to contentLayout.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.widget.RadioGroup;

final class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	MainTabCheckedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			// Each case clears contentLayout first so only one page's decor view is shown. The
			// string id is the key under which localActivityManager keeps the embedded activity.
			case R.id.main_tab_add_exam:
				((MainActivity)activity).contentLayout.removeAllViews();
				((MainActivity)activity).contentLayout.addView(((MainActivity)activity).localActivityManager.startActivity("PAGE_0", new Intent(((MainActivity)activity).context, AddExamActivity.class).addFlags(67108864)).getDecorView());
				break;

			// Uses the key "PAGE_1" for MyExamActivity.
			case R.id.main_tab_my_exam:
				((MainActivity)activity).contentLayout.removeAllViews();
				((MainActivity)activity).contentLayout.addView(((MainActivity)activity).localActivityManager.startActivity("PAGE_1", new Intent(((MainActivity)activity).context, MyExamActivity.class).addFlags(67108864)).getDecorView());
				break;

			// Uses the key "PAGE_2" for MyMessageActivity.
			case R.id.main_tab_my_message:
				((MainActivity)activity).contentLayout.removeAllViews();
				((MainActivity)activity).contentLayout.addView(((MainActivity)activity).localActivityManager.startActivity("PAGE_2", new Intent(((MainActivity)activity).context, MyMessageActivity.class).addFlags(67108864)).getDecorView());
				break;
			// The settings tab uses the key "PAGE_4".
			case R.id.main_tab_setting:
				((MainActivity)activity).contentLayout.removeAllViews();
				((MainActivity)activity).contentLayout.addView(((MainActivity)activity).localActivityManager.startActivity("PAGE_4", new Intent(((MainActivity)activity).context, SettingActivity.class).addFlags(67108864)).getDecorView());
				break;

			// An unknown id leaves the current page in place.
			default:
				break;
		}
	}

}
