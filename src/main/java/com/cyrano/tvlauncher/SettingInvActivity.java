package com.cyrano.tvlauncher;

import android.app.Activity;

/**
 * The invitation screen opened from SettingsFragment; its title comes from the manifest.
 */
public class SettingInvActivity extends Activity {
}
