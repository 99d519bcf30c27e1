package com.cyrano.tvlauncher;

import android.app.Activity;

/**
 * The player settings screen opened from SettingsFragment; its title comes from the manifest.
 */
public class SettingPlayActivity extends Activity {
}
