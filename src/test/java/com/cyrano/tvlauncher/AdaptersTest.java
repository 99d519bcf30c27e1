/*
 * Tests each list adapter under Robolectric by mounting it in a real ListView or GridView inside
 * MainActivity. The main looper then runs so rows are laid out, and the tests read row views by
 * id. Images are written as PNG files to a temporary folder, each with a distinct width that
 * identifies it, and awaitBitmap polls until the bitmap of the expected width shows. Static player
 * and channel state is set before a list is shown, because rows are bound during that layout pass.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.tvlauncher.adapter.AppAlbumAdapter;
import com.cyrano.tvlauncher.adapter.PosterAdapter;
import com.cyrano.tvlauncher.adapter.StationAdapter;
import com.cyrano.tvlauncher.adapter.WallpaperAdapter;
import com.cyrano.tvlauncher.application.ImageLoaderProvider;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.dao.bean.AppInfo;
import com.cyrano.tvlauncher.domain.TVStationInfo;
import com.cyrano.tvlauncher.domain.WallpaperInfo;
import com.cyrano.tvlauncher.tvback.TVBackActivity;
import com.cyrano.tvlauncher.tvback.adapter.ChannelAdapter;
import com.cyrano.tvlauncher.tvback.adapter.ProgramAdapter;
import com.cyrano.tvlauncher.tvback.domain.ChannelInfo;
import com.cyrano.tvlauncher.tvback.domain.ProgramInfo;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.vod.LivePlayerActivity;
import com.cyrano.tvlauncher.vod.VideoPlayerActivity;
import com.cyrano.tvlauncher.vod.adapter.ChannelListAdapter;
import com.cyrano.tvlauncher.vod.adapter.EpisodeListAdapter;
import com.cyrano.tvlauncher.vod.adapter.SelectableStringAdapter;
import com.cyrano.tvlauncher.vod.adapter.StringAdapter;
import com.cyrano.tvlauncher.vod.adapter.VodCardAdapter;
import com.cyrano.tvlauncher.vod.adapter.VodDataAdapter;
import com.cyrano.tvlauncher.vod.adapter.VodSimpleAdapter;
import com.cyrano.tvlauncher.vod.adapter.VodUrlAdapter;
import com.cyrano.tvlauncher.vod.db.Album;
import com.cyrano.tvlauncher.vod.domain.VideoInfo;
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;
import com.cyrano.tvlauncher.vod.domain.VodUrlList;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * TemporaryFolder gives each test an empty directory, deleted afterwards, which holds the test
     * images and serves as the content server's root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void startApp() {
        // setup() drives the activity through create, start, resume and visible, so the layout and
        // the settings fragment exist before any list is added.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sets the adapter on the list view in the app's activity, as its screens do, and lays it out. */
    private <V extends AbsListView> V show(V list, ListAdapter adapter) {
        // addContentView lays the list over the existing layout at full size. Idling the main
        // looper then runs the pending layout pass; without it no rows exist yet and getChildAt
        // returns null.
        list.setAdapter(adapter);
        activity.addContentView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Most adapters here are checked in a ListView; only the poster adapter needs a GridView.
     */
    private ListView list(ListAdapter adapter) {
        return show(new ListView(activity), adapter);
    }

    /**
     * getChildAt counts only laid-out rows, so row means a visible position; every row of these
     * short, full-size lists fits on screen.
     */
    private static <V extends View> V view(AbsListView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /**
     * Fails with ClassCastException when the view with that id is not a TextView, which catches a
     * row bound with the wrong layout.
     */
    private static String text(AbsListView list, int row, int id) {
        return ((TextView) view(list, row, id)).getText().toString();
    }

    private int color(AbsListView list, int row, int id) {
        return ((TextView) view(list, row, id)).getCurrentTextColor();
    }

    /**
     * Resolves a colour resource to the same ARGB int that getCurrentTextColor returns, so
     * expected and actual colours compare as plain ints.
     */
    private int color(int colorRes) {
        return activity.getResources().getColor(colorRes);
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was created from, so a test
     * can check which icon was set without comparing pixels.
     */
    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Writes a PNG of that width into the test's folder; returns its path there. */
    private String image(String path, int width) throws IOException {
        // The image is width by 3 pixels; only the width matters, because awaitBitmap identifies
        // the decoded image by its width. mkdirs creates subfolders such as logo or skin, which
        // the content server then serves by relative path.
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        return path;
    }

    private String imageUri(String name, int width) throws IOException {
        return "file://" + new File(folder.getRoot(), image(name, width)).getAbsolutePath();
    }

    /** Runs the main looper until the view shows a bitmap of that width, for about 8 s at most. */
    private static void awaitBitmap(ImageView view, int width) throws InterruptedException {
        // Each pass sleeps 50 ms of real time so loader threads can decode, then advances the
        // looper clock by 100 ms so that posted results are delivered. The 80 passes come to about
        // 4 s of real sleep and 8 s of looper time.
        for (int i = 0; i < 80 && bitmapWidth(view) != width; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // When the image never arrived, the failure message reports the last width seen, which is
        // -1 if no bitmap drawable was shown.
        assertEquals(width, bitmapWidth(view));
    }

    private static int bitmapWidth(ImageView view) {
        // Any drawable that is not a BitmapDrawable, including a null or a colour placeholder,
        // gives -1, so a placeholder can never match a real image width.
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    @Test
    public void appAlbumAdapterShowsAppsOrAlbums() throws Exception {
        // A ColorDrawable is passed straight through, so assertSame shows that the adapter sets
        // the app's own icon object on the row.
        Drawable icon = new ColorDrawable(Color.RED);
        // The last argument true selects app rows with the five_ ids; the album list below passes
        // false and gets rows with the three_ ids.
        ListView apps = list(new AppAlbumAdapter<AppInfo>(activity, Arrays.asList(
                new AppInfo(icon, "Video", "com.example.video")), ImageLoader.getInstance(), true));
        // An app row shows the icon, the app name and the package name in its three views.
        assertSame(icon, ((ImageView) view(apps, 0, R.id.five_img)).getDrawable());
        assertEquals("Video", text(apps, 0, R.id.five_name));
        assertEquals("com.example.video", text(apps, 0, R.id.five_title));

        // The second album has an empty picture URI, so the list also holds a row with nothing to
        // load; only the first row's image is awaited.
        AppAlbumAdapter<Album> adapter = new AppAlbumAdapter<Album>(activity, Arrays.asList(
                new Album(imageUri("album.png", 6), "Saved", "12 episodes"),
                new Album("", "Other", "1 episode")), ImageLoader.getInstance(), false);
        ListView albums = list(adapter);
        assertEquals("Saved", text(albums, 0, R.id.three_name));
        assertEquals("12 episodes", text(albums, 0, R.id.three_number));
        // The album poster comes through the Universal Image Loader from the file URI; a width of
        // 6 identifies album.png.
        awaitBitmap(view(albums, 0, R.id.three_img), 6);

        // Index 2 is past the end of the two-item list; the count stays 2 and no exception is
        // thrown, so removeItem ignores an index that is out of range.
        adapter.removeItem(2);
        assertEquals(2, adapter.getCount());
        // Removing index 0 shifts Other down to position 0.
        adapter.removeItem(0);
        assertEquals("Other", ((Album) adapter.getItem(0)).getAlbumTitle());
        // clear leaves the adapter empty.
        adapter.clear();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void posterAdapterLoadsEachPoster() throws Exception {
        // Each grid cell is itself the ImageView, which is why child 0 is cast directly rather
        // than searched by id.
        GridView grid = show(new GridView(activity), new PosterAdapter(activity, Arrays.asList(
                new VodDataInfo(imageUri("poster.png", 7), "Film", "HD", "8"))));
        awaitBitmap((ImageView) grid.getChildAt(0), 7);
    }

    @Test
    public void stationAndWallpaperAdaptersFetchFromTheContentServer() throws Exception {
        // The server serves files from the temporary folder, so the relative paths written by
        // image() below are exactly what it returns; the bitmaps awaited here can only come from
        // it.
        ContentServer server = new ContentServer(folder.getRoot().toPath());
        // The finally block stops the server even when an await fails, so the server does not
        // outlive the test.
        try {
            // The station adapter is given the shared Volley loader from ImageLoaderProvider,
            // which MyApplication set up when Robolectric created the application.
            ListView stations = list(new StationAdapter(activity, Arrays.asList(
                    new TVStationInfo(image("logo/one.png", 5))), ImageLoaderProvider.getImageLoader()));
            // The wait ends when the 5-pixel-wide logo/one.png arrives from the server.
            awaitBitmap((ImageView) stations.getChildAt(0), 5);

            // The wallpaper adapter receives no loader from the test, unlike the station adapter.
            ListView wallpapers = list(new WallpaperAdapter(activity, Arrays.asList(
                    new WallpaperInfo(image("skin/blue.png", 4)))));
            awaitBitmap((ImageView) wallpapers.getChildAt(0), 4);
            // The adapter logs the URL it requests under the tag wallpaper; its first entry must
            // be the base URL followed directly by the skin path.
            assertEquals(Constant.HEARD_URL + "skin/blue.png",
                    ShadowLog.getLogsForTag("wallpaper").get(0).msg);
        } finally {
            server.stop();
        }
    }

    @Test
    public void channelAdapterShowsChannelNames() {
        ListView list = list(new ChannelAdapter(activity, new ArrayList<ChannelInfo>(Arrays.asList(
                new ChannelInfo("News"), new ChannelInfo("Sport")))));
        // Row 1 showing the second name confirms that rows follow the list's order.
        assertEquals("Sport", text(list, 1, R.id.ch_nameText));
    }

    @Test
    public void programAdapterMarksThePlayingProgram() {
        // A program row counts as playing when currentChannel, its time and its name joined
        // together equal the application's key: CH1 + 20:00 + News gives CH120:00News, which
        // matches row 0 only.
        TVBackActivity.currentChannel = "CH1";
        ((MyApplication) activity.getApplication()).setCurrentProgramKey("CH120:00News");
        ListView list = list(new ProgramAdapter(activity, new ArrayList<ProgramInfo>(Arrays.asList(
                new ProgramInfo("News", "20:00"), new ProgramInfo("Weather", "20:30")))));
        // The playing row's name gains padding and a fixed suffix, and its status icon switches
        // from arrow to volume_mute.
        assertEquals("News      （再次点击全屏显示）", text(list, 0, R.id.pro_nameText));
        assertEquals(R.drawable.volume_mute, drawableRes(view(list, 0, R.id.pro_statusIcon)));
        // Row 1 is not playing, so it keeps its plain name and the arrow icon; its time shows as
        // given.
        assertEquals("20:30", text(list, 1, R.id.pro_timeText));
        assertEquals("Weather", text(list, 1, R.id.pro_nameText));
        assertEquals(R.drawable.arrow, drawableRes(view(list, 1, R.id.pro_statusIcon)));
    }

    @Test
    public void channelListAdapterColoursRowsFromThePlayerPositions() {
        ArrayList<VideoInfo> channels = new ArrayList<VideoInfo>();
        for (String title : new String[] {"One", "Two", "Three"}) {
            VideoInfo info = new VideoInfo();
            info.title = title;
            channels.add(info);
        }
        // Here position 1 is the playing channel and position 2 the selected one; rows read these
        // statics while being bound during the layout in show, so both are set first.
        LivePlayerActivity.channelPosition = 1;
        LivePlayerActivity.selectedChannelPosition = 2;
        // With type 0 and true, both the playing row and the selected row take channel_color, and
        // every other row stays gray_color.
        ListView list = list(new ChannelListAdapter<VideoInfo>(activity, channels, 0, true));
        assertEquals("Two", text(list, 1, R.id.channel_title));
        assertEquals(color(R.color.gray_color), color(list, 0, R.id.channel_title));
        assertEquals(color(R.color.channel_color), color(list, 1, R.id.channel_title));
        assertEquals(color(R.color.channel_color), color(list, 2, R.id.channel_title));

        // A type list with only highlightSelected keeps position 0 from the first pass.
        LivePlayerActivity.listType2Position = 1;
        ListView types = list(new ChannelListAdapter<String>(activity, Arrays.asList("All", "Film"),
                2, false, true, false));
        assertEquals(color(R.color.channel_color), color(types, 0, R.id.channel_title));
        assertEquals(color(R.color.gray_color), color(types, 1, R.id.channel_title));
    }

    @Test
    public void episodeListAdapterColoursTheCurrentEpisode() {
        // With type 3, the static listType3Position of 1 marks the second episode as current; its
        // row takes channel_color and the others stay gray.
        VideoPlayerActivity.listType3Position = 1;
        ListView list = list(new EpisodeListAdapter<String>(activity,
                Arrays.asList("Episode 1", "Episode 2", "Episode 3"), 3, true));
        assertEquals("Episode 2", text(list, 1, R.id.channel_title));
        assertEquals(color(R.color.gray_color), color(list, 0, R.id.channel_title));
        assertEquals(color(R.color.channel_color), color(list, 1, R.id.channel_title));
    }

    @Test
    public void selectableStringAdapterMarksTheSelectedRow() {
        SelectableStringAdapter adapter = new SelectableStringAdapter(activity, Arrays.asList("All", "News"));
        ListView list = list(adapter);
        // setSelectedPosition only changes adapter state; idling runs the relayout it triggers, so
        // the rows show the new selection before they are read.
        adapter.setSelectedPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("News", text(list, 1, R.id.tv_channel_type_item));
        // The selected row carries both a visible marker and a background; every other row has a
        // GONE marker and no background at all.
        assertEquals(View.VISIBLE, view(list, 1, R.id.tv_channel_type_select).getVisibility());
        assertNotNull(list.getChildAt(1).getBackground());
        assertEquals(View.GONE, view(list, 0, R.id.tv_channel_type_select).getVisibility());
        assertNull(list.getChildAt(0).getBackground());
    }

    @Test
    public void stringAdapterShowsStrings() {
        ListView list = list(new StringAdapter(activity, Arrays.asList("Drama", "Comedy")));
        // Row 1 holding Comedy confirms that strings bind in list order.
        assertEquals("Comedy", text(list, 1, R.id.string_item_title));
    }

    /**
     * Shared checks for the two large-card adapters: the text bindings, the score hidden when it
     * is empty, and the poster loaded from its URI.
     */
    private void assertLargeCards(BaseAdapter adapter) throws InterruptedException {
        ListView list = list(adapter);
        // The title shows in the view with id state and the state in the one with id title.
        assertEquals("Film", text(list, 0, R.id.state));
        assertEquals("HD", text(list, 0, R.id.title));
        assertEquals("8.5", text(list, 0, R.id.score));
        // Row 1's score is an empty string, so its score view is GONE rather than showing blank
        // text.
        assertEquals(View.GONE, view(list, 1, R.id.score).getVisibility());
        // The width of 8 identifies card.png, written by films().
        awaitBitmap(view(list, 0, R.id.poster), 8);
    }

    /**
     * Builds a fresh list on every call, so each adapter gets its own ArrayList and updateData on
     * one cannot affect another. card.png is rewritten each time with the same width.
     */
    private ArrayList<VodDataInfo> films() throws IOException {
        return new ArrayList<VodDataInfo>(Arrays.asList(
                new VodDataInfo(imageUri("card.png", 8), "Film", "HD", "8.5"),
                new VodDataInfo("", "Other", "SD", "")));
    }

    @Test
    public void vodCardAndDataAdaptersShowLargeCardsAndSwapTheirList() throws Exception {
        VodCardAdapter cards = new VodCardAdapter(activity, films(), ImageLoader.getInstance());
        assertLargeCards(cards);
        // updateData accepts null and afterwards reports a count of zero instead of throwing.
        cards.updateData(null);
        assertEquals(0, cards.getCount());

        VodDataAdapter data = new VodDataAdapter(activity, films(), ImageLoader.getInstance());
        assertLargeCards(data);
        // subList(1, 2) holds only Other; copying it into a new ArrayList makes the adapter's list
        // independent of the source list.
        data.updateData(new ArrayList<VodDataInfo>(films().subList(1, 2)));
        assertEquals("Other", ((VodDataInfo) data.getItem(0)).getTitle());
    }

    @Test
    public void vodSimpleAdapterShowsSmallCards() throws Exception {
        // The second film has a null score, unlike the empty string in films(), which checks that
        // the small card also hides its score for null.
        ListView list = list(new VodSimpleAdapter(activity, new ArrayList<VodDataInfo>(Arrays.asList(
                new VodDataInfo(imageUri("small.png", 9), "Film", "HD", "7"),
                new VodDataInfo("", "Other", "SD", null))), ImageLoader.getInstance()));
        assertEquals("Film", text(list, 0, R.id.small_title));
        assertEquals("7", text(list, 0, R.id.small_score));
        assertEquals(View.GONE, view(list, 1, R.id.small_score).getVisibility());
        // The width of 9 identifies small.png.
        awaitBitmap(view(list, 0, R.id.small_poster), 9);
    }

    @Test
    public void vodUrlAdapterShowsUrlsInEitherLayoutAndSwapsItsList() {
        // Mode 0 rows are bare TextViews with the default top-start gravity; mode 1 centres their
        // text.
        ListView first = list(new VodUrlAdapter(activity, Arrays.asList(new VodUrlList("Line 1")), 0));
        assertEquals(Gravity.TOP | Gravity.START, ((TextView) first.getChildAt(0)).getGravity());
        VodUrlAdapter adapter = new VodUrlAdapter(activity, Arrays.asList(new VodUrlList("Line 1")), 1);
        ListView second = list(adapter);
        assertEquals(Gravity.CENTER, ((TextView) second.getChildAt(0)).getGravity());
        // setUrlList replaces the whole list. After idling, the second list shows two rows;
        // findViewById on a row returns the row itself, since the row carries the id
        // video_url_item.
        adapter.setUrlList(Arrays.asList(new VodUrlList("Line 2"), new VodUrlList("Line 3")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Line 3", text(second, 1, R.id.video_url_item));
    }
}
