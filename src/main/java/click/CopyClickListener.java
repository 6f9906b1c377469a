/*
 * Passes a click to LanzouUrlActivity.onCopyClick; target must be a LanzouUrlActivity or the cast
 * throws ClassCastException.
 */
package click;

import android.view.View;

import com.ralverel.tool.activity.LanzouUrlActivity;

public final class CopyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CopyClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        LanzouUrlActivity.onCopyClick((LanzouUrlActivity) target, view);
    }
}
