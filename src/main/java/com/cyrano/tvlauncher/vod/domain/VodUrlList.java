/*
 * Immutable holder of a play url's title, shown as one row of the url list.
 */
package com.cyrano.tvlauncher.vod.domain;

/**
 * One play url of a film, shown by its title.
 */
public class VodUrlList {
    private String title;

    public VodUrlList(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
