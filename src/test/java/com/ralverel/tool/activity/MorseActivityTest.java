/*
 * Checks MorseActivity's two conversion buttons in turn: empty input, text to Morse, Morse to
 * text, and input that is not Morse.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralverel.tool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MorseActivityTest {

    @Test
    public void convertsBothWays() {
        MorseActivity activity = Host.start(MorseActivity.class, new Intent());
        activity.binding.button2.performClick();
        assertEquals(1, ShadowToast.shownToastCount()); // empty input: the screen's (hidden) message

        // button2 turns the field's text into Morse and writes the result to textview.
        activity.binding.textInputEditText.setText("sos#");
        activity.binding.button2.performClick();
        assertEquals("///-...--/", activity.binding.textview.getText().toString());

        // button1 reads Morse from the same field and writes the decoded text.
        activity.binding.textInputEditText.setText("-...--/-.----");
        activity.binding.button1.performClick();
        assertEquals("#/", activity.binding.textview.getText().toString());

        // Letters that are not Morse symbols leave the result as the expected string.
        activity.binding.textInputEditText.setText("abc");
        activity.binding.button1.performClick();
        assertEquals("", activity.binding.textview.getText().toString()); // the hidden error message
        // Copy asks for the clipboard under a hidden name, where that action stops.
    }
}
