package app.listeners;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.tool.activity.ShortVideoCallback2;
import com.ralverel.tool.databinding.ActivityShortVideoBinding;

import app.decode.StringDecoder;
import text.TextUtil;

public final class VideoPlayRunnable implements Runnable {
    public final ShortVideoCallback2 activity;
    public final String url;
    public final String videoId;

    public VideoPlayRunnable(ShortVideoCallback2 activity, String url, String videoId) {
      this.activity = activity;
      this.url = url;
      this.videoId = videoId;
    }

    @Override
    public final void run() {
        if (url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // Reveal the player panel, then load and start the video
            TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) activity.parent.this$0.binding)
                    .getRoot(), new AutoTransition());
            ((ActivityShortVideoBinding) activity.parent.this$0.binding).linear.setVisibility(View.VISIBLE);
            androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, activity.parent.this$0.context);
            ((ActivityShortVideoBinding) activity.parent.this$0.binding).videoview
                    .setUrl(TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + videoId.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "")));
            ((ActivityShortVideoBinding) activity.parent.this$0.binding).videoview.start();
            ((ActivityShortVideoBinding) activity.parent.this$0.binding).button1
                    .setOnClickListener(new ToolClickListener(videoId, 10));
            ((ActivityShortVideoBinding) activity.parent.this$0.binding).button2
                    .setOnClickListener(new DownloadClickListener(activity, videoId, 3));
        }
    }
}
