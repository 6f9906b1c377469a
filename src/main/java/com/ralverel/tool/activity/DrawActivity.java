/*
 * Hosts a freehand drawing canvas (PaletteView) with toolbar cards for undo, redo, pen mode,
 * eraser mode and clearing, plus menu items for pen size, pen colour and saving. The undo, redo
 * and clear handlers work on the view's own fields directly: drawingList holds visible strokes,
 * removedList holds undone ones, and canErase tracks whether any stroke remains. Each of these
 * handlers then redraws and notifies the view's callback so undo/redo controls can refresh. Saving
 * copies the canvas bitmap on the UI thread, writes it on a worker thread, and then either scans
 * the file into the media store or reports failure back on the UI thread.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.activity.ToastHelper;
import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import app.bitmap.UiUtils;
import app.device.DialogDateUtils;
import app.listeners.ScanBroadcastListener;
import app.decode.StringDecoder;
import theme.ThemeColorHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityDrawBinding;
import com.ralverel.tool.databinding.DialogSeekbarBinding;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.ralverel.tool.widget.PaletteView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class DrawActivity
  extends BaseActivity<ActivityDrawBinding>
{
  /**
   * Stroke width handed to the canvas; it also seeds the size dialog's seekbar.
   */
  private int penSize = 6;
  
  private int penColor = Color.BLACK;
  
  @SuppressLint({"ResourceAsColor"})
  @Override
  public void initActivity(Bundle bundle) {
    ImmersionBar immersionBar = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    setSupportActionBar(binding.toolbar);
    // Throws at once if setSupportActionBar left no action bar, instead of failing on the calls
    // below.
    Objects.requireNonNull(getSupportActionBar());
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    binding.toolbar.setNavigationOnClickListener(v -> finishActivity(v));
    // card3 starts with the highlight colour, matching what selectPenMode sets.
    binding.card3.setCardBackgroundColor(ThemeColorHelper.resolveColor(this.context, 2130903340, R.color.primary_container));
    binding.card1.setOnClickListener(v -> undoStroke(v));
    binding.card2.setOnClickListener(v -> redoStroke(v));
    binding.card3.setOnClickListener(v -> selectPenMode(v));
    binding.card4.setOnClickListener(v -> selectEraserMode(v));
    binding.card5.setOnClickListener(v -> clearCanvas(v));
  }
  
  @SuppressLint({"SimpleDateFormat"})
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Id 0 is the pen-size item from onCreateOptionsMenu.
    if (item.getItemId() == 0) {
      DialogSeekbarBinding binding = DialogSeekbarBinding.inflate(LayoutInflater.from(this.context));
      AlertDialog dialog = new MaterialAlertDialogBuilder(this.context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setView(binding.getRoot()).create();
      dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Dialog buttons exist only after the dialog is shown, so their click listeners are attached
      // here; each handler then dismisses the dialog itself.
      dialog.setOnShowListener(dialogInterface -> {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(v -> applyPenSize(dialog, binding, v));
        negativeButton.setOnClickListener(v -> dismissDialog(dialog, v));
      });
      dialog.show();
      WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
      // The dialog takes nine tenths of the screen width, divided first in integers: 1080 px gives
      // 108 * 9 = 972, and 1085 px also gives 972.
      params.width = (this.context.getResources().getDisplayMetrics().widthPixels / 10 * 9);
      DialogDateUtils.setDialogAnimation(dialog, params, R.style.Dialog);
      // Set after show so the seekbar opens at the current pen size.
      binding.seekbar.setProgress(this.penSize);
    }
    if (item.getItemId() == 1) {
      ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
      builder.setDialogType(0);
      builder.setShowAlphaSlider(false);
      builder.setColor(this.penColor);
      builder.setShowColorShades(true);
      ColorPickerDialog colorPickerDialog = builder.create();
      // A chosen colour is stored so the next picker opens on it, then applied to the canvas.
      colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
        @Override
        public void onColorSelected(int dialogId, int color) {
          DrawActivity.this.penColor = color;
          DrawActivity.this.binding.paletteView.setPenColor(DrawActivity.this.penColor);
        }

        @Override
        public void onDialogDismissed(int dialogId) {}
      });
      
      colorPickerDialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (item.getItemId() == 2) {
      Bitmap drawing = binding.paletteView.bufferBitmap;
      // Copying on the UI thread before the worker starts means strokes drawn during the save do
      // not alter the saved image.
      Bitmap bitmap = drawing == null ? null : drawing.copy(Bitmap.Config.ARGB_8888, false);
      UiUtils.showLoadingDialog(this.context);
      new Thread(() -> {
        String directory = "/" + Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name) + "/";
        // The file name is a timestamp in yyyyMMdd_HHmmss form with the US locale, so its digits
        // are always ASCII.
        String path = UiUtils.saveBitmap(bitmap, directory, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png");
        if (path != null) {
          MediaScannerConnection.scanFile(this.context, new String[]{path}, null, new ScanBroadcastListener(this, path, 1));
        } else {
          // Dialog and toast calls must run on the UI thread, not on this worker.
          runOnUiThread(() -> {
            UiUtils.loadingDialog.dismiss();
            ToastHelper.showToast(new byte[]{}, new byte[]{}, this.context);
          });
        }
      }).start();
    }
    return super.onOptionsItemSelected(item);
  }
  
  private void finishActivity(View v) {
    finish();
  }
  
  // Moves the last stroke onto the redo list and redraws.
  public void undoStroke(View v) {
    PaletteView paletteView = binding.paletteView;
    ArrayList drawingList = paletteView.drawingList;
    int size;
    if (drawingList == null) {
      size = 0;
    } else {
      size = drawingList.size();
    }
    // Nothing happens when there are no strokes, and a null list counts as empty.
    if (size > 0) {
      PaletteView.DrawingInfo info = paletteView.drawingList.remove(size - 1);
      // The redo list is created on first use.
      if (paletteView.removedList == null) {
        paletteView.removedList = new ArrayList<>(20);
      }
      // Removing the only stroke leaves nothing on the canvas, so erasing is turned off.
      if (size == 1) {
        paletteView.canErase = false;
      }
      paletteView.removedList.add(info);
      paletteView.reDraw();
      PaletteView.Callback callback = paletteView.callback;
      if (callback != null) {
        // Lets the listener refresh undo/redo availability after the lists change.
        callback.onUndoRedoStatusChanged();
      }
    }
  }
  
  // Moves the last undone stroke back onto the drawing and redraws.
  public void redoStroke(View v) {
    PaletteView paletteView = binding.paletteView;
    ArrayList removedList = paletteView.removedList;
    int size;
    if (removedList == null) {
      size = 0;
    } else {
      size = removedList.size();
    }
    if (size > 0) {
      // A redone stroke is appended to drawingList, so it becomes the next stroke undo takes back.
      PaletteView.DrawingInfo info = paletteView.removedList.remove(size - 1);
      paletteView.drawingList.add(info);
      // At least one stroke is visible again, so erasing is re-enabled.
      paletteView.canErase = true;
      paletteView.reDraw();
      PaletteView.Callback callback = paletteView.callback;
      if (callback != null) {
        callback.onUndoRedoStatusChanged();
      }
    }
  }
  
  /**
   * Highlights card3, resets card4 to the background colour and switches the canvas to pen
   * strokes.
   */
  private void selectPenMode(View v) {
    binding.card3.setCardBackgroundColor(ThemeColorHelper.resolveColor(this.context, 2130903340, R.color.primary_container));
    binding.card4.setCardBackgroundColor(ThemeColorHelper.resolveColor(this.context, android.R.attr.colorBackground, R.color.white));
    binding.paletteView.setMode(PaletteView.Mode.PEN);
  }
  
  /**
   * Mirror of selectPenMode: card4 is highlighted and the canvas switches to erasing.
   */
  public void selectEraserMode(View v) {
    binding.card4.setCardBackgroundColor(ThemeColorHelper.resolveColor(this.context, 2130903340, R.color.primary_container));
    binding.card3.setCardBackgroundColor(ThemeColorHelper.resolveColor(this.context, android.R.attr.colorBackground, R.color.white));
    binding.paletteView.setMode(PaletteView.Mode.ERASER);
  }
  
  /**
   * Does nothing until the canvas has a buffer bitmap; otherwise it empties both stroke lists, so
   * neither undo nor redo has anything left.
   */
  public void clearCanvas(View v) {
    PaletteView paletteView = binding.paletteView;
    if (paletteView.bufferBitmap != null) {
      ArrayList drawingList = paletteView.drawingList;
      if (drawingList != null) {
        drawingList.clear();
      }
      ArrayList removedList = paletteView.removedList;
      if (removedList != null) {
        removedList.clear();
      }
      paletteView.canErase = false;
      // Colour 0 sets every pixel to fully transparent.
      paletteView.bufferBitmap.eraseColor(0);
      paletteView.invalidate();
      PaletteView.Callback callback = paletteView.callback;
      if (callback != null) {
        callback.onUndoRedoStatusChanged();
      }
    }
  }
  
  /**
   * The seekbar's current progress becomes the new pen size, which the size dialog shows the next
   * time it opens.
   */
  public void applyPenSize(AlertDialog alertDialog, DialogSeekbarBinding seekbarBinding, View v)
  {
    alertDialog.dismiss();
    this.penSize = seekbarBinding.seekbar.getProgress();
    binding.paletteView.setPenRawSize(this.penSize);
  }
  
  public static void dismissDialog(AlertDialog alertDialog, View v) {
    alertDialog.dismiss();
  }
  
  /**
   * Ids 0, 1 and 2 match the branches in onOptionsItemSelected, and each item always shows in the
   * toolbar.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(0, 0, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(R.drawable.baseline_line_weight_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    menu.add(0, 1, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(R.drawable.baseline_color_lens_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    menu.add(0, 2, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(R.drawable.baseline_save_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }
}
