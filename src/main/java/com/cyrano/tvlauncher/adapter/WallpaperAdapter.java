/*
 * Lists wallpaper thumbnails, loading each skin image with the Volley ImageLoader obtained from
 * ImageLoaderProvider. getView recycles rows through a WallpaperHolder in the view tag. It builds
 * the image URL from Constant.HEARD_URL and the item's skin path, and logs that URL under the
 * wallpaper tag.
 */
package com.cyrano.tvlauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.application.ImageLoaderProvider;
import com.cyrano.tvlauncher.domain.WallpaperInfo;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.LogUtils;

import java.util.List;

public class WallpaperAdapter extends BaseAdapter {
    private WallpaperHolder holder;
    private Context context;
    private List<WallpaperInfo> wallpapers;
    private ImageLoader imageLoader;

    public WallpaperAdapter(Context context, List<WallpaperInfo> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
        imageLoader = ImageLoaderProvider.getImageLoader();
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new WallpaperHolder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_wallpaper, null);
            holder.thumbnail = convertView
                    .findViewById(R.id.wallpaper_thumbnail);
            convertView.setTag(holder);
        } else {
            holder = (WallpaperHolder) convertView.getTag();
        }
        // The 201 by 150 limits make Volley decode the bitmap scaled down to fit that box, so a
        // full-size wallpaper is not held in memory for a thumbnail. Transparent shows while
        // loading and on error, which blanks a recycled cell.
        imageLoader.get(Constant.HEARD_URL
                        + wallpapers.get(position).getSkinpath(),
                ImageLoader.getImageListener(holder.thumbnail,
                        android.R.color.transparent, android.R.color.transparent),
                201, 150);

        // Runs on every bind, so scrolling back over a row logs its URL again.
        LogUtils.log("wallpaper",
                Constant.HEARD_URL
                        + wallpapers.get(position).getSkinpath());
        return convertView;
    }

    private class WallpaperHolder {
        public ImageView thumbnail;
    }

}
