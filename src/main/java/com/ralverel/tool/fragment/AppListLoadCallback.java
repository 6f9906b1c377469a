/*
 * Handles the reply to a request for one more page of the list. On success it parses the JSON text
 * into a map and reads the value under a decoded key as a list of maps. It appends that list to
 * the host fragment's listmap and tells the RecyclerView adapter which range was inserted. An
 * error, or a parse or null failure, ends the load-more state as failed.
 */
package com.ralverel.tool.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.ResultCallback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.decode.StringDecoder;

public final class AppListLoadCallback extends ResultCallback {
    public final AppListHost host;

    public AppListLoadCallback(AppListHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final void onError(Exception exception) {
        host.ui.srl.finishLoadMore(false);
    }

    @Override
    public final void onSuccess(Object result, int code) {
        String data = (String) result;
        try {
            host.fragment.response = new Gson()
                    .fromJson(data, new StringMapTypeToken().getType());
            // Turning the value back into JSON and parsing it again gives real HashMaps; a missing
            // key yields null, so addAll throws a NullPointerException, which is caught below.
            host.fragment.nextPage = new Gson()
                    .fromJson(new Gson().toJson(host.fragment.response.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapListTypeToken().getType());
            TransitionManager.beginDelayedTransition(host.ui.rv, new AutoTransition());
            host.fragment.listmap.addAll(host.fragment.nextPage);
            host.ui.rv.setItemViewCacheSize(host.fragment.listmap.size());
            // With 20 items and a page of 10, the size after addAll is 30, so the insert starts at
            // 30 - 10 = 20 and covers 10 items.
            Objects.requireNonNull(host.ui.rv.getAdapter()).notifyItemRangeInserted(host.fragment.listmap.size() - host.fragment.nextPage.size(), host.fragment.nextPage.size());
            host.ui.srl.finishLoadMore(true);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            host.ui.srl.finishLoadMore(false);
        }
    }
}
