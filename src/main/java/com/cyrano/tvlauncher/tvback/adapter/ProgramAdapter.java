/*
 * Lists the programs of the current channel with their time and name, and marks the one now
 * playing. Each bind rebuilds a key from TVBackActivity.currentChannel, the program time and the
 * program name, and compares it with the key stored in MyApplication. The matching row gets a hint
 * appended to its name and a different status icon. That row is also remembered in a static field
 * shared by every adapter instance.
 */
package com.cyrano.tvlauncher.tvback.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.tvback.TVBackActivity;
import com.cyrano.tvlauncher.tvback.domain.ProgramInfo;

import java.util.ArrayList;

public class ProgramAdapter extends BaseAdapter {
	private Context context;
	private MyApplication app;
	private ProgramHolder holder;
	private ArrayList<ProgramInfo> programs;
	private LayoutInflater inflater;
	/**
	 * Static, so it is shared by every instance and holds whichever row most recently matched the
	 * playing key.
	 */
	private static View highlightedView;

	public ProgramAdapter(Context context, ArrayList<ProgramInfo> programs) {
		this.context = context;
		this.programs = programs;
		this.inflater = LayoutInflater.from(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		app = (MyApplication) ((Activity) context).getApplication();
	}

	@Override
	public int getCount() {
		if (programs != null) {
			return programs.size();
		}
		return 0;

	}

	@Override
	public Object getItem(int position) {
		return programs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.program_item, null);
			holder = new ProgramHolder();
			holder.container = convertView
					.findViewById(R.id.pro_container);
			holder.timeText = convertView
					.findViewById(R.id.pro_timeText);
			holder.nameText = convertView
					.findViewById(R.id.pro_nameText);
			holder.statusIcon = convertView
					.findViewById(R.id.pro_statusIcon);
			convertView.setTag(holder);
		} else {
			holder = (ProgramHolder) convertView.getTag();
		}
		ProgramInfo programInfo = programs.get(position);
		holder.nameText.setText(programInfo.getProgramName());
		holder.timeText.setText(programInfo.getTime());
		
		// The playing program is marked by its channel, time and name
		String playingKey = app.getCurrentProgramKey();
		// The strings are joined with no separator: with channel 5, time 20:00 and name News, the
		// key compared is 520:00News.
		if (playingKey != null && 
				playingKey.equals(TVBackActivity.currentChannel + programInfo.getTime()
						+ programInfo.getProgramName())) {
			highlightedView = convertView;
			holder.nameText.setText(programInfo.getProgramName()
					+ "      （再次点击全屏显示）");
			holder.statusIcon.setImageResource(R.drawable.volume_mute);
			return convertView;
		} else {
			holder.nameText.setText(programInfo.getProgramName());
			// Both branches set the icon because a recycled row may still carry the playing marker
			// from an earlier bind.
			holder.statusIcon.setImageResource(R.drawable.arrow);
			return convertView;
		}
	}

	class ProgramHolder {
		TextView timeText;
		TextView nameText;
		ImageView statusIcon;
		FrameLayout container;

	}
}
