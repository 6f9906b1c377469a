package com.ralverel.tool.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.tool.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The tools whose service address is hidden (reads empty) or comes from FirstActivity's config. */
@RunWith(RobolectricTestRunner.class)
public class HiddenAddressToolsTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Static state shared across tests: the loading dialog, FirstActivity's config and its
        // short video list. Each test starts as if no config had arrived.
        UiUtils.loadingDialog = null;
        FirstActivity.config = new HashMap<>();
        FirstActivity.shortvideo_api = new ArrayList<>();
    }

    /**
     * An explicit component, as the app's own navigation would use.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return Host.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Clicks the search icon of the field with the given text. */
    private static void search(TextInputLayout layout, EditText field, String text) {
        field.setText(text);
        // The trailing end icon of a Material TextInputLayout, which starts the search.
        layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    /** An empty field gets the screen's message and sends nothing. */
    private static void emptyIsRefused(TextInputLayout layout, EditText field) {
        // Cleared so the count covers only this search.
        ShadowToast.reset();
        search(layout, field, "");
        // Exactly one message and no loading dialog: the empty text started no request.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(UiUtils.loadingDialog);
    }

    /** A request to the hidden address fails and the screen's error path closes its loading dialog. */
    private static void hiddenAddressEndsInErrorPath() throws InterruptedException {
        // Needs a dialog already shown; a null loadingDialog fails here with an exception.
        assertTrue(UiUtils.loadingDialog.isShowing());
        assertTrue(Host.runUntil(() -> !UiUtils.loadingDialog.isShowing(), 10_000));
    }

    @Test
    public void rubbishLookupGoesToTheHiddenAddressAndEndsInItsErrorPath() throws Exception {
        RubbishActivity activity = start(RubbishActivity.class);
        emptyIsRefused(activity.binding.textInputLayout, activity.binding.textInputEditText);
        search(activity.binding.textInputLayout, activity.binding.textInputEditText, "battery");
        hiddenAddressEndsInErrorPath();
        assertEquals("", activity.binding.textview1.getText().toString());
    }

    @Test
    public void stickerSearchGoesToTheHiddenAddressAndEndsInItsErrorPath() throws Exception {
        StickerSearchActivity activity = start(StickerSearchActivity.class);
        emptyIsRefused(activity.binding.textInputLayout, activity.binding.textInputEditText);
        search(activity.binding.textInputLayout, activity.binding.textInputEditText, "cat");
        hiddenAddressEndsInErrorPath();
        assertNull(activity.binding.rv.getAdapter());
    }

    @Test
    public void iconSearchGoesToTheHiddenAddressAndEndsInItsErrorPath() throws Exception {
        IconSearchActivity activity = start(IconSearchActivity.class);
        emptyIsRefused(activity.binding.textInputLayout, activity.binding.textInputEditText);
        search(activity.binding.textInputLayout, activity.binding.textInputEditText, "home");
        hiddenAddressEndsInErrorPath();
        assertNull(activity.binding.rv.getAdapter());
    }

    @Test
    public void wallpaperSearchLoadsTheFirstPageAndAPullUpTheNextFromTheBuiltAddress() throws Exception {
        WallpaperSearchActivity activity = start(WallpaperSearchActivity.class);
        emptyIsRefused(activity.binding.textInputLayout, activity.binding.textInputEditText);
        // The address's hidden parts read empty, so the typed text followed by the page offset is the address.
        String page = "{\"\":{\"\":[{\"\":\"a\"},{\"\":\"b\"}]}}";
        // Two responses are queued: the first page and the one the pull-up loads.
        server.enqueue(new MockResponse().setBody(page));
        server.enqueue(new MockResponse().setBody(page));
        search(activity.binding.textInputLayout, activity.binding.textInputEditText, server.url("/walls?offset=").toString());
        // The portrait and landscape labels are hidden (the list is empty); the first, portrait, stays checked.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(() -> activity.binding.rv.getAdapter() != null, 10_000));
        // The first page is requested at offset 0.
        assertEquals("/walls?offset=0", server.takeRequest().getPath());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());

        int[] inserted = new int[2];
        activity.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        // autoLoadMore returns true when it starts a load.
        assertTrue(activity.binding.srl.autoLoadMore());
        assertTrue(Host.runUntil(() -> activity.binding.rv.getAdapter().getItemCount() == 4, 10_000));
        // The offset steps by 30 per page even though the page held 2 items: 0, then 30.
        assertEquals("/walls?offset=30", server.takeRequest().getPath());
        // The next page is added after the first, not told as a change of items already shown.
        assertArrayEquals(new int[]{2, 2}, inserted);
    }

    @Test
    public void translationTranslatesAndSpeaks() throws Exception {
        // Text given by an intent extra (its name is hidden) is shown and sent; the hidden address fails quietly.
        // A typed text is sent too, and its failure closes the loading dialog.
        Intent intent = new Intent(app, TranslationActivity.class).putExtra("", (CharSequence) "hello");
        TranslationActivity activity = Host.start(TranslationActivity.class, intent);
        assertEquals("hello", activity.binding.textInputEditText.getText().toString());
        // An empty field gets one message and sends nothing.
        activity.binding.textInputEditText.setText("");
        ShadowToast.reset();
        activity.binding.fab.performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        // Paste and copy ask for the clipboard under a hidden name, where the job stops.
        activity.binding.textInputEditText.setText("good morning");
        activity.binding.fab.performClick();
        hiddenAddressEndsInErrorPath();
        assertEquals("", activity.binding.textview.getText().toString());

        // The translation failed and left the text empty, so the text to speak is set by hand.
        activity.binding.textview.setText("buenos dias");
        activity.binding.volume.performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("buenos dias", shadowOf(tts).getLastSpokenText());

        // Leaving the screen releases the speech engine.
        Robolectric.buildActivity(TranslationActivity.class, intent).setup().destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void huluxiaSearchFillsItsListFromTheConfigAddress() throws Exception {
        HuluxiaActivity activity = start(HuluxiaActivity.class);
        emptyIsRefused(activity.binding.textInputLayout, activity.binding.textInputEditText);
        // Without a config (FirstActivity's request has a hidden address) the search ends in its error path.
        search(activity.binding.textInputLayout, activity.binding.textInputEditText, "apk");
        hiddenAddressEndsInErrorPath();
        // The address comes from the config; its query placeholder is hidden (reads empty), and replace("", text)
        // puts the text around every character of the address. An empty address leaves the text as the address.
        FirstActivity.config.put("", "");
        // Two items in the response make two rows.
        server.enqueue(new MockResponse().setBody("{\"\":[{\"\":\"1700000000000\"},{\"\":\"1700000000000\"}]}"));
        search(activity.binding.textInputLayout, activity.binding.textInputEditText, server.url("/search?q=").toString());
        assertTrue(Host.runUntil(() -> activity.binding.rv.getAdapter() != null, 10_000));
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertEquals("/search?q=", server.takeRequest().getPath());
    }

    @Test
    public void huluxiaDetailsShowsItsImagesPreviewsAndDownloadsOne() throws Exception {
        // Huluxia puts title, text and images under the same hidden name: the images come last and stay.
        String[] images = {server.url("/a.png").toString(), server.url("/b.png").toString()};
        // The images go in as a String[] extra.
        Intent intent = new Intent(app, HuluxiaDetailsActivity.class).putExtra("", images);
        HuluxiaDetailsActivity activity = Host.start(HuluxiaDetailsActivity.class, intent);
        assertTrue(Host.runUntil(() -> activity.binding.rv.getAdapter() != null, 10_000));
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        // Waits for both rows to be laid out so child 1 exists; the result is ignored.
        Host.runUntil(() -> activity.binding.rv.getChildCount() == 2, 2_000);
        activity.binding.rv.getChildAt(1).performClick();
        AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
        // Lets the preview dialog show.
        ShadowLooper.idleMainLooper();
        assertTrue(preview.isShowing());
        // Its copy button asks for the clipboard under a hidden name, where that action stops.
        preview.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(preview.isShowing());
        // The task list may be null until the first task exists. The download must be of the
        // clicked image, the second one.
        assertTrue(Host.runUntil(() -> Aria.download(activity).getTaskList() != null
                && Aria.download(activity).getTaskList().stream().anyMatch(e -> e.getUrl().equals(images[1])), 10_000));
    }

    @Test
    public void shortVideoTakesSharedTextAndItsHiddenConfigRequestEndsTheApp() throws Exception {
        // setPackage limits the match to this app; its first match for a shared text must be
        // ShortVideoActivity.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(app.getPackageName());
        assertEquals(ShortVideoActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(share, 0).get(0).activityInfo.name);
        ShortVideoActivity activity = start(ShortVideoActivity.class);
        emptyIsRefused(activity.binding.textInputLayout, activity.binding.textInputEditText);

        // The share branch checks a hidden action and reads a hidden extra: given those, it sends the link
        // to the hidden config address, whose failure ends the app.
        Intent hidden = new Intent(app, ShortVideoActivity.class).setAction("").setType("text/plain").putExtra("", "https://v.example/1");
        ShortVideoActivity shared = Host.start(ShortVideoActivity.class, hidden);
        assertEquals("https://v.example/1", shared.binding.textInputEditText.getText().toString());
        assertTrue(Host.runUntil(shared::isFinishing, 10_000));
    }

    @Test
    public void gameSearchListsThePageResultsAndOpensOneInTheBrowser() throws Exception {
        GameSearchActivity activity = start(GameSearchActivity.class);
        emptyIsRefused(activity.binding.textInputLayout, activity.binding.textInputEditText);
        search(activity.binding.textInputLayout, activity.binding.textInputEditText, "chess");
        // webView is private, so it is read through reflection.
        java.lang.reflect.Field field = GameSearchActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView web = (WebView) field.get(activity);
        // The search page's address is hidden: only the query is loaded.
        assertEquals("chess", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView loads nothing, so the page's finish is reported by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, "chess");
        // The page's item marks are hidden (read empty): each character of the page is one result.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"ab\"");
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertTrue(Host.runUntil(() -> activity.binding.rv.getAdapter() != null, 10_000));
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        Host.runUntil(() -> activity.binding.rv.getChildCount() == 2, 2_000);
        activity.binding.rv.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 is the second character, "b".
        assertEquals("b", opened.getStringExtra(""));
        // A new page is read off the main thread: the list shown keeps its rows until the new list replaces it.
        RecyclerView.Adapter<?> first = activity.binding.rv.getAdapter();
        search(activity.binding.textInputLayout, activity.binding.textInputEditText, "go");
        shadowOf(web).getWebViewClient().onPageFinished(web, "go");
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"xyz\"");
        // Gives the off-thread read a second. The shown adapter must still hold its 2 rows then,
        // so the new list replaces it and does not change it.
        Thread.sleep(1000);
        assertEquals(2, first.getItemCount());
        assertTrue(Host.runUntil(() -> activity.binding.rv.getAdapter().getItemCount() == 3, 10_000));

        String page = server.url("/game").toString();
        GameBrowserActivity browser = Host.start(GameBrowserActivity.class, new Intent(app, GameBrowserActivity.class).putExtra("", page));
        // The browser's WebView is the first child of the content view.
        WebView shown = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page, shadowOf(shown).getLastLoadedUrl());
    }
}
