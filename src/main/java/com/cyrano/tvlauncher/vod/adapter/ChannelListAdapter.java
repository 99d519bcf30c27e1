/*
 * Supplies rows for a channel list and its category lists. Each row is a single text label
 * inflated from channel_item. The label holds a VideoInfo title when type is 0 and the item itself
 * as a String otherwise. The highlighted row is not kept in the adapter. It is read on every
 * getView from a static position field of LivePlayerActivity, chosen by type, so callers update
 * that field and then refresh the list. Three flags, fixed at construction, decide which of those
 * fields are consulted.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.tvlauncher.R;
import com.cyrano.tvlauncher.vod.LivePlayerActivity;
import com.cyrano.tvlauncher.vod.domain.VideoInfo;

import java.util.List;

/**
 * 频道列表适配器
 * 
 */
public class ChannelListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    /**
     * Decides how an item is read (0 means VideoInfo, anything else means String) and which
     * LivePlayerActivity position field marks the current row. Values outside 0 to 5 leave the
     * marked row at 0.
     */
    private final int type;
    private final LayoutInflater inflater;

    private boolean highlightCurrent = false;

    private boolean highlightSelected = false;

    private boolean highlightFocus = false;

    /**
     * Sets all three highlight flags to the same value. A null Boolean throws NullPointerException
     * when it is unboxed.
     */
    public ChannelListAdapter(Context context, List<T> items, int type, Boolean highlight) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.highlightCurrent = highlight;
        this.highlightSelected = highlight;
        this.highlightFocus = highlight;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Lets each highlight pass be turned on separately. A null argument throws
     * NullPointerException on unboxing, as in the other constructor.
     */
    public ChannelListAdapter(Context context, List<T> items, int type, Boolean highlightCurrent,
                              Boolean highlightSelected, Boolean highlightFocus) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.highlightCurrent = highlightCurrent;
        this.highlightSelected = highlightSelected;
        this.highlightFocus = highlightFocus;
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
        ChannelViewHolder holder = null;
        if (view == null) {
            // The holder is stored as the view's tag, so a recycled row can reuse its TextView
            // without another findViewById.
            view = inflater.inflate(R.layout.channel_item, null);
            holder = new ChannelViewHolder();
            holder.title = view.findViewById(R.id.channel_title);
            view.setTag(holder);
        } else {
            holder = (ChannelViewHolder) view.getTag();
        }
        // The casts assume the list matches type. A String list with type 0, or VideoInfo items
        // with any other type, throws ClassCastException.
        if (type == 0) {
            holder.title.setText(((VideoInfo) items.get(position)).title);
        } else {
            holder.title.setText((String) items.get(position));
        }
        // 高亮位置在以下各判断之间沿用
        int current = 0;
        // Gray is reset on every bind because a recycled row may still carry the highlight colour
        // from another position.
        holder.title.setTextColor(context.getResources().getColor(
                R.color.gray_color));
        // Looks up the current row for this kind of list. For example, with type 1 and
        // LivePlayerActivity.listType1Position at 3, only row 3 turns channel_color.
        if (highlightCurrent) {
            switch (type) {
                case 0:
                    current = LivePlayerActivity.channelPosition;
                    break;
                case 1:
                    current = LivePlayerActivity.listType1Position;
                    break;
                case 2:
                    current = LivePlayerActivity.listType2Position;
                    break;
                case 3:
                    current = LivePlayerActivity.listType3Position;
                    break;

                case 4:
                    current = LivePlayerActivity.listType4Position;
                    break;
                  case 5:
                    current = LivePlayerActivity.listType5Position;
                    break;
                default:
                    break;
            }
            if (current == position) {
                holder.title.setTextColor(context.getResources().getColor(
                        R.color.channel_color));
            }
            // The background is cleared only when this pass is enabled, so with every flag off the
            // row keeps whatever background it already had.
            view.setBackgroundResource(android.R.color.transparent);
        }

        // For type 0 the selected channel position is used. For other types, current keeps
        // whatever the previous pass left, which is 0 when highlightCurrent is off, so row 0 is
        // the one coloured.
        if (highlightSelected) {
            if (type == 0) {
                current = LivePlayerActivity.selectedChannelPosition;
            }
            if (current == position) {
                holder.title.setTextColor(context.getResources().getColor(
                        R.color.channel_color));
            }
            view.setBackgroundResource(android.R.color.transparent);
        }

        // Follows the same pattern as the selected pass, but type 0 reads channelPosition again.
        // Each pass can only turn the colour on, so a row is highlighted if any enabled pass
        // matches it.
        if (highlightFocus) {
            if (type == 0) {
                current = LivePlayerActivity.channelPosition;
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
