/*
 * Lets the user compose a scrolling text banner and preview it live in the view mv. The typed
 * text, two colors from color dialogs, a size slider and a speed slider each update the preview as
 * they change. The chosen colors are kept in two fields, so a picker reopens on the last choice
 * and startShow can pass the colors on. The show button checks for non-empty text and then starts
 * LedShowActivity with the text, both colors and both raw slider values as Intent extras.
 */
package com.ralverel.tool.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;

import app.decode.StringDecoder;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import app.listeners.ActivityClickListener4;
import app.listeners.ActivityLaunchClickListener;
import app.listeners.SwitchClickListener;
import version.ActivityButtonClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityLedBinding;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class LedActivity extends BaseActivity<ActivityLedBinding> {

    /**
     * Holds the current text color. It starts white and changes only in the text color picker. The
     * preview setup, the picker's starting color and startShow all read it.
     */
    private int textColor = Color.WHITE;
    /**
     * Holds the current background color. It starts black and takes the same path as textColor,
     * through the background picker.
     */
    private int backColor = Color.BLACK;

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(LedActivity.this), binding.toolbar);
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new SwitchClickListener(LedActivity.this,2));
        // The preview shows a fixed decoded text until the text watcher below replaces it on the
        // first edit.
        binding.mv.setContent(StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.mv.setTextColor(textColor);
        // The preview size is the slider progress shifted right by one, which halves it: progress
        // 100 gives 50, and an odd 25 gives 12.
        binding.mv.setTextSize(binding.seekbar1.getProgress() >> 1);
        // The speed slider value goes to the preview unchanged.
        binding.mv.setTextSpeed(binding.seekbar2.getProgress());
        binding.mv.setBackgroundColor(backColor);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after){}
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count){}
                @Override
                public void afterTextChanged(Editable editable){
                    // Each edit replaces the preview with the whole current text. Clearing the
                    // field therefore leaves the preview empty instead of bringing back the
                    // starting text.
                    binding.mv.setContent(editable.toString());
                }
            });
        // Both color swatches and the show button get listener objects holding this activity and a
        // number, and those listeners call into the static methods at the end.
        binding.selectColor1.setOnClickListener(new ActivityLaunchClickListener(LedActivity.this,3));
        binding.selectColor2.setOnClickListener(new ActivityButtonClickListener(LedActivity.this,5));
        binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar){}
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser){
                    // Reads the progress back from seekbar1 and halves it with the same rule as
                    // the setup above, so the preview size stays consistent.
                    binding.mv.setTextSize(binding.seekbar1.getProgress() >> 1);
                }
                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar){}
            });
        binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar){}
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser){
                    binding.mv.setTextSpeed(binding.seekbar2.getProgress());
                }
                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar){}
            });
        binding.button.setOnClickListener(new ActivityClickListener4(LedActivity.this,3));
    }
    private void goBack(View view){
        this.onBackPressed();
    }
    private void pickTextColor(View view){
        // Builds a color dialog of type 0 with no alpha slider and with presets allowed. The
        // dialog is seeded with the current text color, so each opening starts from the last
        // choice.
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(0);
        builder.setShowAlphaSlider(false);
        builder.setColor(textColor);
        builder.setAllowPresets(true);
        ColorPickerDialog dialog = builder.create();
        // Set a listener to receive the selected color
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color){
                    // Storing the choice in the field carries it to later openings and to
                    // startShow, while the swatch and the preview are updated at once.
                    textColor = color;
                    binding.textColor.setBackgroundColor(color);
                    binding.mv.setTextColor(textColor);
                }
                @Override
                public void onDialogDismissed(int dialogId){}
            });
        // Show the dialog
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    /**
     * Follows the same flow as pickTextColor, but it reads and writes backColor and paints the
     * backColor swatch and the preview background.
     */
    private void pickBackColor(View view){
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(0);
        builder.setShowAlphaSlider(false);
        builder.setColor(backColor);
        builder.setAllowPresets(true);
        ColorPickerDialog dialog = builder.create();
        // Set a listener to receive the selected color
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color){
                    backColor = color;
                    binding.backColor.setBackgroundColor(color);
                    binding.mv.setBackgroundColor(backColor);
                }
                @Override
                public void onDialogDismissed(int dialogId){}
            });
        // Show the dialog
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    private void startShow(View view){
        // Empty text only shows a toast, so nothing is launched.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastHelper.showToast(new byte[]{},new byte[]{}, context);
        } else {
            Intent intent = new Intent(context,LedShowActivity.class);
            // The extras are put under decoded keys in this order: the typed text, the background
            // color, the text color, the seekbar2 progress and the seekbar1 progress.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),String.valueOf(binding.textInputEditText.getText()));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),backColor);
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),textColor);
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),binding.seekbar2.getProgress());
            // Unlike the preview, this extra carries the raw seekbar1 progress rather than half of
            // it. At progress 100 the preview uses 50, while 100 is sent here.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),binding.seekbar1.getProgress());
            startActivity(intent);
        }
    }

    // Entry points used by the click listener classes
    public static void onTextColorClick(LedActivity activity, View view){
        activity.pickTextColor(view);
    }
    public static void onShowClick(LedActivity activity, View view){
        activity.startShow(view);
    }
    public static void onBackColorClick(LedActivity activity, View view){
        activity.pickBackColor(view);
    }
    public static void onBackClick(LedActivity activity, View view){
        activity.goBack(view);
    }
}
