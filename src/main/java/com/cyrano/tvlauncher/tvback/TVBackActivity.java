package com.cyrano.tvlauncher.tvback;

import android.app.Activity;

/**
 * The TV playback screen; only its current channel is part of this project.
 */
public class TVBackActivity extends Activity {
    /**
     * Name of the channel whose programs are listed.
     */
    public static String currentChannel;
}
