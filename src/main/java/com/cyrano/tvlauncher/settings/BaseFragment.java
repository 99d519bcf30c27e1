/*
 * Gives each launcher fragment its host activity, application context and screen size in pixels as
 * soon as it is attached. It also fixes the three setup steps that every subclass must supply.
 */
package com.cyrano.tvlauncher.settings;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import com.cyrano.tvlauncher.MainActivity;

/**
 * Base of the launcher's fragments: fills the host and the screen size when attached.
 */
public abstract class BaseFragment extends Fragment {
    protected MainActivity host;
    protected Context appContext;
    protected int screenWidth;
    protected int screenHeight;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the fragment is attached to any activity other
        // than MainActivity.
        host = (MainActivity) activity;
        appContext = activity.getApplicationContext();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    protected abstract void initViews();

    protected abstract void initObjects();

    protected abstract void setListeners();
}
