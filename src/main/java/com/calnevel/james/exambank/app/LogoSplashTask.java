/*
 * Waits about one second, then sends message 200, on which LogoHandler hides the progress
 * indicator and enters the main screen.
 */
package com.calnevel.james.exambank.app;

final class LogoSplashTask implements Runnable {

	final LogoActivity activity;

	LogoSplashTask(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			// An interrupt cuts the wait short, but message 200 is still sent.
			e.printStackTrace();
		}

		activity.handler.sendEmptyMessage(200);
	}
}
