/*
 * Mutable holder of a list title, which callers set directly.
 */
package com.cyrano.tvlauncher.vod.domain;

/**
 * A channel or an episode in the players' lists.
 */
public class VideoInfo {
    public String title;
}
