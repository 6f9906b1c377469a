/*
 * Dispatches a click to one of fifteen actions chosen by kind, casting the stored target to the
 * type each case expects. Most cases call back into a screen. Kind 7 hands an
 * ActivityResultLauncher to a picker handler, and kind 13 dismisses a dialog. Kind 10 treats the
 * target as a String, copies a formatted form of it to the clipboard and shows a DialogHelper
 * dialog. Kinds outside 0 to 13 fall to the default, which calls into HomeThreeFragment.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import dialog.DialogHelper;
import text.TextUtil;
import com.ralverel.tool.activity.AtlasParseActivity;
import com.ralverel.tool.activity.AvatarOneActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.FontSizeActivity;
import com.ralverel.tool.activity.HuluxiaActivity;
import com.ralverel.tool.activity.IconSearchActivity;
import com.ralverel.tool.activity.LanzouUrlActivity;
import com.ralverel.tool.activity.PictureClarityActivity;
import com.ralverel.tool.activity.PictureHideActivity;
import com.ralverel.tool.activity.SgameImageActivity;
import com.ralverel.tool.activity.WallpaperSearchActivity;
import com.ralverel.tool.activity.WebCodeActivity;
import com.ralverel.tool.fragment.HomeThreeFragment;

public final class ToolClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AtlasParseActivity.handleClick((AtlasParseActivity) target, view);
                return;
            case 1:
                AvatarOneActivity.handleClick((AvatarOneActivity) target, view);
                return;
            case 2:
                ((DownloadActivity) target).navigateBack(view);
                return;
            case 3:
                FontSizeActivity.handleClick((FontSizeActivity) target, view);
                return;
            case 4:
                HuluxiaActivity.invokeNavigateBack((HuluxiaActivity) target, view);
                return;
            case 5:
                ((IconSearchActivity) target).onSearchClick(view);
                return;
            case 6:
                LanzouUrlActivity.onBackClick((LanzouUrlActivity) target, view);
                return;
            case 7:
                // Here the target is a raw activity result launcher rather than an activity.
                PictureClarityActivity.onPickClick((ActivityResultLauncher) target, view);
                return;
            case 8:
                PictureHideActivity.runNavigationClick((PictureHideActivity) target, view);
                return;
            case 9:
                SgameImageActivity.runNavigationClick((SgameImageActivity) target, view);
                return;
            case 10:
                // For kind 10 the target is plain text, not a screen object.
                String text = (String) target;
                try {
                    ((ClipboardManager) view.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + text)));
                    // The dialog appears only after the clip is set, so it is skipped if copying
                    // throws.
                    DialogHelper.create(view.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                } catch (Exception e) {
                    // Any failure here, such as a wrong cast or a null service, is printed and
                    // swallowed, so the click does not propagate an exception.
                    e.printStackTrace();
                }
                return;
            case 11:
                ((WallpaperSearchActivity) target).onSearchClick(view);
                return;
            case 12:
                WebCodeActivity.onBackClick((WebCodeActivity) target, view);
                return;
            case 13:
                ((AlertDialog) target).dismiss();
                return;
            // The default covers every kind outside 0 to 13, so the target must be a
            // HomeThreeFragment.
            default:
                ((HomeThreeFragment) target).launchDrawer(view);
                return;
        }
    }
}
