/*
 * Turns the text answer of an album page request into the image grid of AtlasParseActivity.
 * onSuccess cuts one section out of the page and splits it into pieces. Each piece after the first
 * becomes a map holding the text found between two markers. The maps become activity.listmap, the
 * list that AtlasParseAdapter shows, that showImage previews and that downloadAll walks.
 * downloadAll is reachable only after a successful parse, because the fab click is wired there.
 * Both callbacks dismiss UiUtils.loadingDialog, which parse shows before enqueuing. A parsing
 * failure is only printed: the adapter is not replaced, though listmap may already hold a new,
 * partial list.
 */
package com.ralverel.tool.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.AtlasParseAdapter;
import com.ralverel.tool.databinding.DialogImageBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.UriPathResolver;
import app.decode.StringDecoder;
import app.listeners.ActivityLaunchClickListener;
import app.listeners.DialogShowListener4;

// Reads an album page answer of AtlasParseActivity: takes the image addresses out of the page
public final class AtlasPageReader extends AtlasParseActivity.Copy {
    /**
     * Holds the same activity instance that the Copy superclass keeps in its activity field.
     */
    public final AtlasParseActivity outer;

    public AtlasPageReader(AtlasParseActivity activity) {
        super(activity);
        this.outer = activity;
    }

    @Override
    public final void onSuccess(Object result, int code) {
        // The cast sits outside the try, so result must be a String for the dialog to be dismissed
        // and parsing to run.
        String page = (String) result;
        UiUtils.loadingDialog.dismiss();
        try {
            // The split section's first piece is skipped by the loop below. For example, a section
            // splitting into "head", "a" and "b" yields two maps, one for "a" and one for "b".
            ArrayList<String> list = new ArrayList<>(Arrays.asList(UiUtils.substringBetween(page, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // A new list replaces earlier results instead of appending to them, so a second parse
            // never mixes albums.
            activity.listmap = new ArrayList<>();
            // Starts at 1 because the piece before the first separator holds no image.
            for (int i = 1; i < list.size(); i++) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                activity.listmap.add(map);
            }
            // The adapter works over the same list object that downloadAll later reads.
            AtlasParseAdapter adapter = new AtlasParseAdapter(activity.listmap);
            // A tapped item opens the preview for that item's own map.
            adapter.setOnItemClickListener((view, map, position) -> showImage(map));
            // Animates the change of the root layout caused by setting the adapter and showing the
            // fab.
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
            // The cache size equals the item count, so item views scrolled off screen are kept
            // instead of rebound.
            activity.rv.setItemViewCacheSize(activity.listmap.size());
            activity.rv.setAdapter(adapter);
            // initActivity hides the fab, so it appears only once a parse has succeeded.
            activity.binding.fab.setVisibility(View.VISIBLE);
            activity.binding.fab.setOnClickListener(v -> downloadAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        // No message is shown and the grid keeps whatever it showed before.
        UiUtils.loadingDialog.dismiss();
    }

    // Preview with close, download and copy-link buttons
    private void showImage(HashMap<String, Object> map) {
        // Each preview inflates a fresh binding, so every dialog has its own image view.
        DialogImageBinding imageBinding = DialogImageBinding.inflate(LayoutInflater.from(activity.context));
        // The three buttons are created with no click listener. The dialog, the map and mode 0 are
        // handed to DialogShowListener4, which runs once the dialog is shown.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(imageBinding.getRoot());
        dialog.setOnShowListener(new DialogShowListener4(this, dialog, map, 0));
        dialog.show();
        // Loading starts after show() and targets the image view of this dialog's binding.
        Glide.with(activity.context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).into(imageBinding.image);
    }

    private void downloadAll() {
        // Creates one download task per item, in list order.
        for (int i = 0; i < activity.listmap.size(); i++) {
            Aria.download(activity.context)
                    .load(String.valueOf(activity.listmap.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(String.valueOf(activity.listmap.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                    .setFilePath(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()) + i + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .create();
        }
        // Anchored to the fab so the message appears above it rather than covering it.
        Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(activity.binding.fab);
        // The action runs ActivityLaunchClickListener with this reader and mode 0.
        snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityLaunchClickListener(this, 0));
        snackbar.show();
    }
}
