/*
 * Immutable film record for the card adapters. They show the score only when it is non-empty and
 * hide the score view when it is an empty string or null.
 */
package com.cyrano.tvlauncher.vod.domain;

/**
 * A film: poster URI, title, state and score (empty when it has none).
 */
public class VodDataInfo {
    private String pic;
    private String title;
    private String state;
    private String score;

    public VodDataInfo(String pic, String title, String state, String score) {
        this.pic = pic;
        this.title = title;
        this.state = state;
        this.score = score;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getState() {
        return state;
    }

    public String getScore() {
        return score;
    }
}
