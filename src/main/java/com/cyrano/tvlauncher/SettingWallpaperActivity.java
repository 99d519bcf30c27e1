package com.cyrano.tvlauncher;

import android.app.Activity;

/**
 * The wallpaper settings screen opened from SettingsFragment; its title comes from the manifest.
 */
public class SettingWallpaperActivity extends Activity {
}
