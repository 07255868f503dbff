/*
 * Ad callback for MyExamActivity that only toggles the activity's adLayout. Both methods change a
 * view directly, so the ad code must call them on the UI thread.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

import com.fw.ads.AdListener;

/**
 * Shows the ad area when an ad appears and removes it from layout when the ad hides.
 */
final class MyExamAdListener implements AdListener 
{

	final MyExamActivity activity;

	MyExamAdListener(MyExamActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onShow()
	{
		activity.adLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onHide()
	{
		// GONE, not INVISIBLE, so the hidden ad area takes no space.
		activity.adLayout.setVisibility(View.GONE);
	}

}
