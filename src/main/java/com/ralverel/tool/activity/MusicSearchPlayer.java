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
    public final MusicSearchActivity this$0;

    public MusicSearchPlayer(MusicSearchActivity activity) {
        this.this$0 = activity;
    }

    public final void play(String url) {
        if (this$0.mediaPlayer != null) {
            this$0.mediaPlayer.release();
            this$0.mediaPlayer = null;
        }
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(new MusicPreparedListener(this));
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.setOnErrorListener((mp, what, extra) -> {
            if (UiUtils.loadingDialog != null) {
                UiUtils.loadingDialog.dismiss();
            }
            Toast.makeText(this$0.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return true;
        });
        try {
            player.setDataSource(url);
            this$0.mediaPlayer = player;
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            player.release();
            if (UiUtils.loadingDialog != null) {
                UiUtils.loadingDialog.dismiss();
            }
        }
    }
}
