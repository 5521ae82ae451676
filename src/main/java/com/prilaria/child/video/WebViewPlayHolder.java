/*
 * Holds only a reference to a WebViewPlay and has no behavior.
 */
package com.prilaria.child.video;

class WebViewPlayHolder {
	final WebViewPlay play;

	WebViewPlayHolder(WebViewPlay wp) {
		this.play = wp;
	}
}
