/*
 * Runs a real Aria download against a MockWebServer that serves a 128 KiB file in throttled
 * ranges. It then drives the download screen through listing, stopping, resuming, completion and
 * removal. The dispatcher holds one request on a latch until the screen has listed the task, so
 * the download cannot finish before the list is checked. Free space is faked through ShadowStatFs,
 * and Aria's task list, which lasts for the whole run, is emptied first. Task states are read from
 * the adapter's own entity list, which the screen keeps updating.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.ralverel.tool.Host;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.DownAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    @Test
    public void downloadIsListedPausedResumedRunToCompleteAndDeleted() throws Exception {
        // A seeded Random gives the same bytes on every run, so the finished file can be compared
        // byte for byte.
        byte[] content = new byte[128 * 1024];
        new Random(1).nextBytes(content);
        CountDownLatch listed = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Serves the file, or the part a "Range: bytes=from-[to]" asks for; the first transfer waits for the list.
                if (request.getSequenceNumber() == 1) listed.await(30, TimeUnit.SECONDS);
                // Example: "bytes=65536-" keeps "65536-", which splits to ["65536", ""], giving
                // from 65536 and to 131071. A missing header becomes "null", which strips to "",
                // so the whole file is served from 0.
                String[] range = String.valueOf(request.getHeader("Range")).replaceAll("[^0-9-]", "").split("-", -1);
                int from = range[0].isEmpty() ? 0 : Integer.parseInt(range[0]);
                int to = range.length < 2 || range[1].isEmpty() ? content.length - 1 : Integer.parseInt(range[1]);
                // A 206 reply with Content-Range lets the client resume at any offset. Throttling
                // at 8 KiB per 500 ms makes the full 128 KiB take about 8 s, long enough to stop
                // mid-transfer.
                return new MockResponse().setResponseCode(206).setHeader("Content-Type", "application/octet-stream")
                        .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + content.length)
                        .setBody(new Buffer().write(content, from, to - from + 1)).throttleBody(8 * 1024, 500, TimeUnit.MILLISECONDS);
            }
        });
        String url = server.url("/file.bin").toString();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "file.bin");
        // Aria checks the free space before it writes; the host's file system reports none unless told.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        // Aria keeps its tasks for the whole run: the tasks other tests leave would be listed and queue this one.
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(false);
        // Removal can finish later than the call, so the test waits until the list is null or
        // empty.
        assertTrue(Host.runUntil(() -> {
            List<DownloadEntity> tasks = Aria.download(RuntimeEnvironment.getApplication()).getTaskList();
            return tasks == null || tasks.isEmpty();
        }, 10_000));
        // As the tools start a download.
        Aria.download(RuntimeEnvironment.getApplication()).load(url).ignoreCheckPermissions().ignoreFilePathOccupy()
                .setFilePath(file.getPath()).create();

        DownloadActivity activity = Host.start(DownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class));
        List<AbsEntity> list = ((DownAdapter) activity.binding.rv.getAdapter()).data;
        assertEquals(1, list.size());
        assertEquals(url, list.get(0).getKey());
        // The item's button stops a running download and resumes a stopped one.
        listed.countDown();
        // Aria's state codes: 4 while running, 2 once stopped, 1 when complete.
        assertTrue(Host.runUntil(() -> list.get(0).getState() == 4, 60_000));
        button(activity).performClick();
        assertTrue(Host.runUntil(() -> list.get(0).getState() == 2, 60_000));
        button(activity).performClick();
        // The longer limit covers the rest of the throttled transfer after the resume.
        assertTrue(Host.runUntil(() -> list.get(0).getState() == 1, 200_000));
        // Byte equality shows that the resumed range was written at the right offset.
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));

        // A long press offers to remove the task; removing with its file deletes both.
        activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Idling lets the long-press dialog show before it is fetched.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(list.isEmpty());
        // The file can disappear after the click returns, so the test waits for it.
        assertTrue(Host.runUntil(() -> !file.exists(), 10_000));
        assertTrue(Aria.download(activity).getTotalTaskList() == null || Aria.download(activity).getTotalTaskList().isEmpty());
    }

    private static View button(DownloadActivity activity) throws InterruptedException {
        // The row's holder exists only after layout, so the test waits up to 2 s for it; each call
        // looks it up fresh because rows rebind as the state changes.
        Host.runUntil(() -> activity.binding.rv.findViewHolderForAdapterPosition(0) != null, 2_000);
        return activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button);
    }
}
