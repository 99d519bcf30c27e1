/*
 * Builds single-label rows for an episode list and its companion lists on the video player, using
 * the channel_item layout. Items are VideoInfo when type is 0 and Strings otherwise. The
 * highlighted row is not stored here. On every getView the adapter reads a static position field
 * of VideoPlayerActivity chosen by type, so the player updates that field and refreshes the list
 * to move the highlight.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.vod.VideoPlayerActivity;
import com.cyrano.tvlauncher.vod.domain.VideoInfo;

import java.util.List;

/**
 * 剧集列表适配器
 * 
 */
public class EpisodeListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    /**
     * 0 selects VideoInfo items and videoPosition. 1 to 7 select String items and the matching
     * listTypeNPosition field. Any other value reads Strings and marks row 0.
     */
    private final int type;
    private final LayoutInflater inflater;

    private boolean highlightCurrent = false;

    /**
     * A null highlight throws NullPointerException when it is unboxed.
     */
    public EpisodeListAdapter(Context context, List<T> items, int type, Boolean highlight) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.highlightCurrent = highlight;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        View view = convertView;
        EpisodeViewHolder holder = null;
        // A fresh row is inflated and tagged with its holder only once. Recycled rows get their
        // holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.channel_item, null);
            holder = new EpisodeViewHolder();
            holder.title = view.findViewById(R.id.channel_title);
            view.setTag(holder);
        } else {
            holder = (EpisodeViewHolder) view.getTag();
        }
        if (type == 0) {
            holder.title.setText(((VideoInfo) items.get(position)).title);
        } else {
            holder.title.setText((String) items.get(position));
        }
        // Gray is set on every bind so a recycled row does not keep the highlight of the position
        // it showed before.
        holder.title.setTextColor(context.getResources().getColor(
                R.color.gray_color));
        // Example: with type 5 and VideoPlayerActivity.listType5Position equal to 2, only row 2 is
        // coloured channel_color. With highlightCurrent false, every row stays gray and the
        // background is left untouched.
        if (highlightCurrent) {
            int current = 0;
            switch (type) {
                case 0:
                    current = VideoPlayerActivity.videoPosition;
                    break;
                case 1:
                    current = VideoPlayerActivity.listType1Position;
                    break;
                case 2:
                    current = VideoPlayerActivity.listType2Position;
                    break;
                case 3:
                    current = VideoPlayerActivity.listType3Position;
                    break;
                case 4:
                    current = VideoPlayerActivity.listType4Position;
                    break;
                case 5:
                    current = VideoPlayerActivity.listType5Position;
                    break;
                case 6:
                    current = VideoPlayerActivity.listType6Position;
                    break;
                case 7:
                    current = VideoPlayerActivity.listType7Position;
                    break;
                default:
                    break;
            }
            if (current == position) {
                holder.title.setTextColor(context.getResources().getColor(
                        R.color.channel_color));
            }
            view.setBackgroundResource(android.R.color.transparent);
        }
        return view;
    }

}
