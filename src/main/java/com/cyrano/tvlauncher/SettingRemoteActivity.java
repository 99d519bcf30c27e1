package com.cyrano.tvlauncher;

import android.app.Activity;

/**
 * The remote-control settings screen opened from SettingsFragment; its title comes from the manifest.
 */
public class SettingRemoteActivity extends Activity {
}
