/*
 * Routes a view click to one of nine handlers, picked by the integer kind fixed at construction,
 * and casts the shared target object to the type that case expects. Most cases call a method on an
 * activity, dialog or fragment. Cases 5 and 7 instead start DownloadActivity with a shared-element
 * scene transition from the clicked view. Each kind must be paired with a target of the matching
 * type, or the cast throws ClassCastException on click.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AbbreviationActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.DrawActivity;
import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.activity.LedActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.MusicSearchReader;
import com.ralverel.tool.activity.PictureColorActivity;
import com.ralverel.tool.activity.ShortVideoApiLinkReader;
import com.ralverel.tool.fragment.HomeThreeFragment;

import java.util.Objects;

public final class ActivityClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only values 0 to 8 do anything, and any other value is
     * ignored.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; its runtime type must match what that case casts it to.
     */
    public final Object target;

    public ActivityClickListener4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AbbreviationActivity.handleClick((AbbreviationActivity) target, view);
                return;
            case 1:
                ((DrawActivity) target).selectEraserMode(view);
                return;
            case 2:
                HuluxiaDetailsActivity.invokeBackClick((HuluxiaDetailsActivity) target, view);
                return;
            case 3:
                LedActivity.onShowClick((LedActivity) target, view);
                return;
            case 4:
                // For kind 4 the target is the dialog itself rather than an activity.
                MainActivity.runDismissIfLatestVersion((AlertDialog) target, view);
                return;
            case 5:
                MusicSearchReader searchCallback = (MusicSearchReader) target;
                // Fails fast with NullPointerException if the listener was built without a target.
                Objects.requireNonNull(searchCallback);
                // The clicked view gets a transition name before the options are built, so the
                // scene animation can pair it as the shared element in the launched screen.
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reader's stored context is cast to Activity because
                // makeSceneTransitionAnimation needs one; a non-Activity context throws here.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) searchCallback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The options bundle carries the transition into startActivity.
                searchCallback.activity.startActivity(new Intent(searchCallback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            case 6:
                PictureColorActivity.runNavigationClick((PictureColorActivity) target, view);
                return;
            case 7:
                ShortVideoApiLinkReader callback = (ShortVideoApiLinkReader) target;
                Objects.requireNonNull(callback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same launch as case 5, but the context is reached one level deeper, through the
                // reader's owner.
                ActivityOptions shortVideoOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.owner.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.owner.activity.startActivity(new Intent(callback.owner.activity.context, DownloadActivity.class), shortVideoOptions.toBundle());
                return;
            case 8:
                ((HomeThreeFragment) target).launchAtlasParse(view);
                return;

            // Unknown kinds return silently instead of throwing.
            default:
                return;
        }
    }
}
