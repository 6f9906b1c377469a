/*
 * Checks that WebCodeActivity fetches the source of an entered address and shows it. query starts
 * a fresh activity, types the address and taps the field's end icon. The tests follow
 * UiUtils.loadingDialog, which is shown while a fetch runs and hidden when it ends. An empty
 * address must give a toast without creating a dialog, and a dropped connection must hide the
 * dialog and leave the text as it was.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralverel.tool.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.UiUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class WebCodeActivityTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    private static WebCodeActivity query(String address) {
        WebCodeActivity activity = Host.start(WebCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebCodeActivity.class));
        activity.binding.textInputEditText.setText(address);
        // Clicking the Material end-icon view by its library id takes the same route as a user
        // tapping the icon.
        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        return activity;
    }

    @Test
    public void enteredAddressGetsThePageSourceShown() throws Exception {
        server.enqueue(new MockResponse().setBody("<html><body>page</body></html>"));
        WebCodeActivity activity = query(server.url("/page").toString());
        // This is checked right after the tap, before the server's answer can arrive.
        assertTrue(UiUtils.loadingDialog.isShowing());
        assertTrue(Host.runUntil(() -> activity.binding.text.getText().toString().equals("<html><body>page</body></html>"), 10_000));
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertEquals("/page", server.takeRequest().getPath());
    }

    @Test
    public void emptyAddressGetsTheScreensMessageAndFailingAddressEndsInTheErrorPath() throws Exception {
        // The field is static, so it is cleared first; otherwise the null check below could see a
        // dialog left over from the other test.
        UiUtils.loadingDialog = null;
        WebCodeActivity activity = query("");
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(null, UiUtils.loadingDialog);

        // DISCONNECT_AT_START closes the connection without any response, so the fetch fails with
        // an I/O error.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        activity = query(server.url("/").toString());
        // The text is captured before the failure arrives, so the last assertion shows that a
        // failed fetch writes nothing to it.
        CharSequence before = activity.binding.text.getText().toString();
        // The dialog is non-null here because this second query, unlike the empty one, started a
        // fetch.
        assertTrue(UiUtils.loadingDialog.isShowing());
        assertTrue(Host.runUntil(() -> !UiUtils.loadingDialog.isShowing(), 10_000));
        assertEquals(before, activity.binding.text.getText().toString());
    }
}
