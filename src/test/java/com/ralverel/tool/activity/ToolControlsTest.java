/*
 * Starts the tool activities under Robolectric with empty FirstActivity statics and checks shared
 * UI rules. One test gathers Host.unsizedTappables results for nineteen activities and asserts
 * that none are left. Another starts eleven activities and checks that each search or paste field
 * shows a custom end icon. The last taps TranslationActivity's volume view with real touch events
 * and checks that the text was spoken.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.tool.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The tools' tapped cards and controls are shown with a size; their search and paste fields show the end icon. */
@RunWith(RobolectricTestRunner.class)
public class ToolControlsTest {

    @Before
    public void config() {
        // These static fields outlive a single test, so each test gets fresh empty collections
        // instead of whatever an earlier test left behind.
        FirstActivity.config = new HashMap<>();
        FirstActivity.shortvideo_api = new ArrayList<>();
    }

    /**
     * The intent carries no extras, so each activity starts with only its own defaults.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return Host.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void tappedControlsHaveASize() {
        // LinkedHashMap keeps the classes in the order they were tried, so a failure lists
        // offenders in that order.
        Map<String, List<String>> unsized = new LinkedHashMap<>();
        for (Class<? extends Activity> cls : Arrays.asList(MorseActivity.class, LanzouUrlActivity.class,
                TranslationActivity.class, LedActivity.class, PictureWaterActivity.class, PictureColorMakeActivity.class,
                PictureHideActivity.class, PictureColorActivity.class, PictureUrlActivity.class, MusicSearchActivity.class,
                VipVideoParseActivity.class, ShortVideoActivity.class, VideoParseActivity.class, ExtractAudioActivity.class,
                RubbishActivity.class, SniffingActivity.class, IconSearchActivity.class, StickerSearchActivity.class,
                WallpaperSearchActivity.class)) {
            // An activity is recorded only when its list is non-empty, which keeps passing
            // activities out of the failure text.
            List<String> names = Host.unsizedTappables(start(cls));
            if (!names.isEmpty()) {
                unsized.put(cls.getSimpleName(), names);
            }
        }
        // Comparing the whole map with an empty one makes a failure print every offending activity
        // and its views at once.
        assertEquals(Collections.emptyMap(), unsized);
    }

    @Test
    public void searchAndPasteFieldsShowTheirEndIcon() {
        // Each start launches a separate activity; GameSearchActivity, HuluxiaActivity and
        // WebCodeActivity are checked here but not in the size test.
        for (TextInputLayout layout : Arrays.asList(start(IconSearchActivity.class).binding.textInputLayout,
                start(RubbishActivity.class).binding.textInputLayout, start(TranslationActivity.class).binding.textInputLayout,
                start(StickerSearchActivity.class).binding.textInputLayout,
                start(WallpaperSearchActivity.class).binding.textInputLayout, start(GameSearchActivity.class).binding.textInputLayout,
                start(HuluxiaActivity.class).binding.textInputLayout, start(LanzouUrlActivity.class).binding.textInputLayout,
                start(ShortVideoActivity.class).binding.textInputLayout, start(VipVideoParseActivity.class).binding.textInputLayout,
                start(WebCodeActivity.class).binding.textInputLayout)) {
            // END_ICON_CUSTOM means the layout uses its own drawable and listener rather than a
            // built-in clear, password or dropdown mode.
            assertEquals(TextInputLayout.END_ICON_CUSTOM, layout.getEndIconMode());
            assertTrue(layout.isEndIconVisible());
        }
    }

    @Test
    public void tappingTranslationsVolumeSpeaksTheResult() {
        TranslationActivity activity = start(TranslationActivity.class);
        activity.binding.textview.setText("buenos dias");
        // The returned list is not checked here; the call runs before the tap, which reads
        // volume's position and size.
        Host.unsizedTappables(activity);
        View volume = activity.binding.volume;
        int[] at = new int[2];
        volume.getLocationInWindow(at);
        // The tap targets the view's centre in window coordinates; for a 48×48 view at (40, 100)
        // that is (64, 124).
        float x = at[0] + volume.getWidth() / 2f;
        float y = at[1] + volume.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Dispatching through the decor view sends the event down the normal hit-test path, so
        // anything drawn over volume would take the tap instead.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event at the same point 50 ms later completes the down into a tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handling that the touch posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("buenos dias", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
