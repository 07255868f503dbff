/*
 * Handles the update dialog's confirm button. The dialog is cancelled, config.downloadUrl is
 * opened with a VIEW intent so the system picks an app for the link, and LogoActivity is finished.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calnevel.james.exambank.model.AppConfig;

final class LogoUpdateDialogListener implements DialogInterface.OnClickListener {

	final LogoActivity activity;

	private final AppConfig config;

	LogoUpdateDialogListener(LogoActivity activity, AppConfig config) {
		this.activity = activity;
		this.config = config;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

		Intent intent = new Intent();        
		intent.setAction("android.intent.action.VIEW");    
		Uri content_url = Uri.parse(this.config.downloadUrl);   
		intent.setData(content_url);  
		activity.startActivity(intent);
		// Because the activity is finished, the start screen does not go on to the main screen
		// after sending the user to the link.
		activity.finish();
	}

}
