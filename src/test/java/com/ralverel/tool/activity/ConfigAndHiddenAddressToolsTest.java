/*
 * Runs the network-backed tool screens either against a MockWebServer or with no usable address,
 * and checks how each request ends. Screens that take their address from the config are pointed at
 * the mock server by filling FirstActivity's static lists with line() before they start. The other
 * screens are expected to end their refresh or loading dialog with nothing listed. Helpers drive
 * the shared input dialog and wait for a refresh cycle or for UiUtils' static loading dialog to
 * close. Because that field is static, several tests clear it first so that a dialog left by an
 * earlier test is not taken for this one's.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.Host;
import com.ralverel.tool.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bitmap.UiUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The tools whose service address is hidden (reads "") or comes from the config, an intent or a preference. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAndHiddenAddressToolsTest {

    /**
     * The rule starts a fresh server before each test and shuts it down afterwards; enqueued
     * responses are served in order.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    static <T extends Activity> T start(Class<T> cls) {
        // The explicit intent names the component, so the screen starts as if it were launched
        // from inside the app.
        return Host.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** A config list of one entry whose hidden key ("") holds the address, as the config class parses it. */
    static ArrayList<HashMap<String, Object>> line(String address) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", address);
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(map);
        return list;
    }

    /** Clicks OK in the latest dialog with the input empty, then with text; returns whether the empty click was refused. */
    static boolean enterInDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Toasts are counted before the empty click, so that exactly one new toast while the
        // dialog stays open marks a refusal.
        int toasts = ShadowToast.shownToastCount();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        boolean refused = dialog.isShowing() && ShadowToast.shownToastCount() == toasts + 1;
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the empty click's result is returned; the caller checks what the second click did.
        return refused;
    }

    /** Runs a screen's refresh until it has refreshed and closed again; a request that never ends leaves it refreshing. */
    static void refreshEnds(SmartRefreshLayout srl) throws InterruptedException {
        List<RefreshState> states = new ArrayList<>();
        // The listener is set before waiting; otherwise the change into Refreshing could pass
        // unseen.
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        // Both parts are needed: a recorded Refreshing proves a refresh ran, and None proves it
        // closed again; a screen that never refreshed would also sit at None.
        assertTrue(Host.runUntil(() -> states.contains(RefreshState.Refreshing) && srl.getState() == RefreshState.None, 10_000));
    }

    /** A loading dialog the screen showed for its request, closed again by the request's error path. */
    static void loadingEnds() throws InterruptedException {
        // Null here means no loading dialog was recorded for the screen's request.
        assertNotNull(UiUtils.loadingDialog);
        assertTrue(Host.runUntil(() -> !UiUtils.loadingDialog.isShowing(), 10_000));
    }

    @Test
    public void musicSearchListsTheConfigSourcesSongsAndPlaysOne() throws Exception {
        String song = server.url("/song.mp3").toString();
        // MediaInfo takes the duration (1000 ms) and the preparation delay (0 ms), so the shadow
        // player can prepare and play this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The three responses answer, in order, the search, the first song's lookup ("{}", missing
        // its fields) and the second song's lookup, which holds the playable URL.
        server.enqueue(new MockResponse().setBody("{\"\":{\"\":[{\"\":\"s1\"},{\"\":\"s2\"}]}}"));
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"\":{\"\":{\"\":\"" + song + "\"}}}"));
        FirstActivity.music = line(server.url("/music").toString());
        MusicSearchActivity activity = start(MusicSearchActivity.class);
        // Menu item 0 opens the search input dialog.
        shadowOf(activity).clickMenuItem(0);
        assertTrue(enterInDialog("song"));
        assertTrue(Host.runUntil(() -> activity.binding.rv.getChildCount() == 2, 10_000));
        // takeRequest returns requests in arrival order, so this is the search request carrying
        // the typed word.
        assertEquals("song", server.takeRequest().getRequestUrl().queryParameter(""));

        // A song whose answer lacks its fields closes the loading dialog and plays nothing.
        activity.binding.rv.getChildAt(0).performClick();
        loadingEnds();
        assertEquals("s1", server.takeRequest().getRequestUrl().queryParameter(""));
        // No player was created from the answer that lacked its fields.
        assertNull(activity.mediaPlayer);

        activity.binding.rv.getChildAt(1).performClick();
        // The download card turning visible marks the second song's answer as handled.
        assertTrue(Host.runUntil(() -> activity.binding.downCard.getVisibility() == View.VISIBLE, 10_000));
        assertEquals("s2", server.takeRequest().getRequestUrl().queryParameter(""));
        assertTrue(activity.mediaPlayer.isPlaying());
        assertFalse(UiUtils.loadingDialog.isShowing());
    }

    @Test
    public void vipVideoParsePlaysTheLinkThroughTheConfigsParseLine() throws Exception {
        server.enqueue(new MockResponse().setBody("not a video"));
        // The parse line ends in "url=", so the typed link is appended directly and the request
        // path becomes "/parse?url=v1".
        FirstActivity.movies_api = line(server.url("/parse?url=").toString());
        FirstActivity.movies = line("site");
        VipVideoParseActivity activity = start(VipVideoParseActivity.class);
        // The single "site" entry in the movies list gives one row.
        assertTrue(Host.runUntil(() -> activity.binding.moviesRv.getChildCount() == 1, 5_000));
        int toasts = ShadowToast.shownToastCount();
        activity.binding.button1.performClick();
        // An empty link only raises a toast; the player area stays GONE.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(View.GONE, activity.binding.linear.getVisibility());

        activity.binding.textInputEditText.setText("v1");
        activity.binding.button1.performClick();
        assertEquals(View.VISIBLE, activity.binding.linear.getVisibility());
        // The request leaves off the main thread, so the test waits for the server's count before
        // it takes the request.
        assertTrue(Host.runUntil(() -> server.getRequestCount() == 1, 10_000));
        assertEquals("/parse?url=v1", server.takeRequest().getPath());
    }

    @Test
    public void videoParseTipRequestHasNoAddressAndEndsTheRefresh() throws Exception {
        VideoParseActivity activity = start(VideoParseActivity.class);
        // The tip is saved before the refresh so the test can show that the failed request leaves
        // it unchanged.
        CharSequence tip = activity.binding.tipText.getText().toString();
        refreshEnds(activity.binding.srl);
        assertEquals(tip, activity.binding.tipText.getText().toString());
    }

    @Test
    public void atlasParseListsTheImagesOfTheConfigsParseLine() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":[{\"\":\"a.jpg\"},{\"\":\"b.jpg\"}]}"));
        FirstActivity.atlas_api = line(server.url("/atlas").toString());
        AtlasParseActivity activity = start(AtlasParseActivity.class);
        shadowOf(activity).clickMenuItem(0);
        assertTrue(enterInDialog("album"));
        assertTrue(Host.runUntil(() -> activity.rv.getChildCount() == 2, 10_000));
        assertEquals("album", server.takeRequest().getRequestUrl().queryParameter(""));
        // The floating button shows once images are listed.
        assertEquals(View.VISIBLE, activity.binding.fab.getVisibility());
        assertFalse(UiUtils.loadingDialog.isShowing());
    }

    @Test
    public void wallpaperCategoriesAndCategoryPagesHaveNoAddressAndEndTheRefresh() throws Exception {
        WallpaperOneActivity one = start(WallpaperOneActivity.class);
        refreshEnds(one.binding.srl);
        // A null adapter means the screen never received a list to show.
        assertNull(one.binding.rv.getAdapter());

        // The category is passed to the second screen as a string extra.
        Intent category = new Intent(RuntimeEnvironment.getApplication(), WallpaperTwoActivity.class).putExtra("", "7");
        WallpaperTwoActivity two = Host.start(WallpaperTwoActivity.class, category);
        refreshEnds(two.binding.srl);
        assertNull(two.binding.rv.getAdapter());
    }

    @Test
    public void avatarCategoriesHaveNoAddressAndTheIntentsPageIsListed() throws Exception {
        UiUtils.loadingDialog = null;
        AvatarOneActivity one = start(AvatarOneActivity.class);
        loadingEnds();
        // No tabs were added because the category request returned nothing.
        assertEquals(0, one.binding.tabs.getTabCount());

        server.enqueue(new MockResponse().setBody("abc"));
        // This page's address comes from the intent, so its request reaches the mock server even
        // though the category screen had none.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), AvatarTwoActivity.class).putExtra("", server.url("/avatars").toString());
        AvatarTwoActivity two = Host.start(AvatarTwoActivity.class, page);
        assertTrue(Host.runUntil(() -> two.binding.rv.getChildCount() == 2, 10_000));
        assertEquals("/avatars", server.takeRequest().getPath());
        assertFalse(UiUtils.loadingDialog.isShowing());
    }

    @Test
    public void sgameImagesHaveNoAddressAndEndTheRefresh() throws Exception {
        SgameImageActivity activity = start(SgameImageActivity.class);
        refreshEnds(activity.binding.srl);
        assertNull(activity.binding.rv.getAdapter());
    }

    @Test
    public void sgameQueryListHasNoAddressAndEndsTheRefresh() throws Exception {
        SgameQueryActivity activity = start(SgameQueryActivity.class);
        refreshEnds(activity.binding.srl);
        assertNull(activity.binding.rv.getAdapter());
    }

    @Test
    public void abbreviationRefusesAnEmptyWordAndItsLookupHasNoAddress() throws Exception {
        UiUtils.loadingDialog = null;
        AbbreviationActivity activity = start(AbbreviationActivity.class);
        // The search action is the text input layout's end icon, looked up by Material's id.
        View search = activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        int toasts = ShadowToast.shownToastCount();
        search.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Still null: the empty word is refused before any loading dialog is shown.
        assertNull(UiUtils.loadingDialog);

        activity.binding.textInputEditText.setText("abc");
        search.performClick();
        loadingEnds();
        assertNull(activity.binding.rv.getAdapter());
    }

    @Test
    public void historyHasNoAddressAndClosesItsLoadingDialog() throws Exception {
        UiUtils.loadingDialog = null;
        HistoryActivity activity = start(HistoryActivity.class);
        loadingEnds();
        assertNull(activity.binding.rv.getAdapter());
    }

    @Test
    public void newsHasNoAddressAndItsRefreshButtonAsksAgain() throws Exception {
        UiUtils.loadingDialog = null;
        NewsActivity activity = start(NewsActivity.class);
        loadingEnds();
        // The button repeats the request, which opens a new loading dialog that must also close.
        activity.binding.button.performClick();
        loadingEnds();
        assertEquals("", activity.binding.text.getText().toString());
    }
}
