package com.cyrano.tvlauncher;

import android.app.Activity;

/**
 * The clear-cache screen opened from SettingsFragment; its title comes from the manifest.
 */
public class ClearActivity extends Activity {
}
