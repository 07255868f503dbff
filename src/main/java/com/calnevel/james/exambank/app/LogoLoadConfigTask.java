/*
 * Runnable that loads the app config from the given URL and posts it to LogoActivity's handler as
 * message 1. The AppConfig goes in obj, and LogoHandler's case 1 casts it back.
 */
package com.calnevel.james.exambank.app;

import android.os.Message;

import com.calnevel.james.exambank.access.ConfigService;
import com.calnevel.james.exambank.model.AppConfig;

final class LogoLoadConfigTask implements Runnable {

	final LogoActivity activity;

	private final String url;

	LogoLoadConfigTask(LogoActivity activity, String url) {
	    this.activity = activity;
	    this.url = url;
	}

	@Override
	public final void run() {
		activity.getApplicationContext();
		AppConfig ret = new ConfigService().loadConfig(this.url);
		// obtainMessage returns a pooled Message that is already targeted at this handler.
		Message message = this.activity.handler.obtainMessage();
		message.what = 1;
		message.obj = ret;
		this.activity.handler.sendMessage(message);
	}

}
