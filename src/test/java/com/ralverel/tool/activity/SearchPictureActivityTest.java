/*
 * Picks a 2×2 red picture into SearchPictureActivity, checks that it is shown at once, then waits
 * for the search that follows to fail.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.UiUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchPictureActivityTest {

    @Test
    public void showsThePickedPictureAndEndsInItsErrorPathWithoutTheHiddenAddress() throws Exception {
        SearchPictureActivity activity = Host.start(SearchPictureActivity.class, new Intent());
        Pictures.pick(activity, activity.binding.fab, Pictures.png(2, 2, Color.RED, Color.RED, Color.RED, Color.RED));
        // The picked picture appears as the single ImageView child of srl, with a drawable set.
        assertEquals(1, activity.binding.srl.getChildCount());
        assertNotNull(((ImageView) activity.binding.srl.getChildAt(0)).getDrawable());

        // The upload address is hidden (reads empty): the project's HTTP call fails at once and the screen says so.
        assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() == 1, 5_000));
        // After the failure toast, the loading dialog must be closed.
        assertFalse(UiUtils.loadingDialog.isShowing());
    }
}
