/*
 * Sets up the three buttons of a sticker image dialog when it is shown, giving each button a
 * listener built from the dialog, binding and map fixed at construction.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.StickerSearchReader;
import com.ralverel.tool.databinding.DialogImageBinding;

import java.util.HashMap;

public final class StickerDialogShowListener implements DialogInterface.OnShowListener {
    public final StickerSearchReader activity;
    public final AlertDialog dialog;
    public final DialogImageBinding binding;
    public final HashMap map;

    public StickerDialogShowListener(StickerSearchReader activity, AlertDialog dialog, DialogImageBinding binding, HashMap map) {
      this.activity = activity;
      this.dialog = dialog;
      this.binding = binding;
      this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Attach click handlers to the positive, negative and neutral buttons
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        // The dismiss and chip listeners use variant 2; the download listener is the only one that
        // also gets the dialog binding.
        positiveButton.setOnClickListener(new DismissClickListener2(dialog, 2));
        negativeButton.setOnClickListener(new StickerDownloadClickListener(activity, dialog, binding, map));
        neutralButton.setOnClickListener(new ChipClickListener(activity, map, 2));
    }
}
