package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralverel.tool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bitmap.UiUtils;

@RunWith(RobolectricTestRunner.class)
public class IptvActivityTest {

    @Test
    public void channelListIsAskedOfAHiddenAddressSoTheRefreshEndsWithoutAList() throws Exception {
        IptvActivity activity = Host.start(IptvActivity.class, new Intent(RuntimeEnvironment.getApplication(), IptvActivity.class));
        // The screen's own refresh asks the list's hidden (empty) address: the request fails at once and the refresh ends.
        ConfigAndHiddenAddressToolsTest.refreshEnds(activity.binding.srl);
        // No adapter means no list was ever built from a response.
        assertEquals(null, activity.binding.rv.getAdapter());
        // Typing into and clearing the search field before any list has come leaves the screen as it is.
        activity.binding.textInputEditText.setText("CCTV");
        // Clearing the filter before any list exists must neither build an adapter nor fail.
        activity.binding.textInputEditText.setText("");
        assertEquals(null, activity.binding.rv.getAdapter());
    }

    @Test
    public void aLineIsCutBetweenItsMarks() {
        // The rule the channel list and the Lanzou share page are read by.
        assertEquals("CCTV-1", UiUtils.substringBetween("CCTV-1,http://127.0.0.1/1.m3u8", "", ","));
        assertEquals("http://127.0.0.1/1.m3u8", UiUtils.substringBetween("CCTV-1,http://127.0.0.1/1.m3u8", ",", ""));
        // When the end mark is not found, the result is empty, not the whole text.
        assertEquals("", UiUtils.substringBetween("CCTV-1", "", ","));
        // With both marks hidden (read empty) the whole text is taken.
        assertEquals("CCTV-1,x", UiUtils.substringBetween("CCTV-1,x", "", ""));
    }
}
