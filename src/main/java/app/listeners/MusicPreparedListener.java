package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.tool.R;
import com.ralverel.tool.activity.MusicSearchActivity$4;
import com.ralverel.tool.databinding.ActivityMusicSearchBinding;

import java.util.Objects;

import app.bitmap.UiUtils;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicSearchActivity$4 activity;

    public MusicPreparedListener(MusicSearchActivity$4 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        Objects.requireNonNull(activity);
        UiUtils.loadingDialog.dismiss();
        TransitionManager.beginDelayedTransition(
                ((ActivityMusicSearchBinding) activity.this$0.binding)
                        .bottom,
                new AutoTransition());
        ((ActivityMusicSearchBinding) activity.this$0.binding)
                .downCard
                .setVisibility(View.VISIBLE);
        ((ActivityMusicSearchBinding) activity.this$0.binding)
                .play
                .setImageResource(R.drawable.pause);
        player.start();
        ((ActivityMusicSearchBinding) activity.this$0.binding)
                .playCard
                .setOnClickListener(new ActionClickListener(activity, player, 0));
    }
}
