/*
 * Sends clicks from many screens through one listener type: the constructor stores an untyped
 * target and a case number, and onClick casts the target to the type that case expects. Cases 0
 * and 10 open the download screen with a shared-element transition, and every other case passes
 * the click to a method on the owning screen, dialog or fragment. The case number and target type
 * must be paired correctly when the listener is built, because a mismatch only fails at click time
 * with a ClassCastException. StickerDownloadClickListener builds case 10 as its snackbar action.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AtlasPageReader;
import com.ralverel.tool.activity.CompassActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.activity.LanzouActivity;
import com.ralverel.tool.activity.MorseActivity;
import com.ralverel.tool.activity.NewsActivity;
import com.ralverel.tool.activity.PictureColorMakeActivity;
import com.ralverel.tool.activity.RubbishActivity;
import com.ralverel.tool.activity.SgameQueryActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.StickerSearchReader;
import com.ralverel.tool.activity.VipVideoParseActivity;
import com.ralverel.tool.fragment.HomeThreeFragment;

import java.util.Objects;

/**
 * Each instance serves exactly one case, and both fields are final, so the pairing set in the
 * constructor holds for the listener's whole life.
 */
public final class ActivityClickListener3 implements View.OnClickListener {
    // Selects which of the shared click handlers runs
    public final int caseIndex;

    /**
     * Its concrete type depends on caseIndex: a reader for 0 and 10, an AlertDialog for 2, a
     * screen for the other numbered cases, and the fragment for any unmatched value.
     */
    public final Object target;

    public ActivityClickListener3(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any value outside 0 to 11, including negatives, falls to default and is handled as the
        // fragment case.
        switch (caseIndex) {
            case 0: {
                final AtlasPageReader callback = (AtlasPageReader) target;
                // A null target fails here with NullPointerException, before the view is touched.
                Objects.requireNonNull(callback);
                // The view gets a transition name before the options are built, because
                // makeSceneTransitionAnimation pairs this view with a shared-element name for the
                // animation.
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reader's context is cast to Activity because the scene-transition API needs
                // an Activity; any other kind of context throws ClassCastException here.
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The options are passed as a Bundle alongside a plain intent that carries no
                // extras.
                callback.activity.startActivity(new Intent(callback.activity.context, DownloadActivity.class), activityOptions.toBundle());
                return;
            }
            case 1: {
                // The cases that only forward the click cast the target and call a static method
                // on the owning class, so the handling logic stays there.
                CompassActivity.onBackClick((CompassActivity) target, view);
                return;
            }
            case 2: {
                // In this case the target is the dialog itself, not a screen.
                HuluxiaDetailsActivity.invokeDismissDialog((AlertDialog) target, view);
                return;
            }
            case 3: {
                LanzouActivity.onNavigationClick((LanzouActivity) target, view);
                return;
            }
            case 4: {
                MorseActivity.onBackClick((MorseActivity) target, view);
                return;
            }
            case 5: {
                NewsActivity.runRefreshClick((NewsActivity) target, view);
                return;
            }
            case 6: {
                PictureColorMakeActivity.onColorClick((PictureColorMakeActivity) target, view);
                return;
            }
            case 7: {
                RubbishActivity.navigateBack((RubbishActivity) target, view);
                return;
            }
            case 8: {
                SgameQueryActivity.runNavigationClick((SgameQueryActivity) target, view);
                return;
            }
            case 9: {
                SniffingActivity.onBackClick((SniffingActivity) target, view);
                return;
            }
            case 10: {
                // Follows the same steps as case 0 but for the sticker search reader.
                final StickerSearchReader callback = (StickerSearchReader) target;
                Objects.requireNonNull(callback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.activity.startActivity(new Intent(callback.activity.context, DownloadActivity.class), activityOptions.toBundle());
                return;
            }
            case 11: {
                VipVideoParseActivity.onParseClick((VipVideoParseActivity) target, view);
                return;
            }
            // Default asks the fragment to run launchAvatar with the clicked view.
            default: {
                ((HomeThreeFragment) target).launchAvatar(view);
            }
        }
    }
}
