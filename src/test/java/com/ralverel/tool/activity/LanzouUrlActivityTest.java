package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralverel.tool.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bitmap.UiUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LanzouUrlActivityTest {

    /**
     * The rule starts a fresh server before each test and shuts it down afterwards.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    @Test
    public void sharePageIsLoadedAndItsDownloadAddressCaught() throws Exception {
        // The page's body is an address ending in "next=". Two copies joined end to end give the
        // address the WebView is expected to load.
        String part = server.url("/file?next=").toString();
        server.enqueue(new MockResponse().setBody(part));
        LanzouUrlActivity activity = Host.start(LanzouUrlActivity.class, new Intent(RuntimeEnvironment.getApplication(), LanzouUrlActivity.class));
        activity.binding.textInputEditText.setText(server.url("/share").toString());
        // The text field's end icon starts the lookup; the loading dialog stays up until the
        // download is caught.
        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertTrue(UiUtils.loadingDialog.isShowing());

        // The address's two parts are cut from the page between hidden marks (read empty): each is the whole page.
        WebView webView = activity.binding.webview;
        assertTrue(Host.runUntil(() -> (part + part).equals(shadowOf(webView).getLastLoadedUrl()), 10_000));
        // The share page is the only request that reaches the server.
        assertEquals("/share", server.takeRequest().getPath());
        // The page's redirects stay in the WebView; the file it ends on is caught as a download, not fetched.
        String file = server.url("/app.apk").toString();
        // The final file's address is not overridden: the WebView loads it itself.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, file);
        assertEquals(file, shadowOf(webView).getLastLoadedUrl());
        // The download start closes the loading dialog and shows the file's address.
        shadowOf(webView).getDownloadListener().onDownloadStart(file, "", "", "application/vnd.android.package-archive", 1);
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertEquals(file, activity.binding.textview.getText().toString());
        // Copy asks for the clipboard under a hidden name, where that action stops.
    }
}
