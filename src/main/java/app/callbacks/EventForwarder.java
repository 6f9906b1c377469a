/*
 * Routes callbacks from several listener interfaces to one held target, with the integer kind
 * choosing which branch runs. As a ListenerSet event it forwards player state to a
 * Player.Listener. As an item-click listener it either delegates to the target or opens an image
 * dialog or a detail screen built from the clicked map. Menu clicks and load-more calls ignore
 * kind and go straight to the target. The target must match the type the chosen branch casts to,
 * or a ClassCastException is thrown.
 */
package app.callbacks;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.ApkActivity;
import com.ralverel.tool.activity.AvatarPageReader;
import com.ralverel.tool.activity.HuluxiaSearchReader;
import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.activity.SgameImageReader;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.StickerSearchActivity;
import com.ralverel.tool.activity.HuluxiaUrlListToken;
import com.ralverel.tool.activity.WallpaperVerticalReader;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.DialogImageBinding;
import com.ralverel.tool.fragment.HomeThreeFragment;

import app.decode.StringDecoder;
import app.device.DialogDateUtils;
import com.google.gson.Gson;
import app.listeners.DialogShowListener4;
import app.loadmore.LoadMoreListener;
import apps.AppInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ListenerSet;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class EventForwarder
        implements ListenerSet.Event, BaseAdapter.OnItemClickListener,
                LoadMoreListener, Toolbar.OnMenuItemClickListener {

    // Selects which of the merged callbacks this instance acts as.
    public final int kind;
    /**
     * Each branch casts this to a different type, so one instance serves only the callbacks its
     * kind was built for.
     */
    public final Object target;

    public EventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object user) {
        // Kind 0 reports the playback suppression reason from a PlaybackInfo target. Every other
        // kind reads the current media metadata from the player held by a component-listener
        // target.
        switch (kind) {
            case 0: {
                PlaybackInfo info = (PlaybackInfo) target;
                ((Player.Listener) user)
                        .onPlaybackSuppressionReasonChanged(info.playbackSuppressionReason);
                break;
            }
            default: {
                PlayerImpl.ComponentListener listener = (PlayerImpl.ComponentListener) target;
                ((Player.Listener) user)
                        .onMediaMetadataChanged(listener.player.mediaMetadata);
                break;
            }
        }
    }

    @Override
    public void onItemClick(View view, Object item, int index) {
        // The priority is set once and used by every image-dialog branch, so the preview is
        // requested ahead of lower-priority Glide loads.
        com.bumptech.glide.Priority priority = com.bumptech.glide.Priority.IMMEDIATE;
        // Only kinds 2 to 6 have their own cases. Kinds 0, 1 and anything above 6 fall to the
        // default wallpaper branch.
        switch (kind) {
            case 2: {
                ((ApkActivity) target).showAppActions((AppInfo) item, index);
                break;
            }
            case 3: {
                AvatarPageReader callback = (AvatarPageReader) target;
                HashMap map = (HashMap) item;
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.activity.context));
                // Each of the three buttons gets a null listener, so pressing any of them only
                // dismisses the dialog.
                AlertDialog dialog = new MaterialAlertDialogBuilder(callback.activity.context)
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                // The show listener is attached before show() so it runs on this first display.
                // The last argument tells it which reader branch built the dialog.
                dialog.setOnShowListener(new DialogShowListener4(callback, dialog, map, 1));
                dialog.show();
                // The window attributes are read after show(), once the dialog has a window. The
                // width is nine tenths of the screen width, dividing first: a 1085-pixel screen
                // gives 108 * 9 = 972 pixels.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = callback.activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                DialogDateUtils.setDialogAnimation(dialog, layoutParams, R.style.Dialog);
                // Integer.MIN_VALUE on both sides is Glide's marker for the source's original
                // size, so the image is center-cropped without downscaling. The request passes
                // through the crossFade helper with 300 and true before loading into the dialog's
                // image view.
                android.support.v4.media.BuilderHelper.crossFade(300, true, com.bumptech.glide.Glide.with(callback.activity.context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(priority)).into(binding.image);
                break;
            }
            case 4: {
                HuluxiaSearchReader callback = (HuluxiaSearchReader) target;
                HashMap map = (HashMap) item;
                // A null target fails here with a NullPointerException before any map value is
                // read.
                Objects.requireNonNull(callback);
                // The map value is round-tripped through Gson as a JSON tree and parsed back with
                // the token's list type. This turns whatever list it holds into a String array for
                // the intent.
                String[] values = (String[]) ((ArrayList) new Gson().fromJson(new Gson().toJsonTree(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HuluxiaUrlListToken().getType())).toArray(new String[0]);
                // The same transition name is set on the clicked view and passed to
                // makeSceneTransitionAnimation, which pairs them as the shared element for the
                // detail screen.
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(callback.activity.context, HuluxiaDetailsActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), values);
                // The context must be an Activity for this cast. Scene transitions are built from
                // an activity.
                ActivityOptions compat = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The options bundle carries the shared-element animation into the started
                // activity.
                callback.activity.startActivity(intent, compat.toBundle());
                break;
            }
            case 5: {
                SgameImageReader callback = (SgameImageReader) target;
                HashMap map = (HashMap) item;
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.activity.context));
                AlertDialog dialog = new MaterialAlertDialogBuilder(callback.activity.context)
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                dialog.setOnShowListener(new DialogShowListener4(callback, dialog, map, 2));
                dialog.show();
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = callback.activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                DialogDateUtils.setDialogAnimation(dialog, layoutParams, R.style.Dialog);
                // Unlike kind 3, the map value goes to Glide as it is rather than through
                // String.valueOf. Glide then picks how to load it by its runtime type.
                android.support.v4.media.BuilderHelper.crossFade(300, true, com.bumptech.glide.Glide.with(callback.activity.context).load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(priority)).into(binding.image);
                break;
            }
            case 6: {
                // Kind 6 hands the view, map and index to a static handler on the activity target.
                SniffingActivity.handleItemClick((SniffingActivity) target, view, (HashMap) item, index);
                break;
            }
            default: {
                WallpaperVerticalReader callback = (WallpaperVerticalReader) target;
                HashMap map = (HashMap) item;
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.activity.context));
                AlertDialog dialog = new MaterialAlertDialogBuilder(callback.activity.context)
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                dialog.setOnShowListener(new DialogShowListener4(callback, dialog, map, 3));
                dialog.show();
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = callback.activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                DialogDateUtils.setDialogAnimation(dialog, layoutParams, R.style.Dialog);
                // The map value is joined with a decoded suffix before loading, so the address is
                // built from two parts.
                android.support.v4.media.BuilderHelper.crossFade(300, true, com.bumptech.glide.Glide.with(callback.activity.context).load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(priority)).into(binding.image);
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The fragment's boolean goes back to the toolbar to say whether the click was consumed.
        // Kind is not checked.
        return ((HomeThreeFragment) target).handleMenuItem(menuItem);
    }

    @Override
    public void onSearchResult(RefreshLayout layout) {
        ((StickerSearchActivity) target).onLoadMore(layout);
    }
}
