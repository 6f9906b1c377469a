/*
 * Confirms one of two dialogs, with each constructor fixing which one. The icon-search constructor
 * sets kind 0, so a click calls startExport on the activity with the dialog, binding and map. The
 * other constructor sets kind 1, so a click calls confirmSniff on the fragment with the edit
 * binding, the dialog and an anchor view. Each call also receives the clicked view.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.ralverel.tool.activity.IconSearchActivity;
import com.ralverel.tool.databinding.DialogEditBinding;
import com.ralverel.tool.databinding.DialogIconSearchBinding;
import com.ralverel.tool.fragment.HomeThreeFragment;

import java.util.HashMap;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final AlertDialog dialog;
    public final ViewBinding binding;
    public final Object extra;
        /**
         * Kind 0; extra holds the map passed on to startExport.
         */
        public DialogConfirmClickListener(IconSearchActivity activity, AlertDialog dialog, DialogIconSearchBinding binding, HashMap map) {
            super();
            this.kind = 0;
            this.target = activity;
            this.dialog = dialog;
            this.binding = binding;
            this.extra = map;
        }

        /**
         * Kind 1; extra holds the anchor view. Note the binding-before-dialog argument order,
         * unlike the other constructor.
         */
        public DialogConfirmClickListener(HomeThreeFragment fragment, DialogEditBinding binding, AlertDialog dialog, View anchor) {
            super();
            this.kind = 1;
            this.target = fragment;
            this.binding = binding;
            this.dialog = dialog;
            this.extra = anchor;
        }

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                case 0: {
                    ((IconSearchActivity) this.target).startExport(this.dialog, (DialogIconSearchBinding) this.binding, (HashMap) this.extra, view);
                    return;
                }
                // Any kind other than 0, including 1, reaches the confirmSniff call after the
                // switch.
                default:
            }
            ((HomeThreeFragment) this.target).confirmSniff((DialogEditBinding) this.binding, this.dialog, (View) this.extra, view);
        }
}
