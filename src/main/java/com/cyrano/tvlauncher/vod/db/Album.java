/*
 * Immutable holder of a saved album. The album rows load the poster from its URI and show the
 * title and state; an empty URI is accepted.
 */
package com.cyrano.tvlauncher.vod.db;

/**
 * A saved album: poster URI, title and state.
 */
public class Album {
    private String albumPic;
    private String albumTitle;
    private String albumState;

    public Album(String albumPic, String albumTitle, String albumState) {
        this.albumPic = albumPic;
        this.albumTitle = albumTitle;
        this.albumState = albumState;
    }

    public String getAlbumPic() {
        return albumPic;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumState() {
        return albumState;
    }
}
