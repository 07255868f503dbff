/*
 * Dialog button handler on the start screen for a required update. A VIEW intent hands
 * config.downloadUrl to whatever app the system picks for that address, and LogoActivity then
 * finishes.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calnevel.james.exambank.model.AppConfig;

/**
 * Same behaviour as LogoUpdateDialogListener: opens config.downloadUrl and closes the start
 * screen.
 */
final class LogoForceUpdateDialogListener implements DialogInterface.OnClickListener {

	final LogoActivity activity;

	private final AppConfig config;

	LogoForceUpdateDialogListener(LogoActivity activity, AppConfig config) {
		this.activity = activity;
		this.config = config;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is cancelled first, so it is gone before the activity finishes.
		dialog.cancel();

		Intent intent = new Intent();        
		intent.setAction("android.intent.action.VIEW");    
		Uri content_url = Uri.parse(this.config.downloadUrl);   
		intent.setData(content_url);  
		// If no installed app can open the address, startActivity throws ActivityNotFoundException
		// and finish is never reached.
		activity.startActivity(intent);
		activity.finish();
	}

}
