/*
 * Shows a grid of video posters, one ImageView per VodDataInfo, loading each picture URL through
 * the shared Universal Image Loader singleton. The adapter keeps the caller's list by reference,
 * so the caller's changes appear once the grid is told to refresh. Row views are recycled through
 * a PosterHolder kept in the view tag.
 */
package com.cyrano.tvlauncher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;

import java.util.List;

public class PosterAdapter extends BaseAdapter {
    private PosterHolder holder;
    private Context context;
    private List<VodDataInfo> items;
    protected ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int position;

    public PosterAdapter(Context context, List<VodDataInfo> items) {
        // The singleton must be initialised with a configuration before displayImage is first
        // called, or the library throws.
        this.imageLoader = ImageLoader.getInstance();
        this.context = context;
        this.items = items;
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_poster)
				.showImageForEmptyUri(R.drawable.default_poster)
				.showImageOnFail(R.drawable.default_poster)

				.resetViewBeforeLoading(true).cacheInMemory(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new PosterHolder();
            convertView = View.inflate(context, R.layout.gridview_item, null);
            holder.poster = convertView
                    .findViewById(R.id.gridview_item);
            convertView.setTag(holder);
        } else {
            holder = (PosterHolder) convertView.getTag();
        }
        // Every bind replaces the poster. resetViewBeforeLoading clears the recycled ImageView
        // first, and missing or failed URLs fall back to default_poster.
        imageLoader.displayImage(items.get(position).getPic(), holder.poster,displayOptions);
        return convertView;
    }

    private class PosterHolder {
        public ImageView poster;
    }

}
