/*
 * Feeds a grid or list with either installed-app tiles or video album posters, chosen once by the
 * showApps flag passed to the constructor. The constructor copies the given items into the
 * adapter's own list and builds one set of Universal Image Loader options for every album poster.
 * getView recycles row views through an ItemHolder stored as the view tag. It inflates the app
 * layout or the album layout according to the flag, then casts each item to AppInfo or Album to
 * bind it. clear and removeItem change only the internal list.
 */
package com.cyrano.tvlauncher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.dao.bean.AppInfo;
import com.cyrano.tvlauncher.vod.db.Album;

import java.util.ArrayList;
import java.util.List;

public class AppAlbumAdapter<T> extends BaseAdapter {
    /**
     * Holds its own copy of the item references, so later adds or removes on the caller's list do
     * not reach the adapter.
     */
    private List<T> items = new ArrayList<T>();
    private Context context;
    /**
     * Reassigned on every getView call, so it only points at the row being bound at that moment.
     */
    private ItemHolder holder;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Must be non-null because getView unboxes it. It never changes after construction, so every
     * recycled view comes from the layout its branch expects.
     */
    private Boolean showApps;
    private LayoutInflater inflater;

    public AppAlbumAdapter(Context context, List<T> items,
                           ImageLoader imageLoader, Boolean showApps) {
        this.context = context;
        this.items.addAll(items);
        this.imageLoader = imageLoader;
        this.showApps = showApps;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A missing, empty or failed poster URL shows default_poster. Resetting the view first
        // stops a recycled row from showing the previous album's poster while the new one loads.
        // RGB_565 uses two bytes per pixel instead of four and has no alpha.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_poster)
                .showImageForEmptyUri(R.drawable.default_poster)
                .showImageOnFail(R.drawable.default_poster)
                .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public void clear() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    /**
     * Positions at or past the end are ignored: with three items, removeItem(3) does nothing while
     * removeItem(2) drops the last one.
     */
    public void removeItem(int position) {
        if (items != null && items.size() > position) {
            items.remove(position);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (showApps) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.five_item, null);
                holder = new ItemHolder();
                holder.appIcon = convertView
                        .findViewById(R.id.five_img);
                holder.appName = convertView
                        .findViewById(R.id.five_name);
                holder.appPackage = convertView
                        .findViewById(R.id.five_title);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            // The cast holds only when the list really contains AppInfo objects; an Album here
            // throws ClassCastException.
            AppInfo appInfo = (AppInfo) items.get(position);
            holder.appIcon.setImageDrawable(appInfo.getAppicon());
            holder.appName.setText(appInfo.getAppname());
            holder.appPackage.setText(appInfo.getApppack());
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.three_item, null);
                holder = new ItemHolder();
                holder.albumPoster = convertView
                        .findViewById(R.id.three_img);
                holder.albumIcon = convertView
                        .findViewById(R.id.three_icon);
                holder.albumState = convertView
                        .findViewById(R.id.three_number);
                holder.albumTitle = convertView
                        .findViewById(R.id.three_name);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            Album album = (Album) items.get(position);
            // Loading is asynchronous. The poster fades in over 300 ms once it comes from the
            // memory cache, the disk cache or the network.
            imageLoader.displayImage(album.getAlbumPic(),
                    holder.albumPoster,displayOptions);
            holder.albumTitle.setText(album.getAlbumTitle());
            holder.albumState.setText(album.getAlbumState());
        }
        return convertView;
    }

    class ItemHolder {
        private ImageView albumPoster;
        private ImageView albumIcon;
        private TextView albumTitle;
        private TextView albumState;

        private ImageView appIcon;
        private TextView appName;
        private TextView appPackage;
    }
}
