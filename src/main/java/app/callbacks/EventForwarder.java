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
import com.ralverel.tool.activity.ApkActivity;
import com.ralverel.tool.activity.AvatarTwoActivity$1;
import com.ralverel.tool.activity.HuluxiaActivity$2;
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
import app.device.SocketUtils;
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
    public final Object target;

    public EventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object user) {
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
                        .onMediaMetadataChanged(listener.this$0.mediaMetadata);
                break;
            }
        }
    }

    @Override
    public void onItemClick(View view, Object item, int index) {
        com.bumptech.glide.Priority priority = com.bumptech.glide.Priority.IMMEDIATE;
        switch (kind) {
            case 2: {
                ((ApkActivity) target).checked((AppInfo) item, index);
                break;
            }
            case 3: {
                AvatarTwoActivity$1 callback = (AvatarTwoActivity$1) target;
                HashMap map = (HashMap) item;
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.this$0.context));
                AlertDialog dialog = new MaterialAlertDialogBuilder(callback.this$0.context)
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                dialog.setOnShowListener(new DialogShowListener4(callback, dialog, map, 1));
                dialog.show();
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = callback.this$0.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                SocketUtils.setDialogAnimation(dialog, layoutParams, 2131951910);
                android.support.v4.media.u628ufe99u630u646_2.ﺯﺵتﻝ(300, true, (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(callback.this$0.context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority)).into(binding.image);
                break;
            }
            case 4: {
                HuluxiaActivity$2 callback = (HuluxiaActivity$2) target;
                HashMap map = (HashMap) item;
                Objects.requireNonNull(callback);
                String[] values = (String[]) ((ArrayList) new Gson().fromJson(new Gson().toJsonTree(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HuluxiaUrlListToken().getType())).toArray(new String[0]);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(callback.this$0.context, HuluxiaDetailsActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), values);
                ActivityOptions compat = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.this$0.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.this$0.startActivity(intent, compat.toBundle());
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
                SocketUtils.setDialogAnimation(dialog, layoutParams, 2131951910);
                android.support.v4.media.u628ufe99u630u646_2.ﺯﺵتﻝ(300, true, (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(callback.activity.context).load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority)).into(binding.image);
                break;
            }
            case 6: {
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
                SocketUtils.setDialogAnimation(dialog, layoutParams, 2131951910);
                android.support.v4.media.u628ufe99u630u646_2.ﺯﺵتﻝ(300, true, (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(callback.activity.context).load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})).centerCrop()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(priority)).into(binding.image);
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ((HomeThreeFragment) target).handleMenuItem(menuItem);
    }

    @Override
    public void onSearchResult(RefreshLayout layout) {
        ((StickerSearchActivity) target).onLoadMore(layout);
    }
}
