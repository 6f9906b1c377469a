package app.listeners;

import app.decode.StringDecoder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.bitmap.UriPathResolver;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.activity.StickerSearchReader;
import com.ralverel.tool.databinding.ActivityStickerSearchBinding;
import com.ralverel.tool.databinding.DialogImageBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import app.device.SocketUtils;

public final class DownloadClickListener3 implements View.OnClickListener {
    public final AlertDialog dialog;

    public final DialogImageBinding binding;

    public final HashMap params;

    public final StickerSearchReader activity;

    public DownloadClickListener3(StickerSearchReader activity, AlertDialog dialog, DialogImageBinding binding, HashMap params) {
        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        final StickerSearchReader o = this.activity;
        final AppCompatDialog dialog = this.dialog;
        final DialogImageBinding binding = this.binding;
        final HashMap params = this.params;
        Objects.requireNonNull(o);
        dialog.dismiss();
        if (binding.image.getDrawable() instanceof GifDrawable) {
            DownloadReceiver ss = Aria.download(o.activity.context);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            HttpBuilderTarget ignoreFilePathOccupy = ss.load(sb.toString()).ignoreCheckPermissions().ignoreFilePathOccupy();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            HttpBuilderTarget setExtendField = ignoreFilePathOccupy.setExtendField(sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(UriPathResolver.getExternalStoragePath());
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb3.append(o.activity.getString(2131886135));
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SocketUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), sb3);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setExtendField.setFilePath(sb3.toString()).create();
        } else {
            DownloadReceiver ss2 = Aria.download(o.activity.context);
            StringBuilder sb4 = new StringBuilder();
            sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb4.append(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            HttpBuilderTarget ignoreFilePathOccupy2 = ss2.load(sb4.toString()).ignoreCheckPermissions().ignoreFilePathOccupy();
            StringBuilder sb5 = new StringBuilder();
            sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb5.append(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            HttpBuilderTarget setExtendField2 = ignoreFilePathOccupy2.setExtendField(sb5.toString());
            StringBuilder sb6 = new StringBuilder();
            sb6.append(UriPathResolver.getExternalStoragePath());
            sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb6.append(o.activity.getString(2131886135));
            sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SocketUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), sb6);
            sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setExtendField2.setFilePath(sb6.toString()).create();
        }
        Snackbar action = Snackbar.make(((ActivityStickerSearchBinding) o.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickListener3(o, 10));
        action.show();
    }
}
