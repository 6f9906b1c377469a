/*
 * Takes PictureUrlActivity from no picture to a picked one and then to an upload that fails. It
 * checks the toasts, the loading dialog, the picture card and the result text along the way.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.UiUtils;

@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {

    @Test
    public void uploadsThePickedPictureAndEndsInItsErrorPathWithoutTheHiddenAddress() throws Exception {
        PictureUrlActivity activity = Host.start(PictureUrlActivity.class, new Intent());
        // Nothing picked: the user is told, nothing is sent.
        activity.binding.button2.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());

        // Picking a picture shows the card and fills the path field with the picked file's name.
        Pictures.pick(activity, activity.binding.button1, Pictures.png(1, 1, Color.RED));
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        assertTrue(activity.binding.path.getText().toString().endsWith(".png"));
        activity.binding.button2.performClick();

        // The upload address is hidden (reads empty): the project's HTTP call fails at once and the screen says so.
        assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() == 2, 5_000));
        // The loading dialog shown for the upload must be gone once the failure is reported. The
        // result text must then read as expected.
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertEquals("", activity.binding.textview.getText().toString());
    }
}
