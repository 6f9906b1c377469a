/*
 * Sends a click either to a music download or to a home-screen handler, depending on kind. Kind 0
 * passes a song map to downMusic, and any other kind calls HomeTwoFragment.onThreeClick with the
 * fragment's binding.
 */
package app.listeners;

import android.view.View;

import com.ralverel.tool.activity.MusicSongReader;
import com.ralverel.tool.databinding.FragmentHomeTwoBinding;
import com.ralverel.tool.fragment.HomeTwoFragment;

import java.util.HashMap;

public final class HomeClickListener implements View.OnClickListener {
    public final Object extra;
    public final int kind;
    public final Object target;
    /**
     * For kind 0, target must be a MusicSongReader and extra a HashMap; otherwise target must be a
     * HomeTwoFragment and extra its FragmentHomeTwoBinding.
     */
    public HomeClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                //首页
                HomeTwoFragment.onThreeClick((HomeTwoFragment) this.target, (FragmentHomeTwoBinding) this.extra, view);
                return;
            }
            case 0: {
                //音乐搜索
                MusicSongReader musicSearchCallback = (MusicSongReader) this.target;
                HashMap map = (HashMap) this.extra;
                // Reaches the activity through owner.activity. The view is not used on this path.
                musicSearchCallback.owner.activity.downMusic(map);
            }
        }
    }
}
