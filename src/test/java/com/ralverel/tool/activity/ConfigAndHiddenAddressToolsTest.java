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

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The tools whose service address is hidden (reads "") or comes from the config, an intent or a preference. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAndHiddenAddressToolsTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    static <T extends Activity> T start(Class<T> cls) {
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
        int toasts = ShadowToast.shownToastCount();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        boolean refused = dialog.isShowing() && ShadowToast.shownToastCount() == toasts + 1;
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return refused;
    }

    @Test
    public void musicSearchListsTheConfigSourcesSongsAndPlaysOne() throws Exception {
        String song = server.url("/song.mp3").toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(1000, 0));
        server.enqueue(new MockResponse().setBody("{\"\":{\"\":[{\"\":\"s1\"},{\"\":\"s2\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"\":{\"\":{\"\":\"" + song + "\"}}}"));
        FirstActivity.music = line(server.url("/music").toString());
        MusicSearchActivity activity = start(MusicSearchActivity.class);
        shadowOf(activity).clickMenuItem(0);
        assertTrue(enterInDialog("song"));
        assertTrue(Host.runUntil(() -> activity.binding.rv.getChildCount() == 2, 10_000));
        assertEquals("song", server.takeRequest().getRequestUrl().queryParameter(""));

        activity.binding.rv.getChildAt(1).performClick();
        assertTrue(Host.runUntil(() -> activity.binding.downCard.getVisibility() == View.VISIBLE, 10_000));
        assertEquals("s2", server.takeRequest().getRequestUrl().queryParameter(""));
        assertTrue(activity.mediaPlayer.isPlaying());
        assertFalse(UiUtils.loadingDialog.isShowing());
    }
}
