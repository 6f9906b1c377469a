/*
 * Shows and starts playback of a parsed short video when its URL contains a marker substring. It
 * reaches the screen's binding through activity.parent.activity and animates the player panel into
 * view. It then shows a toast, builds the player URL from a decoded prefix plus the video ID with
 * one substring removed, and starts the player. Last, it attaches tool and download listeners that
 * carry the same video ID.
 */
package app.listeners;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.tool.activity.ShortVideoParseLinkReader;
import com.ralverel.tool.databinding.ActivityShortVideoBinding;

import app.decode.StringDecoder;
import text.TextUtil;

public final class VideoPlayRunnable implements Runnable {
    public final ShortVideoParseLinkReader activity;
    public final String url;
    public final String videoId;

    public VideoPlayRunnable(ShortVideoParseLinkReader activity, String url, String videoId) {
      this.activity = activity;
      this.url = url;
      this.videoId = videoId;
    }

    @Override
    public final void run() {
        // A URL without the substring leaves the screen unchanged.
        if (url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // Reveal the player panel, then load and start the video
            TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) activity.parent.activity.binding)
                    .getRoot(), new AutoTransition());
            ((ActivityShortVideoBinding) activity.parent.activity.binding).linear.setVisibility(View.VISIBLE);
            // The delayed transition begun above animates the visibility change just made. The
            // player URL below uses a trimmed copy of videoId, while both button listeners get
            // videoId unchanged.
            androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, activity.parent.activity.context);
            ((ActivityShortVideoBinding) activity.parent.activity.binding).videoview
                    .setUrl(TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + videoId.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "")));
            ((ActivityShortVideoBinding) activity.parent.activity.binding).videoview.start();
            ((ActivityShortVideoBinding) activity.parent.activity.binding).button1
                    .setOnClickListener(new ToolClickListener(videoId, 10));
            ((ActivityShortVideoBinding) activity.parent.activity.binding).button2
                    .setOnClickListener(new DownloadClickListener(activity, videoId, 3));
        }
    }
}
