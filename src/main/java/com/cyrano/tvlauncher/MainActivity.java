/*
 * Hosts the launcher's settings screen and the single focus frame that tiles move around as focus
 * changes. onCreate inflates the layout, keeps the frame view and adds SettingsFragment only on a
 * fresh start. setFocusFrame resizes and moves that frame, so it can only run after onCreate has
 * set focusFrame.
 */
package com.cyrano.tvlauncher;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.cyrano.tvlauncher.settings.SettingsFragment;

/**
 * The launcher's start: shows SettingsFragment and holds the focus frame that its tiles move.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Hidden until a tile takes focus.
     */
    public View focusFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        focusFrame = findViewById(R.id.focus_frame);
        // On a restore the fragment manager re-adds the saved fragment itself, so adding it here
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new SettingsFragment()).commit();
        }
    }

    /**
     * Sizes the focus frame and moves its top left corner to x, y.
     */
    public void setFocusFrame(int width, int height, float x, float y) {
        ViewGroup.LayoutParams params = focusFrame.getLayoutParams();
        params.width = width;
        params.height = height;
        focusFrame.setLayoutParams(params);
        focusFrame.setX(x);
        focusFrame.setY(y);
    }
}
