/*
 * Holds list positions as static fields, which the live player's channel lists read to colour
 * their rows; because they are static, they keep their values across instances until something
 * resets them.
 */
package com.cyrano.tvlauncher.vod;

import android.app.Activity;

/**
 * The live player; only the list positions that its channel lists colour are part of this project.
 */
public class LivePlayerActivity extends Activity {
    public static int channelPosition;
    public static int selectedChannelPosition;
    public static int listType1Position;
    public static int listType2Position;
    public static int listType3Position;
    public static int listType4Position;
    public static int listType5Position;
}
