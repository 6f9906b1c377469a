/*
 * Covers the audio extraction screen: picking a file through the content picker, refusing to start
 * with no file, and failing cleanly on a file with no audio track. It also checks MediaTrackCopier
 * copying an audio track's samples out of a video. Track data comes from ShadowMediaExtractor,
 * which serves the format and samples registered for a path, so the one-byte files only need to
 * exist.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.View;

import com.ralverel.tool.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.bitmap.MediaTrackCopier;
import app.bitmap.UiUtils;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioActivityTest {

    @Test
    public void picksAVideoWhosePathTheHiddenSchemeLeavesEmpty() throws Exception {
        ExtractAudioActivity activity = Host.start(ExtractAudioActivity.class, new Intent());
        File video = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1});
        activity.binding.button1.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The card becomes visible once a result arrives, even though the path text stays empty.
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        // The path resolver matches the file scheme by a hidden name, so the picked file has no path and the job stops.
        assertEquals("", activity.binding.path.getText().toString());
    }

    @Test
    public void theAudioTrackIsCopiedToTheOutputFile() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1});
        // The track's type sits under a hidden key that reads "". The shadow extractor selects one track only,
        // and the hidden type prefix "" selects every track, so this video shows its audio track only.
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
        audio.setString("", MediaFormat.MIMETYPE_AUDIO_AAC);
        byte[] samples = {10, 20, 30, 40};
        // The shadow extractor serves these four bytes as the track's sample data for this path.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), audio, samples);
        File output = new File(video.getParentFile(), "clip.aac");
        // True means the track was found and written; the output must then hold exactly the
        // registered samples.
        assertTrue(MediaTrackCopier.extractTrack(video.getPath(), output.getPath()));
        assertArrayEquals(samples, Files.readAllBytes(output.toPath()));
    }

    @Test
    public void extractingWithoutAPickedFileOnlyAsksForOne() {
        // The loading dialog field is static, so it is cleared first in case an earlier test left
        // one.
        UiUtils.loadingDialog = null;
        Host.start(ExtractAudioActivity.class, new Intent()).binding.button2.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Still null: the check for a missing file stops before any loading dialog is shown.
        assertNull(UiUtils.loadingDialog);
    }

    @Test
    public void aFileWithoutAnAudioTrackEndsTheWaitWithAMessage() throws Exception {
        ExtractAudioActivity activity = Host.start(ExtractAudioActivity.class, new Intent());
        File video = new File(activity.getCacheDir(), "silent.mp4");
        Files.write(video.toPath(), new byte[]{1});
        // Setting the path text directly skips the picker.
        activity.binding.path.setText(video.getPath());
        activity.binding.button2.performClick();
        assertTrue(UiUtils.loadingDialog.isShowing());
        // No track is registered for this path, so the extraction fails, yet the dialog must still
        // close and a toast must follow.
        assertTrue(Host.runUntil(() -> !UiUtils.loadingDialog.isShowing(), 10_000));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
