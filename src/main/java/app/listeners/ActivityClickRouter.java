/*
 * Routes a view click to one of twelve branches, picked by the type fixed at construction, with
 * the object each branch acts on held as an untyped target. Each case casts target to the class
 * its type expects, so a constructor call must pair the two correctly or the cast throws
 * ClassCastException when the click happens. Cases 1, 8 and 10 share one inline path: they give
 * the clicked view a transition name and start DownloadActivity with a scene transition from the
 * adapter's activity context. The other cases delegate to a static or instance method tied to the
 * target.
 */
package app.listeners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.ralverel.tool.activity.AbbreviationActivity;
import com.ralverel.tool.activity.AvatarPageReader;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.DrawActivity;
import com.ralverel.tool.activity.LevelActivity;
import com.ralverel.tool.activity.MetalDetectingActivity;
import com.ralverel.tool.activity.NewsActivity;
import com.ralverel.tool.activity.PictureColorMakeActivity;
import com.ralverel.tool.activity.PictureUrlActivity;
import com.ralverel.tool.activity.SgameImageReader;
import com.ralverel.tool.activity.VipVideoParseActivity;
import com.ralverel.tool.activity.WallpaperVerticalReader;
import com.ralverel.tool.fragment.HomeThreeFragment;

import app.decode.StringDecoder;

public final class ActivityClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 10 have their own case, and every other value,
     * negatives included, falls to the HomeThreeFragment branch.
     */
    public final int type;
    /**
     * The runtime class of this object must match the cast made by the case for type, for example
     * an AvatarPageReader when type is 1.
     */
    public final Object target;

    public ActivityClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AbbreviationActivity.handleClick((AbbreviationActivity) target, v);
                break;
            case 1:
                {
                    // Opens the download screen with a shared-element transition
                    AvatarPageReader adapter = (AvatarPageReader) target;
                    // Both decode calls take identical arguments, so the view's transition name
                    // equals the shared-element name passed below, which lets the framework pair
                    // this view with its counterpart in the started screen.
                    v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stored context is cast to Activity because makeSceneTransitionAnimation
                    // needs one; a context of any other kind throws here.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) adapter.activity.context,
                            v,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The options travel as a Bundle so the scene transition applies to this
                    // launch only.
                    adapter.activity.startActivity(new Intent(adapter.activity.context, DownloadActivity.class), options.toBundle());
                    break;
                }
            case 2:
                ((DrawActivity) target).clearCanvas(v);
                break;
            case 3:
                LevelActivity.handleBackClick((LevelActivity) target, v);
                break;
            case 4:
                MetalDetectingActivity.runNavigationClick((MetalDetectingActivity) target, v);
                break;
            case 5:
                NewsActivity.runNavigationClick((NewsActivity) target, v);
                break;
            case 6:
                PictureColorMakeActivity.runNavigationClick((PictureColorMakeActivity) target, v);
                break;
            case 7:
                PictureUrlActivity.runNavigationClick((PictureUrlActivity) target, v);
                break;
            case 8:
                {
                    // Opens the download screen with a shared-element transition
                    SgameImageReader adapter = (SgameImageReader) target;
                    // Same launch as case 1, reached through a SgameImageReader adapter.
                    v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) adapter.activity.context,
                            v,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adapter.activity.startActivity(new Intent(adapter.activity.context, DownloadActivity.class), options.toBundle());
                    break;
                }
            case 9:
                VipVideoParseActivity.onLineClick((VipVideoParseActivity) target, v);
                break;
            case 10:
                {
                    // Opens the download screen with a shared-element transition
                    WallpaperVerticalReader adapter = (WallpaperVerticalReader) target;
                    // Same launch again, this time through a WallpaperVerticalReader adapter.
                    v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) adapter.activity.context,
                            v,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adapter.activity.startActivity(new Intent(adapter.activity.context, DownloadActivity.class), options.toBundle());
                    break;
                }
            // Catch-all for any type not listed above.
            default:
                ((HomeThreeFragment) target).launchWallpaper(v);
                break;
        }
    }
}
