/*
 * Adapter item-click listener that passes view, item and position to AvatarFragment.openAvatar.
 * The target must be an AvatarFragment and each item a HashMap, or the casts throw
 * ClassCastException.
 */
package callbacks;

import android.view.View;

import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.fragment.AvatarFragment;

import java.util.HashMap;

public final class AvatarItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public AvatarItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        AvatarFragment.openAvatar((AvatarFragment) target, view, (HashMap) item, position);
    }
}
