/*
 * Runnable that starts the given frame animation when built with playing true and stops it
 * otherwise.
 */
package com.prilaria.child.video;

import android.graphics.drawable.AnimationDrawable;

class AnimationToggleTask implements Runnable {
	private final AnimationDrawable animation;
	private final Boolean playing;
	final MainActivity activity;

	AnimationToggleTask(MainActivity ma, Boolean playing,
			AnimationDrawable animation) {
		this.activity = ma;
		this.playing = playing;
		this.animation = animation;
	}

	@Override
	public void run() {
		// playing is a Boolean, so a null value throws here on unboxing.
		if (playing) {
			animation.start();
		} else {
			animation.stop();
		}
	}

}
