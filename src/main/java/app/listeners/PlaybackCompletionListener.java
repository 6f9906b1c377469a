package app.listeners;

import android.media.MediaPlayer;

import com.ralverel.tool.R;
import com.ralverel.tool.activity.MusicSearchActivity$4;
import com.ralverel.tool.databinding.ActivityMusicSearchBinding;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicSearchActivity$4 owner;

    public PlaybackCompletionListener(MusicSearchActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (owner.this$0.lrcView != null) {
            owner.this$0.lrcDialog.dismiss();
        }
        ((ActivityMusicSearchBinding) owner.this$0.binding).play.setImageResource(R.drawable.play);
    }
}
