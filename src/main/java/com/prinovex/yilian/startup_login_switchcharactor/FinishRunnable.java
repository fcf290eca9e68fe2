/*
 * Runnable that, when run, finishes the activity held by the given FinishCallback.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

class FinishRunnable implements Runnable {

	FinishCallback target;

	FinishRunnable(FinishCallback target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.activity.finish();
	}

}
