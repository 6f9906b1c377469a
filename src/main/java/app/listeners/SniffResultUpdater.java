/*
 * Files one sniffed URL under image, video or audio on the sniffing screen. The Runnable checks
 * the type string for each media marker in turn, wraps the URL in a one-entry map, and appends it
 * to the matching list on the activity. It then writes the new list size into that category's tab
 * and refreshes that category's RecyclerView adapter. Because it touches views, it must run on the
 * thread that owns them.
 */
package app.listeners;

import android.text.TextUtils;

import com.ralverel.tool.activity.SniffingCallback;
import com.ralverel.tool.databinding.ActivitySniffingBinding;

import app.decode.StringDecoder;

import java.util.HashMap;
import java.util.Objects;

public final class SniffResultUpdater implements Runnable {
    public final SniffingCallback callback;
    /**
     * Matched by substring, so any type that contains a marker counts as a match.
     */
    public final String type;
    public final String url;
    public SniffResultUpdater(SniffingCallback callback, String type, String url) {
        this.callback = callback;
        this.type = type;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            // A null or empty type adds nothing.
            if (TextUtils.isEmpty(type)) return;

        // Markers are checked image first, then video, then audio; a type that contains more than
        // one marker is filed only under the first one found.
        if (type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            //图片
            HashMap<String, String> item = new HashMap<>();
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // The item is added before the tab is relabelled, so the count includes it: with two
            // images already listed, the tab shows 3.
            callback.owner.activity.imageList.add(item);
            ((ActivitySniffingBinding) callback.owner.activity.binding).tabs.getTabAt(0).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.owner.activity.imageList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Throws if the RecyclerView has no adapter; the catch below then swallows it after
            // the item is already in the list.
            Objects.requireNonNull(((ActivitySniffingBinding) callback.owner.activity.binding).imageRv.getAdapter()).notifyDataSetChanged();
        }else {

            // Tab index 1 and videoRv belong to video.
            if (type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                //视频
                HashMap<String, String> item = new HashMap<>();
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                callback.owner.activity.videoList.add(item);
                ((ActivitySniffingBinding) callback.owner.activity.binding).tabs.getTabAt(1).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.owner.activity.videoList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Objects.requireNonNull(((ActivitySniffingBinding) callback.owner.activity.binding).videoRv.getAdapter()).notifyDataSetChanged();
            }else {

                // Tab index 2 and audioRv belong to audio; a type that matches no marker changes
                // nothing.
                if (type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    //音频
                    HashMap<String, String> item = new HashMap<>();
                    item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    callback.owner.activity.audioList.add(item);
                    ((ActivitySniffingBinding) callback.owner.activity.binding).tabs.getTabAt(2).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.owner.activity.audioList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Objects.requireNonNull(((ActivitySniffingBinding) callback.owner.activity.binding).audioRv.getAdapter()).notifyDataSetChanged();
                }
            }

        }
        }catch (Exception e){
            // Any failure, such as a missing tab or a failed cast, is printed and dropped, so run
            // never throws.
            e.printStackTrace();
            return;
        }


    }
}
