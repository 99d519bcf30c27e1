package com.cyrano.tvlauncher;

import android.app.Activity;

/**
 * The about screen opened from SettingsFragment; its title comes from the manifest.
 */
public class AboutActivity extends Activity {
}
