/*
 * Waits one second, then sends code 100 to RegisterActivity1's handler so that Register1Handler
 * closes the login and registration screens.
 */
package com.calnevel.james.exambank.app;

final class Register1FinishTask implements Runnable {
	final Register1Handler owner;

	Register1FinishTask(Register1Handler register1Handler) {
		this.owner = register1Handler;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		owner.activity.handler.sendEmptyMessage(100);

	}

}
