/*
 * Prepares the app before any activity runs: it sets up the Universal Image Loader singleton with
 * default settings and the Volley loader in ImageLoaderProvider. It also keeps the key of the
 * playing program, which program lists compare their rows against.
 */
package com.cyrano.tvlauncher.application;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's start: sets up both image loaders and holds the key of the program now playing.
 */
public class MyApplication extends Application {
    /**
     * Channel, time and name of the playing program joined with no separator.
     */
    private String currentProgramKey;

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ImageLoaderProvider.init(this);
    }

    public String getCurrentProgramKey() {
        return currentProgramKey;
    }

    public void setCurrentProgramKey(String currentProgramKey) {
        this.currentProgramKey = currentProgramKey;
    }
}
