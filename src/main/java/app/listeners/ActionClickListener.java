/*
 * Routes one click to one of three behaviours chosen by the kind fixed at construction, casting
 * owner and payload to whatever that kind expects. Kind 0 toggles a MediaPlayer between playing
 * and paused and keeps the play button icon in step. Kind 1 queues an Aria HTTP download of a URL
 * built from the payload string, saves it under external storage with a date-stamped name, and
 * shows a Snackbar whose action goes to MixedClickRouter. Any other kind delegates to
 * HomeTwoFragment.onSevenClick.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.MusicSearchPlayer;
import com.ralverel.tool.activity.ShortVideoApiLinkReader;
import com.ralverel.tool.databinding.ActivityMusicSearchBinding;
import com.ralverel.tool.databinding.ActivityShortVideoBinding;
import com.ralverel.tool.databinding.FragmentHomeTwoBinding;
import com.ralverel.tool.fragment.HomeTwoFragment;

import java.text.SimpleDateFormat;
import java.util.Objects;

import app.device.DialogDateUtils;

import app.bitmap.UriPathResolver;

import app.decode.StringDecoder;

import text.TextUtil;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the default; a mismatched owner
     * or payload type fails with ClassCastException only when clicked.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // MusicPreparedListener builds this kind with the player it has just started.
                MusicSearchPlayer callback = (MusicSearchPlayer) owner;
                MediaPlayer player = (MediaPlayer) payload;
                Objects.requireNonNull(callback);
                // The icon shows the action the next tap will take: paused shows play, playing
                // shows pause.
                if (player.isPlaying()) {
                    player.pause();
                    ((ActivityMusicSearchBinding) callback.activity.binding).play.setImageResource(R.drawable.play);
                } else {
                    player.start();
                    ((ActivityMusicSearchBinding) callback.activity.binding).play.setImageResource(R.drawable.pause);
                }
            }
            break;
            case 1: {
                ShortVideoApiLinkReader shortVideoCallback = (ShortVideoApiLinkReader) owner;
                String s = (String) payload;
                // The URL is a decoded prefix plus the payload with every occurrence of another
                // decoded string removed, passed through TextUtil.formatUrl; the two ignore calls
                // stop Aria from rejecting the task over permission checks or an already occupied
                // file path.
                HttpBuilderTarget target = Aria.download(shortVideoCallback.owner.activity.context)
                                .load(TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + s.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")))
                                        .ignoreCheckPermissions()
                                        .ignoreFilePathOccupy()
                                        .setExtendField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The target path joins the external storage root, the app name, a date in a
                // decoded pattern and decoded separators and suffix.
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(shortVideoCallback.owner.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                // create() comes last so the task is queued with its file path already set.
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar snackbar = Snackbar.make(
                                ((ActivityShortVideoBinding) shortVideoCallback.owner.activity.binding).getRoot(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Snackbar.LENGTH_LONG)
                        .setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new MixedClickRouter(shortVideoCallback, 7));
                snackbar.show();
            }
            break;
            default: {
                // Any kind other than 0 or 1, including negatives, lands here with a
                // HomeTwoFragment owner and a FragmentHomeTwoBinding payload.
                HomeTwoFragment.onSevenClick((HomeTwoFragment) owner, (FragmentHomeTwoBinding) payload, view);
            }
            break;
        }
    }

    /**
     * Arguments arrive as owner, payload, kind, unlike the field order.
     */
    public ActionClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
