/*
 * Binds VodDataInfo entries to small poster cards showing a poster loaded through the supplied
 * ImageLoader, a title and an optional score. Unlike the large-card adapters, the list is an
 * instance field with no method to replace it. To show new entries, the caller changes the list it
 * passed in and then calls notifyDataSetChanged.
 */
package com.cyrano.tvlauncher.vod.adapter;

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
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;

import java.util.ArrayList;
import java.util.List;

public class VodSimpleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and never null-checked, so a null list makes getCount throw.
     */
    private List<VodDataInfo> dataList; // 当前Adapter Item所使用的数据List
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    /**
     * Reassigned at the start of every getView. It only carries the holder of the row currently
     * being bound.
     */
    private ViewHolder holder;
    private DisplayImageOptions options;

    public VodSimpleAdapter(Context context, ArrayList<VodDataInfo> dataList,
            ImageLoader imageLoader) {
        this.context = context;
        this.dataList = dataList;
        this.imageLoader = imageLoader;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built once per adapter and reused for every displayImage call, so all posters get the
        // same placeholder, caching and fade.
        options = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.default_img) // 设置正在加载中的图片
                .showImageForEmptyUri(R.drawable.default_img).showImageOnFail(R.drawable.default_img)// 设置图片地址为空或错误时的显示图片
        .resetViewBeforeLoading(true) // 在开始加载图片前重置ImageView显示状态（主要用于ListView的缓存中）
                .cacheInMemory(true) // 设置下载的图片是否在内存中缓存
                .cacheOnDisc(true) // 设置下载的图片是否在SDcard中缓存
                .imageScaleType(ImageScaleType.EXACTLY) // 设置图片缩放方式
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片解析类型（优化内存）
        .displayer(new FadeInBitmapDisplayer(300)) // 是否图片加载渐显效果
                .build();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A fresh card is inflated, and its three views looked up, only when no recycled view
            // is offered. The holder tag then makes later binds lookup-free.
            view = inflater.inflate(R.layout.play_card_small_layout, null);
            holder = new ViewHolder();
            holder.poster = view.findViewById(R.id.small_poster);
            holder.title = view.findViewById(R.id.small_title);
            holder.score = view.findViewById(R.id.small_score);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        VodDataInfo info = dataList.get(position);
        imageLoader.displayImage(info.getPic(), holder.poster, options);
        holder.title.setText(info.getTitle());
        // The score is shown only when it is non-null and non-empty; otherwise it is removed from
        // the layout with GONE. Both branches set visibility because cards are recycled.
        if (null != info.getScore() && !"".equals(info.getScore())) {
            holder.score.setVisibility(View.VISIBLE);
            holder.score.setText(info.getScore());
        } else {
            holder.score.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        private ImageView poster;
        private TextView title;
        private TextView score;

    }
}
