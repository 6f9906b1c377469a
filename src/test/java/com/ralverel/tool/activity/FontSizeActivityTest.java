/*
 * Drives the font-size screen. The slider's value sets the preview's text size, and the button
 * stores that value. The next activity started then takes the stored scale as its font scale and
 * scaled density, and a boolean written earlier to the same preferences is left untouched.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralverel.tool.Host;
import com.ralverel.tool.application.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {

    @Test
    public void theSavedScaleShowsOnTheNextScreenAndLeavesTheDayNightFlag() {
        // MainActivity's day/night flag sits under a hidden key, which reads "".
        Application.sharedPreferences.edit().putBoolean("", true).commit();
        FontSizeActivity activity = Host.start(FontSizeActivity.class, new Intent());
        // In a fresh run, with nothing saved yet, the slider starts at 1.0.
        assertEquals(1.0f, activity.binding.slider.getValue(), 0.001f);
        activity.binding.slider.setValue(1.5f);
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected 24 is 16 × 1.5, so the preview's base size is 16sp. On a density of 2, for
        // example, the preview is 48 px.
        assertEquals(24 * density, activity.binding.text.getTextSize(), 0.01f);

        activity.binding.button.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Saving the scale must not overwrite the flag written at the top of the test.
        assertTrue(Application.read(Application.sharedPreferences, "", false));
        MorseActivity next = Host.start(MorseActivity.class, new Intent());
        assertEquals(1.5f, next.getResources().getConfiguration().fontScale, 0.001f);
        // The scaled density is density times font scale; on a density of 2 that is 3.0.
        assertEquals(1.5f * density, next.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // A new FontSizeActivity reads the saved value back into its slider.
        assertEquals(1.5f, Host.start(FontSizeActivity.class, new Intent()).binding.slider.getValue(), 0.001f);
    }
}
