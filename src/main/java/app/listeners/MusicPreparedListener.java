package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.tool.R;
import com.ralverel.tool.activity.MusicSearchPlayer;
import com.ralverel.tool.databinding.ActivityMusicSearchBinding;

import java.util.Objects;

import app.bitmap.UiUtils;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicSearchPlayer activity;

    public MusicPreparedListener(MusicSearchPlayer activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        MusicSearchPlayer activity4 = this.activity;
        Objects.requireNonNull(activity4);
        UiUtils.loadingDialog.dismiss();
        TransitionManager.beginDelayedTransition(
                ((ActivityMusicSearchBinding) activity4.activity.binding)
                        .bottom,
                new AutoTransition());
        ((ActivityMusicSearchBinding) activity4.activity.binding)
                .downCard
                .setVisibility(View.VISIBLE);
        ((ActivityMusicSearchBinding) activity4.activity.binding)
                .play
                .setImageResource(R.drawable.pause);
        player.start();
        ((ActivityMusicSearchBinding) activity4.activity.binding)
                .playCard
                .setOnClickListener(new ActionClickListener(activity4, player, 0));
    }
}
