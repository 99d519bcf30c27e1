/*
 * Holds an installed app's icon, label and package name exactly as given; nothing changes them
 * afterwards, and the app rows of the album-or-app adapter show all three.
 */
package com.cyrano.tvlauncher.dao.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app: its icon, name and package.
 */
public class AppInfo {
    private Drawable appicon;
    private String appname;
    private String apppack;

    public AppInfo(Drawable appicon, String appname, String apppack) {
        this.appicon = appicon;
        this.appname = appname;
        this.apppack = apppack;
    }

    public Drawable getAppicon() {
        return appicon;
    }

    public String getAppname() {
        return appname;
    }

    public String getApppack() {
        return apppack;
    }
}
