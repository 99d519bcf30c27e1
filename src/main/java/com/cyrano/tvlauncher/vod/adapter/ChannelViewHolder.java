/*
 * Holds a channel row's title view between bindings.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.widget.TextView;

class ChannelViewHolder {
    TextView title;
}
