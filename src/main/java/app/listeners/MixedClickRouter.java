/*
 * Sends a click to one of five handlers chosen by the type given at construction, spread across
 * activities, a banner item and a home fragment. Case 1 reaches its hosting screen through
 * parent.activity and opens DownloadActivity with a shared-element scene transition built from
 * that screen's context. The other cases pass the click straight to a method tied to the target.
 */
package app.listeners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import banner.BannerItem;

import com.ralverel.tool.activity.AvatarTwoActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.ShortVideoParseLinkReader;
import com.ralverel.tool.activity.StickerSearchActivity;
import com.ralverel.tool.adapter.BannerAdapter;
import com.ralverel.tool.fragment.HomeThreeFragment;

import app.decode.StringDecoder;

public final class MixedClickRouter implements View.OnClickListener {
    /**
     * Values 0 to 3 pick a case; any other value goes to the HomeThreeFragment branch.
     */
    public final int type;
    public final Object target;

    public MixedClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AvatarTwoActivity.handleClick((AvatarTwoActivity) target, v);
                break;
            case 1:
                {
                    // Opens the download screen with a shared-element transition
                    ShortVideoParseLinkReader callback = (ShortVideoParseLinkReader) target;
                    // The transition name and the shared-element name come from identical decode
                    // calls, so they match.
                    v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.parent.activity.context,
                            v,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.parent.activity.startActivity(new Intent(callback.parent.activity.context,
                            DownloadActivity.class), options.toBundle());
                    break;
                }
            case 2:
                ((StickerSearchActivity) target).onSearchClick(v);
                break;
            case 3:
                // Here target is data rather than a screen: the clicked BannerItem, passed with
                // the view to a static BannerAdapter helper.
                BannerAdapter.openLink((BannerItem) target, v);
                break;
            default:
                ((HomeThreeFragment) target).buildInputDialog(v);
                break;
        }
    }
}
