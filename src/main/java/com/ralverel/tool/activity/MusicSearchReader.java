/*
 * Handles the search reply for MusicSearchActivity. On success it dismisses the loading dialog,
 * parses the JSON text with Gson, takes a nested map and then a list out of it, and stores that
 * list in activity.listmap. It then binds a new MusicAdapter with a click listener to the result
 * RecyclerView. On error it only dismisses the dialog.
 */
package com.ralverel.tool.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralverel.tool.adapter.MusicAdapter;

import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;

// Reads the search answer of MusicSearchActivity into its result list
public final class MusicSearchReader extends ValueReader {
    public final MusicSearchActivity activity;

    public MusicSearchReader(MusicSearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result, int code) {
        String response = (String) result;
        UiUtils.loadingDialog.dismiss();
        try {
            HashMap<String, Object> root = new Gson().fromJson(response, MusicSearchActivity.MAP_TYPE);
            // Each nesting level is written back to JSON with toJson and parsed again. Gson leaves
            // nested values as untyped maps and lists, and this turns them into the declared
            // types.
            HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(root.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), MusicSearchActivity.MAP_TYPE);
            activity.listmap = new Gson().fromJson(new Gson().toJson(data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), MusicSearchActivity.LIST_TYPE);
            MusicAdapter adapter = new MusicAdapter(activity.listmap);
            adapter.setOnItemClickListener(new MusicResultClickListener(activity));
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            // The view cache is sized to the whole list, so rows scrolled off screen are kept
            // instead of being rebound, at the cost of memory.
            activity.binding.rv.setItemViewCacheSize(activity.listmap.size());
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        UiUtils.loadingDialog.dismiss();
    }
}
