/*
 * All three callbacks are empty, so the animation's start, repeat and end trigger nothing. The
 * screen flow is driven by LogoHandler instead.
 */
package com.calnevel.james.exambank.app;

import android.view.animation.Animation;

final class LogoAnimationListener implements Animation.AnimationListener {

	final LogoActivity activity;

	LogoAnimationListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}
