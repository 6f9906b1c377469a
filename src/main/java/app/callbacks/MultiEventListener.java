/*
 * Dispatches several unrelated callbacks from one object, with type choosing the branch and target
 * cast to the matching kind. invoke forwards to listeners: 0 passes a PlayerEvent's playback
 * parameters, 1 passes target itself as the cue list, and any other type calls onSeekProcessed.
 * Touch-exploration changes toggle accessibility on a SearchHolder's container, and item clicks
 * use 5 for ApkActivity, 6 for HuluxiaDetailsActivity, and any other value for icon export.
 */
package app.callbacks;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.ralverel.tool.activity.ApkActivity;
import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.activity.IconSearchReader;
import com.ralverel.tool.activity.IconSearchActivity;
import com.ralverel.tool.base.BaseAdapter;

import java.util.HashMap;
import java.util.List;

import app.action.Action;
import com.google.android.exoplayer2.Player;
import apps.AppInfo;
import app.player.SeekListener;
import app.search.SearchHolder;
import app.search.ViewUtils;

public final class MultiEventListener implements Action.Callback, AccessibilityManagerCompat.TouchExplorationStateChangeListener, BaseAdapter.OnItemClickListener {
    @Override
    public final void invoke(Object listener) {
        switch (type) {
            case 0: {
                PlayerEvent invocation = (PlayerEvent) target;
                ((Player.Listener) listener).onPlaybackParametersChanged(invocation.playbackParameters);
                return;
            }
            case 1: {
                List invocation = (List) target;
                ((Player.Listener) listener).onCues(invocation);
                return;
            }
            // Every type other than 0 and 1, including the item-click values 5 and 6, lands here
            // and casts the listener to SeekListener.
            default:
                ((SeekListener) listener).onSeekProcessed();
        }
    }

    // Hides the container from accessibility while touch exploration is on, unless the input is editable.
    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        SearchHolder h = (SearchHolder) target;
        // With no search input nothing changes, and an editable input leaves the container's
        // setting untouched in either state.
        if (h.searchInput != null && !ViewUtils.isEditable(h.searchInput)) {
            ViewCompat.setImportantForAccessibility(h.container, enabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (type) {
            case 5:
                ((ApkActivity) target).showAppActions((AppInfo) item, position);
                return;
            case 6:
                HuluxiaDetailsActivity.invokeShowImageDialog((HuluxiaDetailsActivity) target, view, (HashMap) item, position);
                return;
            default: {
                // The export goes through the reader's activity, which must be an
                // IconSearchActivity for the cast to succeed.
                IconSearchReader callback = (IconSearchReader) target;
                HashMap<String, Object> map = (HashMap<String, Object>) item;
                ((IconSearchActivity) callback.activity).exportImage(map);
                return;
            }
        }
    }

    public final int type;

    public final Object target;

    public MultiEventListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
