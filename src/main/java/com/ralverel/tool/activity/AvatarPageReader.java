/*
 * Turns the text answer of an avatar page request into the image grid of AvatarTwoActivity. A
 * section is cut out of the page and split, and each piece after the first gives a map with two
 * values found between markers. The maps refill activity.listmap in place, and an ImageOneAdapter
 * over that list is set on the activity's grid. Both callbacks dismiss the loading dialog that the
 * activity shows before sending the request.
 */
package com.ralverel.tool.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.tool.adapter.ImageOneAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.callbacks.EventForwarder;
import app.decode.StringDecoder;

// Reads the avatar page of AvatarTwoActivity: takes the images out of it and lists them
public final class AvatarPageReader extends ValueReader {
    public final AvatarTwoActivity activity;

    public AvatarPageReader(AvatarTwoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result, int code) {
        String page = (String) result;
        UiUtils.loadingDialog.dismiss();
        try {
            ArrayList<String> list = new ArrayList<>(Arrays.asList(UiUtils.substringBetween(page, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // Cleared in place rather than replaced, so the activity keeps the same list object.
            activity.listmap.clear();
            // Starts at 1, skipping the piece before the first separator.
            for (int i = 1; i < list.size(); i++) {
                HashMap<String, Object> map = new HashMap<>();
                // This value joins a fixed prefix to the extracted text; the next one is stored
                // exactly as extracted.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                activity.listmap.add(map);
            }
            ImageOneAdapter adapter = new ImageOneAdapter(activity.listmap);
            // Item clicks go to EventForwarder with this reader and mode 3.
            adapter.setOnItemClickListener(new EventForwarder(this, 3));
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            // The cache size equals the item count, so off-screen item views are kept rather than
            // rebound.
            activity.binding.rv.setItemViewCacheSize(activity.listmap.size());
            activity.binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        UiUtils.loadingDialog.dismiss();
    }
}
