package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.AvatarTwoActivity$1;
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

import app.device.SocketUtils;

import app.bitmap.UriPathResolver;

import app.bitmap.ValueReader;

import app.decode.StringDecoder;

import text.TextUtil;

public final class DownloadClickListener implements View.OnClickListener {
    public final int type;
    public final HashMap map;
    public final ValueReader reader;
    public final AlertDialog dialog;
    public final Object owner;
    public final Object payload;

    public DownloadClickListener(ValueReader reader, AlertDialog dialog, HashMap hashMap, int type) {
        this.type = type;
        this.reader = reader;
        this.dialog = dialog;
        this.map = hashMap;
        this.owner = null;
        this.payload = null;
    }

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
                AvatarTwoActivity$1 callback = (AvatarTwoActivity$1) this.reader;
                AlertDialog dialog = this.dialog;
                HashMap hashMap = this.map;
                Objects.requireNonNull(callback);
                dialog.dismiss();
                HttpBuilderTarget target = Aria.download(callback.this$0.context).load(String.valueOf(hashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(hashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.this$0.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SocketUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar.make(((ActivityAvatarTwoBinding) callback.this$0.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickRouter(callback, 1)).show();
                return;
            }
            case 1: {
                SgameImageReader callback = (SgameImageReader) this.reader;
                AlertDialog dialog2 = this.dialog;
                HashMap hashMap2 = this.map;
                Objects.requireNonNull(callback);
                dialog2.dismiss();
                HttpBuilderTarget target = Aria.download(callback.activity.context).load(String.valueOf(hashMap2.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(hashMap2.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SocketUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar.make(((ActivitySgameImageBinding) callback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickRouter(callback, 8)).show();
                return;
            }
            case 2: {
                WallpaperVerticalReader callback = (WallpaperVerticalReader) this.reader;
                AlertDialog dialog3 = this.dialog;
                HashMap hashMap3 = this.map;
                Objects.requireNonNull(callback);
                dialog3.dismiss();
                HttpBuilderTarget target = Aria.download(callback.activity.context).load(String.valueOf(hashMap3.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(new StringBuilder().append(hashMap3.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(callback.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SocketUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                Snackbar.make(((ActivityWallpaperSearchBinding) callback.activity.binding).getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickRouter(callback, 10)).show();
                return;
            }
            case 3: {
                ShortVideoParseLinkReader shortVideoCallback2 = (ShortVideoParseLinkReader) owner;
                String s = (String) payload;
                HttpBuilderTarget target = Aria.download(shortVideoCallback2.parent.activity.context)
                                .load(TextUtil.formatUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + s.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")))
                                        .ignoreCheckPermissions()
                                        .ignoreFilePathOccupy()
                                        .setExtendField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StringBuilder builder = new StringBuilder();
                builder.append(UriPathResolver.getExternalStoragePath());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(shortVideoCallback2.parent.activity.getString(R.string.app_name));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SocketUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), builder);
                target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
                MixedClickRouter listener2 = new MixedClickRouter(shortVideoCallback2, 1);
                Snackbar snackbar = Snackbar.make(
                                ((ActivityShortVideoBinding) shortVideoCallback2.parent.activity.binding).getRoot(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                0)
                        .setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), listener2);
                snackbar.show();
            }
            break;
            default: {
                HomeTwoFragment homeTwoFragment = (HomeTwoFragment) owner;
                FragmentHomeTwoBinding binding = (FragmentHomeTwoBinding) payload;
                HomeTwoFragment.onTwoClick((HomeTwoFragment) homeTwoFragment, (FragmentHomeTwoBinding) binding, (View) view);
            }
            break;
        }
    }
}
