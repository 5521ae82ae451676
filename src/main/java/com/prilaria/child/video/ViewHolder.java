package com.prilaria.child.video;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the sub-views of one grid or strip item. Every field is null until its setter is called;
 * removeIcon is the badge that the history grid shows in edit mode.
 */
public class ViewHolder
{
    private ImageView thumbnail;
    private ImageView badgeView;
    private TextView titleView;
    private ImageView removeIcon;

	public ImageView getRemoveIcon() {
		return removeIcon;
	}
	public void setRemoveIcon(ImageView removeIcon) {
		this.removeIcon = removeIcon;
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
