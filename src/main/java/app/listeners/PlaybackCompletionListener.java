/*
 * When playback ends, dismisses the activity's lyrics dialog, but only while lrcView is non-null,
 * and sets the binding's play button back to the play drawable so the screen shows a stopped
 * state.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.ralverel.tool.R;
import com.ralverel.tool.activity.MusicSearchPlayer;
import com.ralverel.tool.databinding.ActivityMusicSearchBinding;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicSearchPlayer owner;

    public PlaybackCompletionListener(MusicSearchPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (owner.activity.lrcView != null) {
            owner.activity.lrcDialog.dismiss();
        }
        ((ActivityMusicSearchBinding) owner.activity.binding).play.setImageResource(R.drawable.play);
    }
}
