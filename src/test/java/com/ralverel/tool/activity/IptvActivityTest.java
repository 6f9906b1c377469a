package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralverel.tool.Host;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.bitmap.UiUtils;
import refresh.RefreshListener;

@RunWith(RobolectricTestRunner.class)
public class IptvActivityTest {

    @Test
    public void channelListIsAskedOfAHiddenAddressSoTheRefreshEndsWithoutAList() throws Exception {
        IptvActivity activity = Host.start(IptvActivity.class, new Intent(RuntimeEnvironment.getApplication(), IptvActivity.class));
        // The layout's own pull is what runs the screen's refresh listener; it is run here as the pull does.
        activity.binding.srl.autoRefresh(0, 0, 1f, true);
        new RefreshListener(activity).onRefresh(activity.binding.srl);
        // The list's address is hidden (read empty), so the request fails at once and the refresh ends failed.
        ShadowLooper.idleMainLooper();
        assertTrue(Host.runUntil(() -> activity.binding.srl.getState() == RefreshState.None, 5_000));
        assertEquals(null, activity.binding.rv.getAdapter());
    }

    @Test
    public void aLineIsCutBetweenItsMarks() {
        // The rule the channel list and the Lanzou share page are read by.
        assertEquals("CCTV-1", UiUtils.substringBetween("CCTV-1,http://127.0.0.1/1.m3u8", "", ","));
        assertEquals("http://127.0.0.1/1.m3u8", UiUtils.substringBetween("CCTV-1,http://127.0.0.1/1.m3u8", ",", ""));
        assertEquals("", UiUtils.substringBetween("CCTV-1", "", ","));
        // With both marks hidden (read empty) the whole text is taken.
        assertEquals("CCTV-1,x", UiUtils.substringBetween("CCTV-1,x", "", ""));
    }
}
