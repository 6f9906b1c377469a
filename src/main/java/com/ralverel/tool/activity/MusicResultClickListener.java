/*
 * Handles a tap on a music search result. It shows the loading dialog and sends a request to the
 * activity's current api address, with one parameter taken from the tapped item. The response goes
 * to a new MusicSongReader, which is given this listener.
 */
package com.ralverel.tool.activity;

import android.view.View;

import com.ralverel.tool.base.BaseAdapter;

import java.util.HashMap;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import http.HttpRequest;

// A tap on a search result: asks for the song's address and lyrics, which MusicSongReader plays
public final class MusicResultClickListener implements BaseAdapter.OnItemClickListener<HashMap<String, Object>> {
    public final MusicSearchActivity activity;

    public MusicResultClickListener(MusicSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, HashMap<String, Object> item, int position) {
        if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoadingDialog(activity.context);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = activity.api;
            httpRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // A new MusicSongReader per tap, so each response is tied to the listener that sent
            // it.
            httpRequest.build().enqueue(new MusicSongReader(this));
        }
    }
}
