/*
 * Lets the user pick a font scale from 0.5 to 2.0 in steps of 0.1. A slider drives a live preview
 * of sample text, and the button stores the slider value in Application.sharedPreferences under
 * FONT_SCALE. The screen's views are built in code by the nested Views class, which BaseActivity
 * receives as its binding type. The stored scale is clamped and rounded before it is put on the
 * slider, because Slider rejects a value outside its range or off its step grid.
 */
package com.ralverel.tool.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.application.Application;
import com.ralverel.tool.base.BaseActivity;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.SwitchClickListener;
import app.listeners.ToolClickListener;

public class FontSizeActivity extends BaseActivity<FontSizeActivity.Views> {

    /** The preference key of the chosen scale; every screen applies it when it is created. */
    public static final String FONT_SCALE = "font_scale";

    /**
     * The toolbar used by the activity is not declared here; it comes from ScreenViews.
     */
    public static final class Views extends ScreenViews {
        public final TextView text;
        public final Slider slider;
        public final MaterialButton button;

        private Views(Context context) {
            super(context);
            int padding = UiUtils.dpToPx(context, 16);
            text = add(new TextView(context), true);
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, padding, padding, padding);
            slider = add(new Slider(context), false);
            // A range of 0.5 to 2.0 with step 0.1 gives 16 allowed values, and any value set later
            // must lie on this grid.
            slider.setValueFrom(0.5f);
            slider.setValueTo(2.0f);
            slider.setStepSize(0.1f);
            button = add(new MaterialButton(context), false);
        }

        /**
         * Only the inflater's Context is used; no layout XML is involved.
         */
        public static Views inflate(LayoutInflater inflater) {
            return new Views(inflater.getContext());
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        // Same rule as in DecibelActivity: light bar icons only when uiMode is exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(this, 3));
        binding.text.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults to 1.0 when nothing has been saved yet.
        float scale = Application.sharedPreferences.getFloat(FONT_SCALE, 1.0f);
        // Clamped to 0.5..2.0, then rounded to one decimal so it lands on the slider's 0.1 grid: a
        // saved 2.7 becomes 2.0, and 1.23 becomes round(12.3) / 10 = 1.2.
        binding.slider.setValue(Math.round(Math.max(0.5f, Math.min(2.0f, scale)) * 10) / 10f);
        // Shows the preview once for the initial value. The listener added next ignores fromUser,
        // so it also reacts to programmatic changes.
        showPreview(binding.slider.getValue());
        binding.slider.addOnChangeListener((slider, value, fromUser) -> showPreview(value));
        binding.button.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.button.setOnClickListener(new SwitchClickListener(this, 1));
    }

    // Shows the sample text at the chosen scale of the normal text size (in dp: the screen already applies the saved scale to sp)
    private void showPreview(float scale) {
        // Example: scale 1.5 gives a size of 24 dp.
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Keeps the chosen font scale
    private void onSaveClick(View view) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        Application.sharedPreferences.edit().putFloat(FONT_SCALE, binding.slider.getValue()).apply();
        ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
    }

    public static void handleClick(FontSizeActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onButtonClick(FontSizeActivity activity, View view) {
        activity.onSaveClick(view);
    }
}
