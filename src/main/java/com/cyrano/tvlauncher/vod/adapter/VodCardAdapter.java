/*
 * Binds VodDataInfo entries to large poster cards. Each card loads its poster through the supplied
 * ImageLoader and shows the title, a state text and, when present, a score. The data list is a
 * static field, shared by every instance and readable from outside as VodCardAdapter.dataList.
 * Constructing an adapter or calling updateData replaces that list for all instances. updateData
 * swaps the list and then notifies the view so it redraws.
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

public class VodCardAdapter extends BaseAdapter {

    private Context context;
    /**
     * Static, so the last list set by any instance is the one every instance counts and binds.
     */
    public static List<VodDataInfo> dataList; // 当前Adapter Item所使用的数据List
    private LayoutInflater inflater; // 布局填充器
    private ImageLoader imageLoader;
    /**
     * Holds the holder of the row being bound. It is overwritten at the start of each getView, so
     * it carries nothing between calls.
     */
    private ViewHolder holder; // Holder子布局
    private DisplayImageOptions options;

    /**
     * Unlike updateData, this stores a null list as is. getCount then throws until updateData
     * supplies a list.
     */
    public VodCardAdapter(Context context, ArrayList<VodDataInfo> dataList,
            ImageLoader imageLoader) {
        this.context = context;
        VodCardAdapter.dataList = dataList;
        this.imageLoader = imageLoader;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 初始化显示图片配置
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

    /**
     * Null becomes an empty list, so getCount returns 0 instead of throwing.
     */
    private void setDataList(ArrayList<VodDataInfo> dataList) {
        if (dataList != null) {
            VodCardAdapter.dataList = dataList;
        } else {
            VodCardAdapter.dataList = new ArrayList<VodDataInfo>();
        }
    }

    /**
     * 更新影片列表
     * 
     * @param dataList
     *            影片列表
     */
    public void updateData(ArrayList<VodDataInfo> dataList) {
        // The list is replaced first so that the redraw triggered by notifyDataSetChanged reads
        // the new entries.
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
            // Field names and view ids are crossed. The state field holds the view with id title,
            // and the title field holds the view with id state. As a result, the film title
            // appears in the state view and the state text in the title view.
            holder.state = view.findViewById(R.id.title);
            holder.score = view.findViewById(R.id.score);
            holder.title = view.findViewById(R.id.state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        VodDataInfo info = dataList.get(position);
        imageLoader.displayImage(info.getPic(), holder.poster, options);
        holder.title.setText(info.getTitle());
        holder.state.setText(info.getState());
        // The score is shown only when it is non-null and non-empty. Otherwise it is hidden with
        // GONE, which also clears a score left on a recycled card.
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
