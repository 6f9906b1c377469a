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
        View button = dialog.getButton(-1);
        View button1 = dialog.getButton(-2);
        View button2 = dialog.getButton(-3);
        button.setOnClickListener(new DismissClickListener2(dialog, 2));
        button1.setOnClickListener(new DownloadClickListener3(activity, dialog, binding, map));
        button2.setOnClickListener(new ChipClickListener(activity, map, 2));
    }
}
