/*
 * Plays one song at a time for MusicSearchActivity. play releases any player the activity still
 * holds, builds a fresh MediaPlayer set up for music, attaches prepared, completion and error
 * listeners, and starts asynchronous preparation. The new player is stored in activity.mediaPlayer
 * before prepareAsync, so the next play call finds it there and releases it. On an error callback
 * or a failed setup, the loading dialog kept in UiUtils is dismissed.
 */
package com.ralverel.tool.activity;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.widget.Toast;

import java.io.IOException;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.MusicPreparedListener;
import app.listeners.PlaybackCompletionListener;

// The player of MusicSearchActivity: one MediaPlayer per chosen song
public final class MusicSearchPlayer {
    public final MusicSearchActivity activity;

    public MusicSearchPlayer(MusicSearchActivity activity) {
        this.activity = activity;
    }

    public final void play(String url) {
        // Releasing the old player first keeps at most one MediaPlayer alive. Clearing the field
        // means a failed setup below leaves no stale reference to a released player.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(new MusicPreparedListener(this));
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        // Errors reported during async preparation or playback come here, not to the catch block
        // below.
        player.setOnErrorListener((mp, what, extra) -> {
            if (UiUtils.loadingDialog != null) {
                UiUtils.loadingDialog.dismiss();
            }
            Toast.makeText(activity.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            activity.mediaPlayer = player;
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            // The half-built player is released so it holds no native resources, and the dialog is
            // closed because no prepared callback will come for it.
            player.release();
            if (UiUtils.loadingDialog != null) {
                UiUtils.loadingDialog.dismiss();
            }
        }
    }
}
