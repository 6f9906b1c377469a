/*
 * Runs SniffingActivity under Robolectric against a local MockWebServer. The first test loads a
 * page address, then hands three subresource requests straight to the WebView's client as if the
 * page had made them. It checks that all three reach activity.imageList and that the server's
 * first request is for the address with no extension. It then opens the first row's dialog and
 * drives its copy, open and download buttons. The second test checks that the WebView may start
 * media without a user gesture.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.ralverel.tool.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SniffingActivityTest {

    /**
     * As a JUnit rule, the server starts before each test and shuts down after it, so each test
     * gets fresh addresses and an empty request queue.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    /** A subresource request as the WebView hands it to its client. */
    static WebResourceRequest request(String url) {
        // Each request is a non-main-frame GET with no headers, gesture or redirect, so it looks
        // like a resource the page fetches rather than a navigation.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void pageResourcesAreFoundListedAndCanBeCopiedAndDownloaded() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "video/mp4").setBody("stream"));
        String page = server.url("/page").toString();
        // Two addresses end in a file extension and one does not, which is what separates /play
        // from the others.
        String[] resources = {server.url("/cover.jpg").toString(), server.url("/song.mp3").toString(), server.url("/play").toString()};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SniffingActivity.class).putExtra("", page);
        SniffingActivity activity = Host.start(SniffingActivity.class, intent);
        WebView webView = activity.videoSniffer.agentWeb.getWebCreator().getWebView();
        // ShadowWebView records each loadUrl, so this proves the extra's address reached the
        // loader unchanged.
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // The WebView reports the page's requests to its client; the address without a known name is fetched.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        for (String resource : resources) {
            // The returned response is ignored; the calls matter only for what the activity
            // records from them.
            client.shouldInterceptRequest(webView, request(resource));
        }
        // The page is reported finished only after all requests, in the order a real page load
        // would follow.
        client.onPageFinished(webView, page);
        // The kinds' names are hidden (read empty), so every resource is sorted into the first list.
        ArrayList<String> found = new ArrayList<>();
        // The wait needs exactly three entries, so an address that was added twice would make it
        // time out and fail.
        assertTrue(Host.runUntil(() -> activity.imageList.size() == 3, 30_000));
        // Items are raw HashMaps, so each entry's address is cast to String when it is read.
        for (Object item : activity.imageList) found.add((String) ((HashMap) item).get(""));
        assertTrue(found.containsAll(java.util.Arrays.asList(resources)));
        // takeRequest blocks until the server has a request, then returns the first one it
        // received.
        assertEquals("/play", server.takeRequest().getPath());

        // An item's dialog: copy puts its address on the clipboard, open shows it, download hands it to Aria.
        Host.runUntil(() -> activity.binding.imageRv.getChildCount() == 3, 2_000);
        // Clicking position 0 and then comparing with found.get(0) relies on imageList and the
        // adapter sharing one order.
        activity.binding.imageRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling the main looper runs the work the click posted, which shows the actions dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        actions.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(found.get(0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The positive button opens the address; the latest dialog must then be a different one,
        // which shows a new dialog replaced it.
        actions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(actions, ShadowDialog.getLatestDialog());
        // The first dialog's negative button is still clicked after a newer dialog has appeared.
        actions.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // getTaskList can be null before any task exists, so it is checked before it is streamed.
        assertTrue(Host.runUntil(() -> Aria.download(activity).getTaskList() != null
                && Aria.download(activity).getTaskList().stream().anyMatch(e -> e.getUrl().equals(found.get(0))), 10_000));
    }

    @Test
    public void theHiddenPagePlaysMediaWithoutAGesture() {
        // about:blank makes no request, so this test needs no queued response.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SniffingActivity.class).putExtra("", "about:blank");
        SniffingActivity activity = Host.start(SniffingActivity.class, intent);
        WebView webView = activity.videoSniffer.agentWeb.getWebCreator().getWebView();
        // A player that asks for its stream only once it plays must be able to start on its own.
        assertFalse(webView.getSettings().getMediaPlaybackRequiresUserGesture());
    }
}
