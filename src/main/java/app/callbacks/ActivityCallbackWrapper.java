/*
 * Adapts one target object to four callback interfaces, casting target to whatever each callback
 * expects, so the caller must pair an instance with the interface it will be invoked through or
 * the cast throws ClassCastException. Tab setup and list refresh forward to static helpers on
 * LanzouActivity and SgameQueryActivity, and invoke hands the error held by a PlayerEvent to each
 * Player.Listener. Item clicks branch on type: 1 builds an image preview dialog for an
 * AtlasJsonReader, and every other value forwards to VipVideoParseActivity.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.AtlasJsonReader;
import com.ralverel.tool.activity.LanzouActivity;
import com.ralverel.tool.activity.SgameQueryActivity;
import com.ralverel.tool.activity.VipVideoParseActivity;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.DialogImageBinding;

import java.util.HashMap;

import app.util.ListenerSet;
import com.google.android.exoplayer2.Player;
import app.decode.StringDecoder;
import app.device.DialogDateUtils;
import app.listeners.DialogShowListener2;
import app.refresh.OnSearchResultListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ActivityCallbackWrapper implements ListenerSet.Event, BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, OnSearchResultListener {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        LanzouActivity.configureTab((LanzouActivity) target, tab, position);
    }

    @Override
    public final void onSearchResult(RefreshLayout refreshLayout) {
        SgameQueryActivity.refreshList((SgameQueryActivity) target, refreshLayout);
    }

    /**
     * Set once in the constructor; its runtime class must match the method that gets called, for
     * example a PlayerEvent whenever invoke runs.
     */
    public final Object target;

    @Override
    public final void invoke(Object listener) {
        PlayerEvent invocation = (PlayerEvent) target;
        ((Player.Listener) listener).onPlayerError(invocation.error);
    }

    // Selects which wrapped callback handles an item click.
    public final int type;

    @Override
    public final void onItemClick(View view, Object item, int position) {
        // Only 1 is special-cased; 0, 2 or any other value takes the VipVideoParseActivity branch.
        switch (type) {
            case 1: {
                AtlasJsonReader callback = (AtlasJsonReader) target;
                HashMap map = (HashMap) item;
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.outer.context));
                AlertDialog dialog = new MaterialAlertDialogBuilder(callback.outer.context)
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                // The buttons were created with null listeners; this show listener receives the
                // reader, the dialog and the item map, and runs once show() is called.
                dialog.setOnShowListener(new DialogShowListener2(callback, dialog, map, 0));
                dialog.show();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Integer arithmetic divides before multiplying, so the dialog gets nine tenths of
                // the screen width rounded down: 1080 px gives 972, and 1085 px also gives 972.
                params.width = callback.outer.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                DialogDateUtils.setDialogAnimation(dialog, params, R.style.Dialog);
                // The image URL is the map's value under a decoded key passed through
                // String.valueOf, so a missing key loads the text "null"; Integer.MIN_VALUE for
                // both sizes asks Glide for the original dimensions.
                android.support.v4.media.BuilderHelper.crossFade(300, true,
                        Glide.with(callback.outer.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)).into(binding.image);
                return;
            }
            default:
                // The item is cast to HashMap, so this path expects list items that are maps.
                VipVideoParseActivity.handleItemClick((VipVideoParseActivity) target, view, (HashMap) item, position);
                return;
        }
    }

    public ActivityCallbackWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
