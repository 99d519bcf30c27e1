package com.cyrano.tvlauncher;

import android.app.Activity;

/**
 * The other settings screen opened from SettingsFragment; its title comes from the manifest.
 */
public class OtherActivity extends Activity {
}
