package app.listeners;

import app.decode.StringDecoder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.bitmap.UriPathResolver;
import app.device.SocketUtils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.activity.WallpaperHorizontalReader;
import com.ralverel.tool.databinding.ActivityWallpaperSearchBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

public final class DownloadClickListener4 implements View.OnClickListener {
    public final WallpaperHorizontalReader owner;
    public final AlertDialog dialog;
    public final HashMap<?, ?> map;

    public DownloadClickListener4(WallpaperHorizontalReader owner, AlertDialog dialog, HashMap<?, ?> map) {
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        WallpaperHorizontalReader anon = owner;
        AppCompatDialog adialog = dialog;
        HashMap<?, ?> map = this.map;

        Objects.requireNonNull(anon);
        adialog.dismiss();
        HttpBuilderTarget target = Aria.download(anon.activity.context)
                .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuilder builder = new StringBuilder();
        builder.append(UriPathResolver.getExternalStoragePath());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(anon.activity.getString(2131886135));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SocketUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
        target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())
                .create();

        Snackbar snackbar = Snackbar.make(((ActivityWallpaperSearchBinding) anon.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new AppClickRouter(anon, 5));
        snackbar.show();
    }
}
