/*
 * Item-click listener that does nothing on any click, so list items accept taps without any
 * action.
 */
package com.prilaria.child.video;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class EmptyItemClickListener implements OnItemClickListener {
	final WebViewPlay play;

	EmptyItemClickListener(WebViewPlay wp) {
		this.play = wp;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
}
