/*
 * With kind 1, and only when response contains a decoded marker string, it reveals the player
 * panel with a transition and shows a toast. It then loads a URL built from label into the video
 * view, starts playback and binds both buttons to label. Because it touches views, it has to run
 * on the main thread.
 */
package runnable;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.tool.activity.ShortVideoApiLinkReader;
import com.ralverel.tool.databinding.ActivityShortVideoBinding;

import app.decode.StringDecoder;
import app.listeners.ActionClickListener;
import app.listeners.ToolClickListener;
import text.TextUtil;

public final class ShortVideoPlayerRunnable implements Runnable {
    public final int kind;
    public final ShortVideoApiLinkReader callback;
    public final String response;
    public final String label;

    public ShortVideoPlayerRunnable(ShortVideoApiLinkReader callback, String response, String label, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.response = response;
        this.label = label;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                if (!response.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    break;
                }
                // Reveal the player panel, then load and start the video
                ActivityShortVideoBinding binding = callback.owner.activity.binding;
                // The transition must begin before the visibility change so that the layout change
                // is animated rather than applied at once.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.linear.setVisibility(View.VISIBLE);
                androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, callback.owner.activity.context);
                // The URL is the decoded prefix plus label with a decoded substring removed,
                // trimmed by formatUrl.
                binding.videoview.setUrl(TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + label.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                binding.videoview.start();
                binding.button1.setOnClickListener(new ToolClickListener(label, 10));
                binding.button2.setOnClickListener(new ActionClickListener(callback, label, 1));
                break;
            }
            default:
                break;
        }
    }
}
