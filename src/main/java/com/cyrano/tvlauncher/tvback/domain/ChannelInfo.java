/*
 * Immutable holder of a channel name, which the channel list shows one per row.
 */
package com.cyrano.tvlauncher.tvback.domain;

/**
 * A channel of the TV playback lists.
 */
public class ChannelInfo {
    private String channeName;

    public ChannelInfo(String channeName) {
        this.channeName = channeName;
    }

    public String getChanneName() {
        return channeName;
    }
}
