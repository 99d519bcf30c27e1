/*
 * Shows TV station logos in a grid, reusing the wallpaper item layout, and loads each logo with a
 * Volley ImageLoader supplied by the caller. Each bind builds the full image URL from
 * Constant.HEARD_URL plus the station's channel picture path.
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
import com.cyrano.tvlauncher.domain.TVStationInfo;
import com.cyrano.tvlauncher.utils.Constant;

import java.util.List;

public class StationAdapter extends BaseAdapter {
	private Context context;
	private List<TVStationInfo> stations;
	private StationHolder holder;
	private ImageLoader imageLoader;
	public StationAdapter(Context context, List<TVStationInfo> stations,ImageLoader imageLoader) {
		this.context = context;
		this.stations = stations;
		this.imageLoader = imageLoader;
	}
	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new StationHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_wallpaper, null);
			holder.logo = convertView
					.findViewById(R.id.wallpaper_thumbnail);
			convertView.setTag(holder);
		} else {
			holder = (StationHolder) convertView.getTag();
		}
		// The listener sets the transparent placeholder while the request is pending and on error,
		// so a recycled cell never keeps the previous station's logo. A path of logo/a.png is
		// fetched as Constant.HEARD_URL followed directly by logo/a.png.
		imageLoader.get(Constant.HEARD_URL
				+ stations.get(position).getChannelpic(), ImageLoader
				.getImageListener(holder.logo, android.R.color.transparent,
						android.R.color.transparent));
		return convertView;
	}

	private class StationHolder {
		public ImageView logo;
	}

}
