/*
 * Fills large poster cards from a list of VodDataInfo: a poster loaded through the supplied
 * ImageLoader, a title, a state and an optional score. dataList is static, so all instances and
 * outside readers share whichever list was set last. The list is set either by the constructor or
 * by updateData, which also triggers a redraw.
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

public class VodDataAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared by every instance. Setting it here changes what any other VodDataAdapter shows on its
     * next redraw.
     */
    public static List<VodDataInfo> dataList; // 当前Adapter Item所使用的数据List
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private ViewHolder holder;
    /**
     * Built once per instance when the field is initialized. It uses default_img while loading and
     * for empty or failed URIs, caches in memory and on disk, scales exactly, decodes as RGB_565
     * and fades in over 300 ms.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_img)
            .showImageForEmptyUri(R.drawable.default_img).showImageOnFail(R.drawable.default_img)
            .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
            .build();

    /**
     * A null list is stored unchanged, so getCount throws until updateData supplies one.
     */
    public VodDataAdapter(Context context, ArrayList<VodDataInfo> dataList, ImageLoader imageLoader) {
        this.context = context;
        VodDataAdapter.dataList = dataList;
        this.imageLoader = imageLoader;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Null is swapped for an empty list, which leaves zero rows.
     */
    private void setDataList(ArrayList<VodDataInfo> dataList) {
        if (dataList != null) {
            VodDataAdapter.dataList = dataList;
        } else {
            VodDataAdapter.dataList = new ArrayList<VodDataInfo>();
        }
    }

    public void updateData(ArrayList<VodDataInfo> dataList) {
        setDataList(dataList);
        notifyDataSetChanged();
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
            view = inflater.inflate(R.layout.play_card_large_layout, null);
            holder = new ViewHolder();
            holder.poster = view.findViewById(R.id.poster);
            // The ids match the field names here. The binding below, however, writes the title
            // into the state view and the state into the title view.
            holder.title = view.findViewById(R.id.title);
            holder.score = view.findViewById(R.id.score);
            holder.state = view.findViewById(R.id.state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        VodDataInfo info = dataList.get(position);
        imageLoader.displayImage(info.getPic(), holder.poster, options);
        holder.state.setText(info.getTitle());
        holder.title.setText(info.getState());
        // A missing or empty score hides the view with GONE. The explicit VISIBLE in the other
        // branch undoes that for recycled cards.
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
        private TextView state;

    }
}
