/*
 * Serves two roles for one target object. As a navigation bar listener, it hands the selected menu
 * item to MainActivity.runDrawerItemSelected and returns that answer. As an item-click listener,
 * with the target a WallpaperHorizontalReader, it shows a dialog holding an image view and three
 * buttons, sizes the dialog to nine tenths of the screen width, and loads the clicked item's image
 * into it through Glide.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.WallpaperHorizontalReader;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.DialogImageBinding;

import java.util.HashMap;

import app.decode.StringDecoder;
import app.device.DialogDateUtils;
import app.listeners.WallpaperDialogShowListener;

public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener, BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public NavigationItemListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The returned boolean tells NavigationBarView whether to show the item as selected.
        return MainActivity.runDrawerItemSelected((MainActivity) target, item);
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        WallpaperHorizontalReader callback = (WallpaperHorizontalReader) target;
        // The item must be a HashMap; its value under a decoded key is what Glide loads.
        HashMap map = (HashMap) item;
        DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.activity.context));
        // Every button gets a null listener, so a press only dismisses the dialog.
        AlertDialog dialog = new MaterialAlertDialogBuilder(callback.activity.context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(binding.getRoot());
        // The show listener receives the reader, the dialog and the clicked item's map.
        dialog.setOnShowListener(new WallpaperDialogShowListener(callback, dialog, map));
        dialog.show();
        // The window's attributes are read after show, changed, and then written back by
        // setDialogAnimation.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Division comes first: a 1080-pixel screen gives 108 * 9 = 972, and so does a 1085-pixel
        // one.
        layoutParams.width = callback.activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogDateUtils.setDialogAnimation(dialog, layoutParams, R.style.Dialog);
        // Integer.MIN_VALUE for both override sizes is Glide's Target.SIZE_ORIGINAL, so the image
        // loads at full size, center-cropped, at immediate priority, with a 300 ms cross-fade.
        android.support.v4.media.BuilderHelper.crossFade(300, true, Glide.with(callback.activity.context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
    }
}
