/*
 * Starts the launcher the way the app starts it and reports what a viewer would see. It prints
 * each visible settings tile's label, screen position and size on standard output, then renders
 * the whole window to a PNG file. Native graphics mode makes Robolectric draw real pixels, which
 * the screenshot needs.
 */
package com.cyrano.tvlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.tvlauncher.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: MyApplication, then the launcher activity, on a 1920x1080 TV screen. Prints the
 * tiles on screen and writes target/launcher.png. Run: mvn -q test -Dtest=LauncherStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = SettingsFragmentTest.fragment(activity);
        // As a remote's first key press does, this leaves touch mode and focuses the first tile.
        settings.icons[0].requestFocusFromTouch();
        // 300 ms of looper time lets the focus animation, the badge and the frame move finish
        // before any position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int[] location = new int[2];
        for (ImageView icon : settings.icons) {
            // isShown skips tiles that are hidden on this page, so only the tiles of the current
            // page are printed.
            if (icon.isShown()) {
                icon.getLocationOnScreen(location);
                // The label is the second child of the tile's parent, the same layout that
                // SettingsFragmentTest.shownWords relies on.
                TextView word = (TextView) ((ViewGroup) icon.getParent()).getChildAt(1);
                System.out.println("tile \"" + word.getText() + "\" at " + location[0] + "," + location[1]
                        + " size " + icon.getWidth() + "x" + icon.getHeight());
            }
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size of the decor view, which covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, the project root under Maven, and the
        // target folder must already exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launcher.png");
    }
}
