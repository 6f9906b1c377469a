/*
 * Starts a download through the Aria library from a click, or passes a home-fragment click on. The
 * two constructors fill separate fields: reader, dialog and map serve types 0 to 2, while owner
 * and payload serve type 3 and the default branch. Fields a constructor doesn't set are null, so
 * each type must be paired with its matching constructor. Types 0 to 2 close the dialog, read a
 * URL from the map, build a file path and create the task, then show a Snackbar whose action goes
 * to ActivityClickRouter. Type 3 builds the URL from a string payload and routes its Snackbar
 * action to MixedClickRouter.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.AvatarPageReader;
import com.ralverel.tool.activity.SgameImageReader;
import com.ralverel.tool.activity.ShortVideoParseLinkReader;
import com.ralverel.tool.activity.WallpaperVerticalReader;
import com.ralverel.tool.databinding.ActivityAvatarTwoBinding;
import com.ralverel.tool.databinding.ActivitySgameImageBinding;
import com.ralverel.tool.databinding.ActivityShortVideoBinding;
import com.ralverel.tool.databinding.ActivityWallpaperSearchBinding;
import com.ralverel.tool.databinding.FragmentHomeTwoBinding;
import com.ralverel.tool.fragment.HomeTwoFragment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.device.DialogDateUtils;

import app.bitmap.UriPathResolver;

import app.bitmap.ValueReader;

import app.decode.StringDecoder;

import text.TextUtil;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select AvatarPageReader, SgameImageReader and WallpaperVerticalReader; 3 selects
     * ShortVideoParseLinkReader; any other value goes to HomeTwoFragment.
     */
    public final int type;
    public final HashMap map;
    public final ValueReader reader;
    public final AlertDialog dialog;
    public final Object owner;
    public final Object payload;

    /**
     * Used for types 0 to 2; owner and payload stay null.
     */
    public DownloadClickListener(ValueReader reader, AlertDialog dialog, HashMap hashMap, int type) {
        this.type = type;
        this.reader = reader;
        this.dialog = dialog;
        this.map = hashMap;
        this.owner = null;
        this.payload = null;
    }

    /**
     * Used for type 3 and the default branch; reader, dialog and map stay null.
     */
    public DownloadClickListener(Object owner, Object payload, int type) {
        this.type = type;
        this.reader = null;
        this.dialog = null;
        this.map = null;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AvatarPageReader callback = (AvatarPageReader) this.reader;
                // If this listener came from the owner/payload constructor, this throws
                // NullPointerException before the dialog or map is touched.
                Objects.requireNonNull(callback);
                dialog.dismiss();
                // The URL and the extend field are two map values read under separate decoded
                // keys. ignoreCheckPermissions and ignoreFilePathOccupy tell Aria to skip its
                // permission check and its check for a path already in use.
                HttpBuilderTarget target = Aria.download(callback.activity.context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                // The path is built in order: external storage root, a decoded piece, the app
                // name, another piece, whatever DialogDateUtils.appendDate writes with a decoded
                // date pattern, and a trailing piece.
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                // create() registers the task with Aria, so it must come after setFilePath.
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                // The Snackbar attaches to the avatar binding root, and its action goes to
                // ActivityClickRouter with code 1.
                Snackbar.make(((ActivityAvatarTwoBinding) callback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickRouter(callback, 1)).show();
                return;
            }
            case 1: {
                SgameImageReader callback = (SgameImageReader) this.reader;
                Objects.requireNonNull(callback);
                dialog.dismiss();
                HttpBuilderTarget target = Aria.download(callback.activity.context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                // Same flow as type 0, but the action code is 8.
                Snackbar.make(((ActivitySgameImageBinding) callback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickRouter(callback, 8)).show();
                return;
            }
            case 2: {
                WallpaperVerticalReader callback = (WallpaperVerticalReader) this.reader;
                Objects.requireNonNull(callback);
                dialog.dismiss();
                // Here the extend field is a map value followed by a decoded suffix;
                // StringBuilder.append writes "null" if the key is missing.
                HttpBuilderTarget target = Aria.download(callback.activity.context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(new StringBuilder().append(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                // The Snackbar uses the wallpaper search binding and action code 10.
                Snackbar.make(((ActivityWallpaperSearchBinding) callback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickRouter(callback, 10)).show();
                return;
            }
            case 3: {
                // This branch uses owner and payload rather than reader and map, and no dialog is
                // dismissed.
                ShortVideoParseLinkReader shortVideoCallback2 = (ShortVideoParseLinkReader) owner;
                // The payload must be a String. Every occurrence of a decoded substring is removed
                // from it, a decoded prefix is placed in front, and TextUtil.formatUrl shapes the
                // result into the download URL.
                String s = (String) payload;
                HttpBuilderTarget target = Aria.download(shortVideoCallback2.parent.activity.context)
                                .load(TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + s.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")))
                                        .ignoreCheckPermissions()
                                        .ignoreFilePathOccupy()
                                        .setExtendField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same path layout as types 0 to 2, but the app name comes through the reader's
                // parent activity.
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(shortVideoCallback2.parent.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                // The Snackbar attaches to the short-video binding root, and its action goes to
                // MixedClickRouter with code 1.
                Snackbar snackbar = Snackbar.make(
                                ((ActivityShortVideoBinding) shortVideoCallback2.parent.activity.binding).getRoot(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Snackbar.LENGTH_LONG)
                        .setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new MixedClickRouter(shortVideoCallback2, 1));
                snackbar.show();
            }
            break;
            default: {
                // Every type outside 0 to 3 arrives here, so owner must be a HomeTwoFragment and
                // payload its FragmentHomeTwoBinding; the clicked view is passed along unchanged.
                HomeTwoFragment.onTwoClick((HomeTwoFragment) owner, (FragmentHomeTwoBinding) payload, view);
            }
            break;
        }
    }
}
