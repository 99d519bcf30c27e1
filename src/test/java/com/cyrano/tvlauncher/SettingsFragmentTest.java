/*
 * Tests SettingsFragment through MainActivity. It checks which tiles each page shows, how focus
 * scales a tile and moves the shared frame, which screen each tile opens, and how the fragment
 * survives being detached and attached again. Every test first writes Settings_page and login_type
 * to the default preferences, because what the fragment shows and opens depends on them.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.tvlauncher.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    static MainActivity start(int page, int loginType) {
        // commit rather than apply writes synchronously, so both values are stored before
        // buildActivity creates the fragment.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("Settings_page", page).putInt("login_type", loginType).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SettingsFragment fragment(MainActivity activity) {
        // MainActivity.onCreate added the fragment to fragment_container, so it is found by that
        // container id.
        return (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /** The words of the tiles on screen, in the order of SettingsFragment.icons. */
    static List<String> shownWords(MainActivity activity) {
        List<String> words = new ArrayList<String>();
        for (ImageView icon : fragment(activity).icons) {
            // Tiles hidden on the page fail isShown and are left out; each label is the second
            // child of its tile's parent.
            if (icon.isShown()) {
                words.add(((TextView) ((ViewGroup) icon.getParent()).getChildAt(1)).getText().toString());
            }
        }
        return words;
    }

    /**
     * Samples the tile's running animation at the current animation clock and returns matrix entry
     * 0, the x scale. Once the animation has ended, fill-after keeps its end scale, so the value
     * read is the final one.
     */
    private static float scaleOf(View view) {
        Transformation transformation = new Transformation();
        view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[0];
    }

    /** Clicks every tile; screens[i] is the screen that tile i opens, null for none. */
    private static void assertOpens(MainActivity activity, Class<?>... screens) {
        for (int i = 0; i < screens.length; i++) {
            fragment(activity).icons[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked on
            // its own, and a tile that starts nothing yields null.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull("tile " + i, next);
            } else {
                assertEquals("tile " + i, screens[i].getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void eachPageShowsItsTiles() {
        // Page 0 shows all eight tiles, in icons order.
        assertEquals(Arrays.asList("Remote control", "Invitation", "Player", "Clear cache",
                "Wallpaper", "Other", "Activities", "About"), shownWords(start(0, 0)));
        // Page 1 leaves only four of those tiles shown.
        assertEquals(Arrays.asList("Player", "Clear cache", "Activities", "About"),
                shownWords(start(1, 0)));
    }

    @Test
    public void focusScalesTheTileShowsItsBadgeAndMovesTheFrame() {
        MainActivity activity = start(0, 0);
        ImageView player = fragment(activity).icons[2];
        View badge = activity.findViewById(R.id.ivBadgePlayer_setting);
        player.requestFocus();
        // Right after requestFocus the badge is still GONE; it appears only after the focus
        // animation has had time to run.
        assertEquals(View.GONE, badge.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 1.1 is the focused scale; moving focus to the next tile below scales this tile back to
        // 1.0.
        assertEquals(1.1f, scaleOf(player), 0.001f);
        assertEquals(View.VISIBLE, activity.focusFrame.getVisibility());
        // On the test's default screen, focusing tile 2 places the frame at 787, 340 and makes it
        // 23 pixels wider than the tile.
        assertEquals(787f, activity.focusFrame.getX(), 0f);
        assertEquals(340f, activity.focusFrame.getY(), 0f);
        assertEquals(player.getWidth() + 23, activity.focusFrame.getLayoutParams().width);

        fragment(activity).icons[3].requestFocus();
        // Losing focus hides the badge at once, before any idling.
        assertEquals(View.GONE, badge.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1.0f, scaleOf(player), 0.001f);
    }

    /**
     * The qualifiers give a 640x360 dp screen at xhdpi, which is 1280x720 pixels. On it, the frame
     * for tile 7 sits at 893, 402 and is 15 pixels taller than the tile.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xlarge-land-television-xhdpi")
    public void smallScreenUsesTheSmallFramePositions() {
        MainActivity activity = start(0, 0);
        ImageView info = fragment(activity).icons[7];
        info.requestFocus();
        assertEquals(893f, activity.focusFrame.getX(), 0f);
        assertEquals(402f, activity.focusFrame.getY(), 0f);
        assertEquals(info.getHeight() + 15, activity.focusFrame.getLayoutParams().height);
    }

    @Test
    public void pageZeroTilesOpenTheirScreens() {
        // A login_type of 2 lets tile 1 open its screen; with any other value it shows a notice
        // instead, as the next test checks.
        assertOpens(start(0, 2), SettingRemoteActivity.class, SettingInvActivity.class,
                SettingPlayActivity.class, ClearActivity.class, SettingWallpaperActivity.class,
                OtherActivity.class, SettingActActvity.class, AboutActivity.class);
    }

    @Test
    public void vdTileShowsTheRouteNoticeUnlessLoginTypeIsTwo() {
        MainActivity activity = start(0, 1);
        // With login_type 1 the click starts nothing and shows a toast whose view is a TextView
        // holding route_notice, the form that ToastUtils builds.
        fragment(activity).icons[1].performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView notice = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.route_notice), notice.getText().toString());
    }

    @Test
    public void pageOneTilesOpenTheirRemappedScreens() {
        // On page 1 the even-numbered tiles open the four screens shown, and the odd-numbered
        // tiles open nothing.
        assertOpens(start(1, 2), SettingPlayActivity.class, null, ClearActivity.class, null,
                SettingActActvity.class, null, AboutActivity.class, null);
    }

    @Test
    public void creatingTheViewAgainReturnsTheKeptRootAndDetachRuns() {
        MainActivity activity = start(0, 0);
        SettingsFragment fragment = fragment(activity);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The support library wraps the fragment's root in a frame of its own.
        View root = ((ViewGroup) fragment.getView()).getChildAt(0);
        // executePendingTransactions runs each commit at once; detaching destroys the fragment's
        // view hierarchy, and attaching builds it again through onCreateView.
        manager.beginTransaction().detach(fragment).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().attach(fragment).commit();
        manager.executePendingTransactions();
        // The same root instance comes back, so onCreateView returns the root it kept rather than
        // inflating a new one, and all eight tiles still show.
        assertSame(root, ((ViewGroup) fragment.getView()).getChildAt(0));
        assertEquals(8, shownWords(activity).size());

        // The child fragment manager is created before the removal, so the removal's detach step
        // runs while one exists.
        fragment.getChildFragmentManager();
        manager.beginTransaction().remove(fragment).commit();
        manager.executePendingTransactions();
        // isAdded being false confirms that the fragment was removed and detached without an
        // exception.
        assertFalse(fragment.isAdded());
    }
}
