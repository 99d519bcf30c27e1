/*
 * Turns a list of strings into plain text rows from the string_item layout, one row per string in
 * list order.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.tvlauncher.R;

import java.util.List;

/**
 * 字符Adapter
 * 
 */
public class StringAdapter extends BaseAdapter {

    private Context context;
    private List<String> items; // 当前Adapter Item所使用的数据List
    private LayoutInflater inflater;

    /**
     * The list is kept as given, with no copy or null check. A null list makes getCount throw, and
     * later changes to the list appear after notifyDataSetChanged.
     */
    public StringAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on each call rather than reusing convertView, so every row shown
        // while scrolling costs one inflation.
        View view = inflater.inflate(R.layout.string_item, null);
        TextView text = view.findViewById(R.id.string_item_title);
        text.setText(items.get(position));
        return view;
    }

}
