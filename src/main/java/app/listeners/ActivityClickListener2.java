/*
 * Routes a click to one of several screens, picking the behaviour from an integer kind fixed at
 * construction. The untyped target is cast to whatever type that kind expects, so the creator must
 * pair each kind with a matching object or the click throws ClassCastException. Kinds 1 to 10 each
 * call one screen method, passing along the clicked view. Kind 0 and every unlisted value both
 * open DownloadActivity with a shared-element transition on the clicked view; they differ only in
 * the object that supplies the context.
 */
package app.listeners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AtlasJsonReader;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.ExtractAudioActivity;
import com.ralverel.tool.activity.IconSearchActivity;
import com.ralverel.tool.activity.LanzouActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.MusicSearchActivity;
import com.ralverel.tool.activity.PictureHideActivity;
import com.ralverel.tool.activity.PictureWaterActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.TranslationActivity;
import com.ralverel.tool.activity.WallpaperSearchActivity;
import com.ralverel.tool.activity.WallpaperFirstPageReader;

import app.decode.StringDecoder;

public final class ActivityClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 1 to 10 call a screen method, 0 takes the code after the
     * switch, and any other value (for example 11 or -1) takes the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must suit kind: for example an AlertDialog for 3 and an
     * ActivityResultLauncher for 6.
     */
    public final Object target;

    public ActivityClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The default label is written first, but Java still tests every case label before falling
        // back to it, so order here does not change which branch runs.
        switch (this.kind) {
            default: {
                WallpaperFirstPageReader wallpaperCallback = (WallpaperFirstPageReader) this.target;
                // The view's transition name comes from the same decode arguments as the
                // shared-element name on the next line; the scene transition pairs them by that
                // name.
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stored context is cast to Activity, so this throws if the callback's context
                // is not an Activity.
                ActivityOptions wallpaperOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) wallpaperCallback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                wallpaperCallback.activity.startActivity(new Intent(wallpaperCallback.activity.context, DownloadActivity.class), wallpaperOptions.toBundle());
                return;
            }
            case 10: {
                //壁纸搜索
                ((WallpaperSearchActivity) this.target).onNavigationClick(view);
                return;
            }
            case 9: {
                TranslationActivity.callCopyTranslatedText((TranslationActivity) this.target, view);
                return;
            }
            case 8: {
                //嗅探
                SniffingActivity.runShowUrlDialog((SniffingActivity) this.target, view);
                return;
            }
            case 7: {
                PictureWaterActivity.onColorClick((PictureWaterActivity) this.target, view);
                return;
            }
            case 6: {
                //隐藏照片
                PictureHideActivity.onPickClick((ActivityResultLauncher) this.target, view);
                return;
            }
            case 5: {
                MusicSearchActivity.onBackClick((MusicSearchActivity) this.target, view);
                return;
            }
            case 4: {
                MainActivity.runToggleDayNight((MainActivity) this.target, view);
                return;
            }
            case 3: {
                LanzouActivity.dismissAddDialog((AlertDialog) this.target, view);
                return;
            }
            case 2: {
                ((IconSearchActivity) this.target).onNavigationClick(view);
                return;
            }
            case 1: {
                ExtractAudioActivity.dispatchStartExtraction((ExtractAudioActivity) this.target, view);
                return;
            }
            // Case 0 has no body; it leaves the switch and runs the code below.
            case 0:
        }
        // Does the same as the default branch, but reaches the context and startActivity through
        // the outer field instead of activity.
        AtlasJsonReader atlasCallback = (AtlasJsonReader) this.target;
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions atlasOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) atlasCallback.outer.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        atlasCallback.outer.startActivity(new Intent(atlasCallback.outer.context, DownloadActivity.class), atlasOptions.toBundle());

    }

}
