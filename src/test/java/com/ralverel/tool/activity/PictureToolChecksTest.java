/*
 * Checks the guards in two picture tools. The watermark screen must refuse to save without a
 * picture or without a text. The clarity screen must report a picked file that cannot be read as a
 * picture. Native graphics mode makes bitmap decoding real, so bad bytes fail as they would on a
 * device.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.UiUtils;

/** The checks the picture tools make before and after reading the picked file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pictures.Scanner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolChecksTest {

    @Test
    public void watermarkWantsAPictureAndATextBeforeSaving() throws Exception {
        PictureWaterActivity activity = Host.start(PictureWaterActivity.class, new Intent());
        // The first click comes before any picture is picked, and the second comes with a picture
        // but empty text. Each click shows one toast, and no dialog opens.
        activity.binding.button2.performClick();
        Pictures.pick(activity, activity.binding.button1, Pictures.png(1, 1, Color.BLACK));
        activity.binding.button2.performClick();

        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clarityTellsWhenThePickedFileIsNoPicture() throws Exception {
        PictureClarityActivity activity = Host.start(PictureClarityActivity.class, new Intent());
        // The file has a .png name but plain text content, so the name looks right while decoding
        // fails.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        Files.write(file.toPath(), "not a picture".getBytes());
        Pictures.pick(activity, activity.binding.fab, Uri.fromFile(file));

        // The toast arrives some time after the pick, hence the polling. After it, the loading
        // dialog must be closed and no saved-file message may exist.
        assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() == 1, 5_000));
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertNull(Pictures.message());
    }
}
