/*
 * Serves two roles chosen by the caller. As a listener event it hands the DeviceInfo held in
 * target to each Player.Listener. As an item-click listener it branches on type: 1 opens the app
 * action menu on ApkActivity, and any other type builds an image preview dialog for a
 * WallpaperNextPageReader, sized to nine tenths of the screen and filled by Glide.
 */
package app.callbacks;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.ApkActivity;
import com.ralverel.tool.activity.WallpaperNextPageReader;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.DialogImageBinding;

import java.util.HashMap;

import app.util.ListenerSet;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import apps.AppInfo;
import app.decode.StringDecoder;
import app.device.DialogDateUtils;
import app.listeners.WallpaperTwoDialogShowListener;

public final class ResultDialogListener implements ListenerSet.Event, BaseAdapter.OnItemClickListener {
    // Selects which wrapped callback handles an item click.
    public final int type;

    @Override
    public final void invoke(Object listener) {
        // invoke ignores type, so target must be a DeviceInfo whenever this object is used as an
        // event.
        DeviceInfo invocation = (DeviceInfo) target;
        ((Player.Listener) listener).onDeviceInfoChanged(invocation);
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (type) {
            case 1: {
                ((ApkActivity) target).showAppActions((AppInfo) item, position);
                return;
            }
            default: {
                WallpaperNextPageReader callback = (WallpaperNextPageReader) target;
                HashMap<String, Object> bean = (HashMap<String, Object>) item;
                final DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.activity.context));
                AlertDialog dialog = new MaterialAlertDialogBuilder(callback.activity.context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                // The buttons were created with null listeners; this show listener receives the
                // reader, the dialog and the item map, and runs once show() is called below.
                dialog.setOnShowListener(new WallpaperTwoDialogShowListener(callback, dialog, bean));
                dialog.show();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                DisplayMetrics metrics = callback.activity.context.getResources().getDisplayMetrics();
                // Division happens before multiplication: a 1440 px wide screen gives 1296, and
                // 1445 px also gives 1296.
                params.width = metrics.widthPixels / 10 * 9;
                DialogDateUtils.setDialogAnimation(dialog, params, R.style.Dialog);
                // The URL joins the map value under a decoded key with a decoded suffix by string
                // concatenation, so a missing key yields text beginning with "null";
                // Integer.MIN_VALUE for both sizes asks Glide for the original dimensions.
                android.support.v4.media.BuilderHelper.crossFade(300, true,
                        Glide.with(callback.activity.context)
                        .load(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{})).centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)).into(binding.image);
                return;
            }
        }
    }

    public final Object target;

    public ResultDialogListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
