/*
 * Runs when a MediaPlayer has finished preparing on the music search screen: it hides the loading
 * dialog, animates the download card into view, shows the pause icon and starts playback. Only
 * then does it bind the play card to an ActionClickListener of kind 0 for this player, so play and
 * pause toggling is offered just after preparation.
 */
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
        Objects.requireNonNull(activity);
        UiUtils.loadingDialog.dismiss();
        // The transition must begin before the visibility change so AutoTransition animates the
        // layout change inside bottom.
        TransitionManager.beginDelayedTransition(
                ((ActivityMusicSearchBinding) activity.activity.binding)
                        .bottom,
                new AutoTransition());
        ((ActivityMusicSearchBinding) activity.activity.binding)
                .downCard
                .setVisibility(View.VISIBLE);
        ((ActivityMusicSearchBinding) activity.activity.binding)
                .play
                .setImageResource(R.drawable.pause);
        player.start();
        ((ActivityMusicSearchBinding) activity.activity.binding)
                .playCard
                .setOnClickListener(new ActionClickListener(activity, player, 0));
    }
}
