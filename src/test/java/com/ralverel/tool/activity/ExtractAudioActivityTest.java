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
import android.widget.TextView;

import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;
import com.ralverel.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.bitmap.UiUtils;
import app.bitmap.UriPathResolver;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pictures.Scanner.class)
public class ExtractAudioActivityTest {

    @Test
    public void picksAVideoAndWritesItsAudioTrackToTheAppsFolder() throws Exception {
        ExtractAudioActivity activity = Host.start(ExtractAudioActivity.class, new Intent());
        File video = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1});
        // The track's type sits under a hidden key that reads "". The shadow extractor selects one track only,
        // and the hidden type prefix "" selects every track, so this video shows its audio track only.
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
        audio.setString("", MediaFormat.MIMETYPE_AUDIO_AAC);
        byte[] samples = {10, 20, 30, 40};
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), audio, samples);

        activity.binding.button1.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(video.getPath(), activity.binding.path.getText().toString());

        // Folder and file names are hidden and read "": the output path is the app's folder path itself,
        // so it must not be a folder already for the muxer to write there.
        File output = new File(UriPathResolver.getExternalStoragePath() + activity.getString(R.string.app_name));
        assertTrue(output.createNewFile());
        activity.binding.button2.performClick();
        assertTrue(Host.runUntil(() -> Pictures.Scanner.paths.contains(output.getPath()) && !UiUtils.loadingDialog.isShowing(), 10_000));
        assertArrayEquals(samples, Files.readAllBytes(output.toPath()));
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.app_name), message.getText().toString());
    }

    @Test
    public void extractingWithoutAPickedFileOnlyAsksForOne() {
        UiUtils.loadingDialog = null;
        Host.start(ExtractAudioActivity.class, new Intent()).binding.button2.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(UiUtils.loadingDialog);
    }
}
