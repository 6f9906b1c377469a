/*
 * Dismisses an image preview dialog and queues an Aria HTTP download for the shown sticker, then
 * shows a snackbar whose action opens the download screen. The URL and the extend field are each
 * built from decoded text plus a value looked up in the params map. The file path is built from
 * the external storage path, the app name and a formatted date. Which branch runs depends on
 * whether the preview holds a GifDrawable; both branches follow the same sequence of steps.
 */
package app.listeners;

import app.decode.StringDecoder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bitmap.UriPathResolver;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.StickerSearchReader;
import com.ralverel.tool.databinding.ActivityStickerSearchBinding;
import com.ralverel.tool.databinding.DialogImageBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.device.DialogDateUtils;

public final class StickerDownloadClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    /**
     * Binding of the preview dialog; the drawable in its image view decides which branch runs.
     */
    public final DialogImageBinding binding;

    /**
     * Result entry for the sticker. StringBuilder.append writes a missing key's null as the text
     * "null" instead of throwing.
     */
    public final HashMap params;

    /**
     * Owning reader, which supplies the context for Aria and the activity for the app name string
     * and the snackbar root.
     */
    public final StickerSearchReader callback;

    public StickerDownloadClickListener(StickerSearchReader callback, AlertDialog dialog, DialogImageBinding binding, HashMap params) {
        this.callback = callback;
        this.dialog = dialog;
        this.binding = binding;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        // A null callback fails here, before the dialog is dismissed.
        Objects.requireNonNull(callback);
        // The dialog closes first, so it is already gone even if building the download throws
        // afterwards.
        dialog.dismiss();
        // A Glide GifDrawable in the preview means an animated image was loaded; every other
        // drawable takes the else branch.
        if (binding.image.getDrawable() instanceof GifDrawable) {
            DownloadReceiver receiver = Aria.download(callback.activity.context);
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            urlBuilder.append(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Aria's permission check and its file-path-occupied check are both switched off for
            // this task.
            HttpBuilderTarget loadTarget = receiver.load(urlBuilder.toString()).ignoreCheckPermissions().ignoreFilePathOccupy();
            StringBuilder extendBuilder = new StringBuilder();
            extendBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            extendBuilder.append(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // setExtendField attaches the built string to the task alongside its URL.
            HttpBuilderTarget target = loadTarget.setExtendField(extendBuilder.toString());
            StringBuilder pathBuilder = new StringBuilder();
            // Path parts in order: the external storage path, decoded text, the app name from
            // resources, decoded text, the current date formatted with a decoded pattern, then
            // decoded text.
            pathBuilder.append(UriPathResolver.getExternalStoragePath());
            pathBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pathBuilder.append(callback.activity.getString(R.string.app_name));
            pathBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Called for its effect on pathBuilder; its return value is not used.
            DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), pathBuilder);
            pathBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // create() queues the task; nothing here waits for it or checks its result.
            target.setFilePath(pathBuilder.toString()).create();
        } else {
            // Same steps as the GifDrawable branch, building a separate request from scratch.
            DownloadReceiver receiver = Aria.download(callback.activity.context);
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            urlBuilder.append(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            HttpBuilderTarget loadTarget = receiver.load(urlBuilder.toString()).ignoreCheckPermissions().ignoreFilePathOccupy();
            StringBuilder extendBuilder = new StringBuilder();
            extendBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            extendBuilder.append(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            HttpBuilderTarget target = loadTarget.setExtendField(extendBuilder.toString());
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(UriPathResolver.getExternalStoragePath());
            pathBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pathBuilder.append(callback.activity.getString(R.string.app_name));
            pathBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), pathBuilder);
            pathBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            target.setFilePath(pathBuilder.toString()).create();
        }
        // The snackbar anchors to the sticker search screen's root view, taken by casting the
        // activity's binding field; its action reuses ActivityClickListener3 case 10 to open the
        // download screen.
        Snackbar.make(((ActivityStickerSearchBinding) callback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickListener3(callback, 10)).show();
    }
}
