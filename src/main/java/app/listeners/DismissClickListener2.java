/*
 * Dismisses the given AlertDialog on click; every branch, default included, does the same, so kind
 * has no effect on behaviour.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener2 implements View.OnClickListener {
    /**
     * Kept only to pick a branch; all four branches behave identically.
     */
    public final int kind;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public DismissClickListener2(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
