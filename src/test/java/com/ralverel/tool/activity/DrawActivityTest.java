/*
 * Draws on the palette screen with synthesized touches and checks the pen size and colour, undo
 * and redo, saving, the eraser and clearing. Native graphics mode gives the saved PNG real pixels.
 * The Pictures.Scanner shadow records which paths were passed to the media scanner, so the test
 * can read the saved file back.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;
import com.ralverel.tool.R;
import com.ralverel.tool.widget.PaletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pictures.Scanner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    /**
     * One straight stroke: down at the start point, a single move to the end point 10 ms later,
     * and up there 20 ms after the start.
     */
    static void stroke(PaletteView view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void penSizeColourStrokesUndoRedoEraserAndClear() throws Exception {
        DrawActivity activity = Host.start(DrawActivity.class, new Intent());
        PaletteView palette = activity.binding.paletteView;
        // Touches only land once the view has a size, so the test waits for layout.
        Host.runUntil(() -> palette.getWidth() > 0, 1000);

        shadowOf(activity).clickMenuItem(0);
        AlertDialog sizeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) sizeDialog.findViewById(R.id.seekbar)).setProgress(12);
        // Idling delivers the seek bar change before OK is pressed, so progress 12 becomes the
        // stroke width asserted below.
        shadowOf(Looper.getMainLooper()).idle();
        sizeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity).clickMenuItem(1);
        LedActivityTest.pickColour(activity, Color.RED);

        stroke(palette, 10, 10, 60, 60);
        // Each finished stroke keeps its own paint, so the first entry carries the size and colour
        // chosen before it.
        Paint pen = palette.drawingList.get(0).paint;
        assertEquals(12f, pen.getStrokeWidth(), 0f);
        assertEquals(Color.RED, pen.getColor());

        activity.binding.card1.performClick(); // undo
        assertEquals(0, palette.drawingList.size());
        // Undo moves the stroke into removedList, and redo takes it back from there.
        assertEquals(1, palette.removedList.size());
        activity.binding.card2.performClick(); // redo
        assertEquals(1, palette.drawingList.size());

        shadowOf(activity).clickMenuItem(2); // save
        assertTrue(Host.runUntil(() -> Pictures.message() != null && Pictures.message().endsWith(".png"), 10_000));
        assertTrue(Pictures.Scanner.paths.contains(Pictures.message()));
        // (35, 35) lies on the diagonal from (10, 10) to (60, 60), at the middle of the red
        // stroke.
        assertEquals(Color.RED, Pictures.read(Pictures.message()).getPixel(35, 35));

        activity.binding.card4.performClick(); // eraser
        stroke(palette, 10, 60, 60, 10);
        assertEquals(2, palette.drawingList.size());
        // The eraser stroke is an ordinary list entry whose paint has a transfer mode set.
        assertNotNull(palette.drawingList.get(1).paint.getXfermode());

        activity.binding.card5.performClick(); // clear
        // Clearing drops every stroke, the eraser's included.
        assertEquals(0, palette.drawingList.size());
    }
}
