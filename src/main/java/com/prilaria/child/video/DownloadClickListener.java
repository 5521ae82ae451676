/*
 * Click handler for a movie's download badge. It opens DownloadSelectActivity with the movie id
 * under "mid" and its source under "src", starting it from the owning adapter's context.
 */
package com.prilaria.child.video;

import android.content.Intent;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	final MovieGridAdapter adapter;
	private final int movieId;
	private final String movieSrc;
	DownloadClickListener(MovieGridAdapter adapter,int movieId,String src) {
		this.adapter = adapter;
		this.movieId = movieId;
		this.movieSrc = src;
	}
	@Override
	public void onClick(View v) {
		Intent i = new Intent(this.adapter.context,DownloadSelectActivity.class);
		i.putExtra("mid", this.movieId);
		i.putExtra("src", this.movieSrc);
		this.adapter.context.startActivity(i);		
	}

}
