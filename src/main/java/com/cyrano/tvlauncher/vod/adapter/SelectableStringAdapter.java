/*
 * Shows a list of strings with at most one selected row. The selected row is marked by a visible
 * indicator image and the selected_background drawable. Callers move the mark with
 * setSelectedPosition, which redraws the list.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.tvlauncher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符Adapter
 * 
 * 
 */
public class SelectableStringAdapter extends BaseAdapter {
	private Context context;
	private List<String> items; // 当前Adapter Item所使用的数据List
	/**
	 * -1 means no row is selected, since no position is negative.
	 */
	private int selectedPosition = -1;

	/**
	 * A null list is replaced by an empty one, so getCount returns 0 instead of failing.
	 */
	public SelectableStringAdapter(Context context, List<String> items) {
		this.context = context;
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<String>();
		}
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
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
		// A new row is inflated on every call and convertView is ignored. Unselected rows
		// therefore start from the layout's defaults and need no reset of the image or background.
		View view = LayoutInflater.from(context).inflate(R.layout.type_item,
				null);
		TextView textView = view
				.findViewById(R.id.tv_channel_type_item);
		ImageView imageView = view
				.findViewById(R.id.tv_channel_type_select);
		if (selectedPosition == position) {
			imageView.setVisibility(View.VISIBLE);
			view.setBackgroundResource(R.drawable.selected_background);
		}
		textView.setText(items.get(position));
		return view;
	}
}
