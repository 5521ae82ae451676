/*
 * Binds a list of episode JSON objects to rows of the download_item layout. Each row shows the
 * episode's "img" thumbnail through the shared ImageLoader and its "etitle" as text. The caller
 * must call setContext before the list first asks for a view, because inflation uses that context.
 * New data arrives through setItems followed by notifyDataSetChanged.
 */
package com.prilaria.child.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import org.json.JSONObject;

public class DownloadAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setItems is called. setItems stores the caller's
     * list reference, so later changes to that list appear after the next notify.
     */
    private ArrayList items = new ArrayList();
    private Context context;
    /**
     * Every thumbnail this adapter loads gets the loading and failure placeholders, a 300 ms
     * fade-in and memory caching.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
    .showImageOnLoading(R.drawable.loadding_img)
    .showImageForEmptyUri(R.drawable.loadding_img_fail)
    .showImageOnFail(R.drawable.loadding_img_fail)
    .displayer(new FadeInBitmapDisplayer(300))
    .cacheInMemory(true)
    .build();

    public void setContext(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {

        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list yields null here instead of an exception.
        Object item = null;
        try{
        	item = items.get(position);
        }catch(Exception ex){
        	
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder holder;
        // Rows are recycled. A row is inflated, and its views cached in a ViewHolder tag, only
        // when no convertView is offered.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.download_item, null);
            holder.setThumbnail((ImageView) convertView.findViewById(R.id.img));
            holder.setTitleView((TextView) convertView.findViewById(R.id.txt));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            JSONObject episode = (JSONObject) items.get(position);
        	// optString supplies a default for a missing key, so an episode without "img" or
        	// "etitle" does not end binding early.
        	ImageLoader.getInstance().displayImage(episode.optString("img"), holder.getThumbnail(), imageOptions);
        	holder.getTitleView().setText(episode.optString("etitle"));
        }catch(Exception ex){
        	
        }
        
        return convertView;
    }
	public DownloadAdapter(){
		
	}

}
