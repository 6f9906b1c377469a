/*
 * Routes a view click to one of several screen actions, chosen by an integer kind fixed at
 * construction together with an untyped target object. Callers must pass kind and target as a
 * matched pair, because each case casts target to its own type. Kinds 0 and 7 open
 * DownloadActivity with a shared-element transition from the clicked view. Kind 5 copies text to
 * the clipboard, and the other kinds hand the click to a method on the target.
 */
package app.listeners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import dialog.DialogHelper;
import app.decode.StringDecoder;
import text.TextUtil;

import com.ralverel.tool.activity.AtlasParseActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.DrawActivity;
import com.ralverel.tool.activity.GameSearchActivity;
import com.ralverel.tool.activity.LedActivity;
import com.ralverel.tool.activity.PictureColorActivity;
import com.ralverel.tool.activity.VideoParseActivity;
import com.ralverel.tool.activity.WallpaperTwoActivity;
import com.ralverel.tool.fragment.HomeThreeFragment;

import java.util.Objects;

public final class ActivityLaunchClickListener implements View.OnClickListener {

    // Selects which click handler this shared listener runs
    public final int kind;
    /**
     * Cast in onClick to the type its case expects: kind 1 needs a DrawActivity and kind 4 an
     * ActivityResultLauncher<String>. A mismatch throws ClassCastException when the click arrives,
     * not at construction.
     */
    public final Object target;

    public ActivityLaunchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AtlasParseActivity.Copy clickWrapper = (AtlasParseActivity.Copy) target;
                // A null target casts without error, so this check fails fast before the wrapper's
                // activity is dereferenced.
                Objects.requireNonNull(clickWrapper);

                // The view gets its transition name before the options are built, so the system
                // can pair it with the shared-element name passed below.
                v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Scene transitions need an Activity, so the wrapper's context is cast to one; a
                // context of any other type throws ClassCastException here.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        (Activity) clickWrapper.activity.context,
                        v,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                Intent intent = new Intent(clickWrapper.activity.context, DownloadActivity.class);
                clickWrapper.activity.startActivity(intent, options.toBundle());
                break;
            }
            case 1: {
                ((DrawActivity) target).redoStroke(v);
                break;
            }
            case 2: {
                GameSearchActivity.onNavigationClick((GameSearchActivity) target, v);
                break;
            }
            case 3:
                LedActivity.onTextColorClick((LedActivity) target, v);
                break;
            case 4: {
                PictureColorActivity.onPickClick((ActivityResultLauncher<String>) target, v);
                break;
            }
            case 5: {
                String copyText = (String) target;
                // Any failure while reaching the clipboard or building the clip is caught and
                // logged, so the click cannot crash the screen. In that case the confirmation
                // dialog is not shown.
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) v.getContext()
                            .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The copied text is a decoded prefix joined to copyText and then passed
                    // through TextUtil.formatUrl; a null copyText is joined as the text "null".
                    ClipData clipData = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + copyText));

                    clipboardManager.setPrimaryClip(clipData);
                    DialogHelper.create(v.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 6: {
                VideoParseActivity.onBackClick((VideoParseActivity) target, v);
                break;
            }
            case 7: {
                WallpaperTwoActivity.CopyPageReader textCopyWrapper = (WallpaperTwoActivity.CopyPageReader) target;
                Objects.requireNonNull(textCopyWrapper);

                v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This is the same shared-element launch as kind 0, reached through a
                // WallpaperTwoActivity wrapper instead.
                ActivityOptions launchOptions = ActivityOptions.makeSceneTransitionAnimation(
                        (Activity) textCopyWrapper.activity.context,
                        v,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                Intent launchIntent = new Intent(textCopyWrapper.activity.context, DownloadActivity.class);
                textCopyWrapper.activity.startActivity(launchIntent, launchOptions.toBundle());
                break;
            }
            // Every kind outside 0 to 7 lands here, so an unexpected kind still needs a
            // HomeThreeFragment target.
            default: {
                ((HomeThreeFragment) target).launchShortVideo(v);
                break;
            }
        }
    }
}
