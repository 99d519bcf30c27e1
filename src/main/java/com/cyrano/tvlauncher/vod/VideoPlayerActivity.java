/*
 * Holds list positions as static fields, which the video player's episode lists read to colour
 * their rows; because they are static, they keep their values across activity instances until
 * something resets them.
 */
package com.cyrano.tvlauncher.vod;

import android.app.Activity;

/**
 * The video player; only the list positions that its episode lists colour are part of this
 * project.
 */
public class VideoPlayerActivity extends Activity {
    public static int videoPosition;
    public static int listType1Position;
    public static int listType2Position;
    public static int listType3Position;
    public static int listType4Position;
    public static int listType5Position;
    public static int listType6Position;
    public static int listType7Position;
}
