/*
 * Handles the HTTP answer for AtlasParseActivity. It parses the JSON, fills the activity's list
 * and RecyclerView adapter, then shows and wires the floating button. A failed request only closes
 * the loading dialog.
 */
package com.ralverel.tool.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralverel.tool.adapter.AtlasParseAdapter;

import java.util.HashMap;

import app.bitmap.UiUtils;
import app.callbacks.ActivityCallbackWrapper;
import app.decode.StringDecoder;
import app.listeners.MultiClickListener;

// Reads a JSON parse answer of AtlasParseActivity into its image grid
public final class AtlasJsonReader extends AtlasParseActivity.GetResource {
    public final AtlasParseActivity outer;

    public AtlasJsonReader(AtlasParseActivity activity) {
        super(activity);
        this.outer = activity;
    }

    @Override
    public final void onSuccess(Object result, int code) {
        String response = (String) result;
        // Dismissed before parsing so bad JSON still closes the loading dialog.
        UiUtils.loadingDialog.dismiss();
        try {
            HashMap<String, Object> root = new Gson().fromJson(response, AtlasParseActivity.MAP_TYPE);
            // The chosen entry of the root map is written back to JSON and parsed again with
            // LIST_TYPE, which turns Gson's generic objects into the list type. A missing entry
            // makes listmap null, and the NullPointerException that follows is caught below.
            activity.listmap = new Gson().fromJson(new Gson().toJson(root.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), AtlasParseActivity.LIST_TYPE);
            AtlasParseAdapter adapter = new AtlasParseAdapter(activity.listmap);
            adapter.setOnItemClickListener(new ActivityCallbackWrapper(this, 1));
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
            // Caches as many item views as there are items, so scrolling reuses views already
            // bound instead of rebinding them.
            activity.rv.setItemViewCacheSize(activity.listmap.size());
            activity.rv.setAdapter(adapter);
            activity.binding.fab.setVisibility(View.VISIBLE);
            activity.binding.fab.setOnClickListener(new MultiClickListener(this, 0));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        UiUtils.loadingDialog.dismiss();
    }
}
