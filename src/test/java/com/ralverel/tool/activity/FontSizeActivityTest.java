package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
    public void previewsTheChosenScaleAndKeepsIt() {
        FontSizeActivity activity = Host.start(FontSizeActivity.class, new Intent());
        assertEquals(1.0f, activity.binding.slider.getValue(), 0.001f);
        activity.binding.slider.setValue(1.5f);
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(24 * density, activity.binding.text.getTextSize(), 0.01f);

        activity.binding.button.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // The preference's key is a hidden string: it reads "".
        assertEquals(1.5f, Application.sharedPreferences.getFloat("", 0), 0.001f);
        assertEquals(1.5f, Host.start(FontSizeActivity.class, new Intent()).binding.slider.getValue(), 0.001f);
    }
}
