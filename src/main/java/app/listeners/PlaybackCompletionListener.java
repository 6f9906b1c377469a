package app.listeners;

import android.media.MediaPlayer;

import com.ralverel.tool.activity.MusicSearchPlayer;
import com.ralverel.tool.databinding.ActivityMusicSearchBinding;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicSearchPlayer owner;

    public PlaybackCompletionListener(MusicSearchPlayer musicSearchActivity$4) {
        this.owner = musicSearchActivity$4;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicSearchPlayer musicSearchActivity$4 = this.owner;
        if (musicSearchActivity$4.activity.lrcView != null) {
            musicSearchActivity$4.activity.lrcDialog.dismiss();
        }
        ((ActivityMusicSearchBinding) musicSearchActivity$4.activity.binding).play.setImageResource(2131165423);
    }
}
