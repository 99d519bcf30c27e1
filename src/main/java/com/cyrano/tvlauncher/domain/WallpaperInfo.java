/*
 * Immutable holder of a wallpaper image path, read relative to the content server's base URL.
 */
package com.cyrano.tvlauncher.domain;

/**
 * A wallpaper; skinpath is its image's path on the content server.
 */
public class WallpaperInfo {
    private String skinpath;

    public WallpaperInfo(String skinpath) {
        this.skinpath = skinpath;
    }

    public String getSkinpath() {
        return skinpath;
    }
}
