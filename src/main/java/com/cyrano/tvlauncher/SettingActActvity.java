package com.cyrano.tvlauncher;

import android.app.Activity;

/**
 * The activities screen opened from SettingsFragment; its title comes from the manifest.
 */
public class SettingActActvity extends Activity {
}
