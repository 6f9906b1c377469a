/*
 * Dispatches a click on kind. Kind 0 hands the DecibelActivity and its AlertDialog to the
 * activity's cancel handler. Any other value calls onChipClick on the HomeOneFragment with the
 * stored Chip. Both payload fields are untyped and cast per branch, so whoever creates the
 * listener must pair each kind with matching objects.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.ralverel.tool.activity.DecibelActivity;
import com.ralverel.tool.fragment.HomeOneFragment;

public final class DecibelHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DecibelHomeClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DecibelActivity.onCancelClick((DecibelActivity) this.target, (AlertDialog) this.extra, view);
                return;
            default:
                ((HomeOneFragment) this.target).onChipClick((Chip) this.extra, view);
                return;
        }
    }
}
