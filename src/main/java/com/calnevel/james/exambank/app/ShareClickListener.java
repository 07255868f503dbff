/*
 * Opens the system share chooser for a plain-text ACTION_SEND intent that carries a subject and a
 * promotional body.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener
{
    final MyExamActivity activity;

    ShareClickListener(MyExamActivity activity)
    {
	this.activity = activity;
    }

    public final void onClick(View view)
    {
	Intent shareIntent = new Intent("android.intent.action.SEND");
	shareIntent.setType("text/plain");
	shareIntent.putExtra("android.intent.extra.SUBJECT", "分享给朋友们");
	shareIntent.putExtra("android.intent.extra.TEXT", "推荐一款很好用的手机考试复习软件，随时随地备考，快去下载吧！android版下载地址：http://m.91.com/android/detail/1047756");
	Context shareContext = this.activity.context;
	// Wrapping the intent in createChooser shows the picker every time instead of going straight
	// to a default app, and the chooser title reuses the subject text.
	shareContext.startActivity(Intent.createChooser(shareIntent, "分享给朋友们"));
    }
}
