/*
 * Routes a click by an integer kind, but kind 0 does its work inline. It queues one Aria download
 * for each entry in the atlas reader's activity list, then shows a Snackbar whose action is
 * handled by a FindClickListener. Kind 6 starts DownloadActivity with a shared-element transition,
 * and kind 5 only dismisses a dialog. The remaining kinds delegate to activity or fragment
 * methods. The target must match the type each case casts to.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.UriPathResolver;
import app.clicks.FindClickListener;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.AtlasJsonReader;
import com.ralverel.tool.activity.DebugActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.MorseActivity;
import com.ralverel.tool.activity.PictureUrlActivity;
import com.ralverel.tool.activity.WallpaperNextPageReader;
import com.ralverel.tool.databinding.ActivityAtlasParseBinding;
import com.ralverel.tool.fragment.HomeThreeFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AtlasJsonReader atlasCallback = (AtlasJsonReader) target;
                // Each entry of listmap is read as a HashMap, and values fetched by decoded keys
                // supply the download URL and the extend field stored with the task. The file path
                // joins the external storage root, the app name, a freshly formatted timestamp and
                // the loop index i. Entries that share one timestamp therefore still differ, for
                // example by the digit 0 or 1 after the date. Aria is told to skip its permission
                // and file-path occupancy checks.
                for (int i = 0; i < atlasCallback.activity.listmap.size(); i++) Aria.download(atlasCallback.activity.context)
                                .load(String.valueOf(((HashMap<?, ?>) atlasCallback.activity.listmap.get(i)).get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                .ignoreCheckPermissions()
                                .ignoreFilePathOccupy()
                                .setExtendField(String.valueOf(((HashMap<?, ?>) atlasCallback.activity.listmap.get(i)).get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                .setFilePath(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + atlasCallback.activity.getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()) + i + StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .create();

                // The Snackbar is shown only after every entry is queued; it attaches to the
                // layout root, so the activity's binding must be an ActivityAtlasParseBinding.
                Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) atlasCallback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
                // Anchoring to the floating action button keeps the bar positioned above that
                // button.
                snackbar.setAnchorView(((ActivityAtlasParseBinding) atlasCallback.activity.binding).fab);
                // The action hands the same reader to FindClickListener with kind 2.
                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new FindClickListener(atlasCallback, 2));
                snackbar.show();
                return;
            case 1:
                DebugActivity.handleClick((DebugActivity) target, view);
                return;
            case 2:
                MainActivity.runSelectSecondTab((MainActivity) target, view);
                return;
            case 3:
                ((MorseActivity) target).onEncodeClick(view);
                return;
            case 4:
                PictureUrlActivity.onUploadClick((PictureUrlActivity) target, view);
                return;
            case 5:
                ((AlertDialog) target).dismiss();
                return;
            case 6:
                WallpaperNextPageReader wallpaperCallback = (WallpaperNextPageReader) target;
                Objects.requireNonNull(wallpaperCallback);
                // The transition name is set on the clicked view before the options are built, so
                // the shared-element animation can pair it with the new screen.
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) wallpaperCallback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                wallpaperCallback.activity.startActivity(new Intent(wallpaperCallback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            // Every kind outside 0 to 6 calls launchIptv, so the target must be a
            // HomeThreeFragment there.
            default:
                ((HomeThreeFragment) target).launchIptv(view);
                return;
        }
    }
}
