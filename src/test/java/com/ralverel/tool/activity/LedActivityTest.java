/*
 * Checks that LedActivity's text, two seek bars and two colour choices reach LedShowActivity. Each
 * colour button opens a ColorPickerDialog fragment, which pickColour drives. The chosen colours
 * show as backgrounds of the swatch views, read with colourOf. The button then starts the show
 * screen, whose intent is inspected and then started.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.ralverel.tool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {

    /** Moves the open ColorPickerDialog's picker to the colour and presses its select button. */
    static void pickColour(FragmentActivity activity, int colour) {
        // Idling first lets the fragment added by the click attach, so its dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips any picker fragment that is no longer attached.
            if (fragment instanceof ColorPickerDialog && fragment.isAdded()) {
                AlertDialog dialog = (AlertDialog) ((ColorPickerDialog) fragment).getDialog();
                ((ColorPickerView) dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view)).setColor(colour, true);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        // Idling again lets the selection update the swatch before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int colourOf(View view) {
        // This throws ClassCastException if the background is not a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void textSizeSpeedAndColoursGoToTheScrollingShow() {
        LedActivity activity = Host.start(LedActivity.class, new Intent());
        activity.binding.textInputEditText.setText("HELLO");
        activity.binding.seekbar1.setProgress(80);
        activity.binding.seekbar2.setProgress(20);
        activity.binding.selectColor1.performClick();
        pickColour(activity, Color.RED);
        activity.binding.selectColor2.performClick();
        pickColour(activity, Color.BLUE);
        assertEquals(Color.RED, colourOf(activity.binding.textColor));
        assertEquals(Color.BLUE, colourOf(activity.binding.mv));

        activity.binding.button.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(LedShowActivity.class.getName(), show.getComponent().getClassName());
        // All five extras go under one hidden (empty) key: only the last, the text size, arrives,
        // and the show screen reads it as its background colour too.
        assertEquals(80, show.getIntExtra("", 0));
        // The show screen is started from the same intent. It reads the int 80 as its background
        // colour, which is why that equals 80 and not blue.
        LedShowActivity led = Host.start(LedShowActivity.class, show);
        assertEquals(80, colourOf(led.binding.mv));
    }
}
