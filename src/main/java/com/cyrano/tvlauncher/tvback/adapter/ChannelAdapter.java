/*
 * Lists channel names for the TV playback screen as plain text rows, one per ChannelInfo in the
 * caller's list, which the adapter holds by reference. Rows are recycled through a ChannelHolder
 * kept in the view tag, so each layout is inflated once and only its text changes.
 */
package com.cyrano.tvlauncher.tvback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.tvback.domain.ChannelInfo;

import java.util.ArrayList;

public class ChannelAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ChannelInfo> channels;
	private ChannelHolder holder;
	private LayoutInflater inflater;
	
	public ChannelAdapter(Context context, ArrayList<ChannelInfo> channels) {
		this.context = context;
		this.channels = channels;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		if (channels != null) {
			return channels.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.channel_item, null);
			holder = new ChannelHolder();
			holder.nameText = convertView
					.findViewById(R.id.ch_nameText);
			convertView.setTag(holder);
		} else {
			holder = (ChannelHolder) convertView.getTag();
		}
		ChannelInfo channelInfo = channels.get(position);
		// Text is set on every bind because a recycled row still shows the previous channel's
		// name.
		holder.nameText.setText(channelInfo.getChanneName());
		
		return convertView;
	}

	class ChannelHolder {
		TextView nameText;
	}
}
