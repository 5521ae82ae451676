package com.prilaria.child.video;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the sub-views of one grid item. Every field is null until its setter is called, and
 * playIcon has no use here beyond its accessors.
 */
public class ViewHolder
{
    private ImageView thumbnail;
    private ImageView badgeView;
    private TextView titleView;
    private ImageView playIcon;

	public ImageView getPlayIcon() {
		return playIcon;
	}
	public void setPlayIcon(ImageView playIcon) {
		this.playIcon = playIcon;
	}
	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}
	public ImageView getBadgeView() {
		return badgeView;
	}
	public void setBadgeView(ImageView badgeView) {
		this.badgeView = badgeView;
	}
	public ImageView getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(ImageView thumbnail) {
		this.thumbnail = thumbnail;
	}
	public TextView getTitleView() {
		return titleView;
	}
}
