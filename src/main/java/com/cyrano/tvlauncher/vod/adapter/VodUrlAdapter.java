/*
 * Lists the entries of a video as text rows, each showing the title of a VodUrlList. layoutType
 * picks one of two row layouts for the whole list.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.vod.domain.VodUrlList;

import java.util.List;

/**
 * 影片剧集Adapter
 * 
 */
public class VodUrlAdapter extends BaseAdapter {

    private Context context;
    public List<VodUrlList> urlList; // 当前Adapter Item所使用的数据List
    private LayoutInflater inflater; // 布局填充器
    /**
     * 0 uses video_url_item1, and any other value uses video_url_item2.
     */
    private int layoutType; // 布局类型

    public VodUrlAdapter(Context context, List<VodUrlList> urlList,
            int layoutType) {
        this.context = context;
        this.urlList = urlList;
        this.layoutType = layoutType;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list and redraws. The list is not null-checked, so passing null makes the next
     * getCount throw.
     */
    public void setUrlList(List<VodUrlList> urlList) {
        this.urlList = urlList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public Object getItem(int position) {
        return urlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Both layouts need a
        // TextView with id video_url_item, or the setText below fails on null.
        View view = null;
        if (layoutType == 0)
            view = inflater.inflate(R.layout.video_url_item1, null);
        else
            view = inflater.inflate(R.layout.video_url_item2, null);
        TextView text = view.findViewById(R.id.video_url_item);
        text.setText(urlList.get(position).getTitle());

        return view;
    }

}
