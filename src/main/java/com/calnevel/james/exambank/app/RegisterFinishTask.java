/*
 * After a one-second sleep, even an interrupted one, posts code 100 to RegisterActivity's handler,
 * where RegisterHandler closes the screens and opens the settings page.
 */
package com.calnevel.james.exambank.app;

final class RegisterFinishTask implements Runnable {
	final RegisterHandler owner;
	
	RegisterFinishTask(RegisterHandler registerHandler){
		this.owner = registerHandler;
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
