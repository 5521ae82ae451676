/*
 * Binds movie JSON objects (id, src, img, title) to gridview_item cells; MainActivity uses it for
 * both the movie grid and the history grid. Each cell shows a thumbnail, a title, a download badge
 * that opens the download picker for that movie, and a remove icon shown only in edit mode.
 * setContext must be called before the first getView. A change to edit mode shows only after
 * notifyDataSetChanged.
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

public class MovieGridAdapter extends BaseAdapter {
	/**
	 * Package-visible so DownloadClickListener can start the download activity from it.
	 */
	Context context;
    private ArrayList items = new ArrayList();
    
    /**
     * Read on every getView, so a toggle affects all rows at the next rebind.
     */
    public Boolean editMode = false;
    
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
    .showImageOnLoading(R.drawable.loadding_img)
    .showImageForEmptyUri(R.drawable.loadding_img_fail)
    .showImageOnFail(R.drawable.loadding_img_fail)
    .displayer(new FadeInBitmapDisplayer(300))
    .cacheInMemory(true)
    .build();

    /**
     * Returns the live list, not a copy, so a caller who changes it must notify the adapter.
     */
    public ArrayList getItems() {
		return items;
	}
    
    public void setContext(Context context) {
        this.context = context;
    }

    public void setEditMode(Boolean editMode){
    	this.editMode = editMode;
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
    	// A position outside the list yields null instead of an exception.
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
        // A cell is inflated only when no convertView is offered; its four views are cached in a
        // ViewHolder tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, null);
            holder.setBadgeView((ImageView) convertView.findViewById(R.id.download));
            holder.setThumbnail((ImageView) convertView.findViewById(R.id.img));
            holder.setTitleView((TextView) convertView.findViewById(R.id.txt));
            holder.setRemoveIcon((ImageView) convertView.findViewById(R.id.remove_btn));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This runs on every bind, including recycled cells, so a reused cell hides its icon again
        // once edit mode ends.
        if(editMode){
        	holder.getRemoveIcon().setVisibility(View.VISIBLE);
        }else{
        	holder.getRemoveIcon().setVisibility(View.INVISIBLE);
        }
        
        
        // getInt and getString throw for a missing key, and the catch then ends binding at that
        // point, so the steps after the failing lookup are skipped.
        try{
        	JSONObject movie = (JSONObject) this.items.get(position);
        	int mid = movie.getInt("id");
        	String src = movie.getString("src");
        	ImageLoader.getInstance().displayImage(movie.getString("img"), holder.getThumbnail(), imageOptions);
        	// A new listener is built on each bind, so a recycled badge always carries the id and
        	// src of the movie now in that cell.
        	holder.getBadgeView().setOnClickListener(new DownloadClickListener(this,mid,src));
        	holder.getTitleView().setText(movie.getString("title"));
        }catch(Exception ex){
                	
        }
        
        
        
        return convertView;
    }

}
