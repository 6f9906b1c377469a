/*
 * Shows the details of one installed package as selectable text. A button opens a confirm dialog,
 * which can then open the system's app-details settings page for that package. initActivity reads
 * the package name from the intent, falling back to this app's own package, and fills the text
 * through readDetails. The dialog's two buttons get their listeners only after the dialog is
 * shown. The public static methods at the end expose the private handlers to code outside this
 * class.
 */
package com.ralverel.tool.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.StatusBarHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.ActionClickListener2;
import app.listeners.DetailsClickListener;
import app.listeners.NavClickRouter;

public class AppDetailsActivity extends BaseActivity<AppDetailsActivity.Views> {

    /**
     * Set once in initActivity and read again by openSystemDetails, so the settings page targets
     * the same package whose details are shown.
     */
    private String packageName;

    public static final class Views extends ScreenViews {
        public final NestedScrollView scroll;
        public final TextView text;
        public final MaterialButton button;

        private Views(Context context) {
            super(context);
            // 16 dp converted to pixels and used on all four sides of the text.
            int padding = UiUtils.dpToPx(context, 16);
            scroll = add(new NestedScrollView(context), true);
            text = new TextView(context);
            text.setPadding(padding, padding, padding, padding);
            text.setTextIsSelectable(true);
            scroll.addView(text);
            button = add(new MaterialButton(context), false);
        }

        public static Views inflate(LayoutInflater inflater) {
            return new Views(inflater.getContext());
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new NavClickRouter(this, 0));
        packageName = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one; in either case
        // this app's own package is shown.
        if (TextUtils.isEmpty(packageName)) {
            packageName = getPackageName();
        }
        binding.text.setText(readDetails(packageName));
        binding.button.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.button.setOnClickListener(v -> showSettingsDialog());
    }

    // Name, package, version, SDK levels, install and update times, and size of the app's package
    private String readDetails(String name) {
        try {
            PackageManager packageManager = getPackageManager();
            // Flags 0 is enough because only fields that need no extra flag are read.
            PackageInfo info = packageManager.getPackageInfo(name, 0);
            // One formatter serves both timestamps and uses the default locale.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringBuilder details = new StringBuilder();
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(info.applicationInfo.loadLabel(packageManager)).append("\n\n");
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(info.packageName).append("\n\n");
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(info.versionName).append("\n\n");
            // getLongVersionCode combines versionCode with versionCodeMajor, so version codes
            // beyond the int range still print correctly.
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(PackageInfoCompat.getLongVersionCode(info)).append("\n\n");
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(info.applicationInfo.targetSdkVersion).append("\n\n");
            // firstInstallTime and lastUpdateTime are milliseconds since the epoch, so each
            // becomes a Date before formatting.
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(format.format(new Date(info.firstInstallTime))).append("\n\n");
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(format.format(new Date(info.lastUpdateTime))).append("\n\n");
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(info.applicationInfo.sourceDir).append("\n\n");
            // The size is the byte length of the base APK at sourceDir; File.length gives 0 if the
            // file cannot be read.
            details.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(new File(info.applicationInfo.sourceDir).length());
            return details.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // Asks before opening the system settings page of the app
    private void showSettingsDialog() {
        // The buttons are created with null listeners so the dialog exists first; the real
        // listeners are attached in the show listener.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Replacing a button's click listener after show bypasses AlertDialog's automatic dismiss.
        // Each handler therefore closes the dialog itself, as dismissDialog and openSystemDetails
        // do.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DetailsClickListener(this, dialog, 0));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ActionClickListener2(this, dialog, 0));
        });
        dialog.show();
        // The window attributes are changed after show so the dialog's default layout does not
        // overwrite the width set here.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer math divides before it multiplies: widthPixels 1080 gives 108 * 9 = 972, and
        // 1085 also gives 972.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void openSystemDetails(AlertDialog dialog, View view) {
        // Dismissed first so the dialog is not still open when the user returns from settings.
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The URI is built from the scheme string and packageName, with no fragment.
        intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName, null));
        startActivity(intent);
    }

    public static void handleClick(AppDetailsActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onDismissClick(AppDetailsActivity activity, AlertDialog dialog, View view) {
        activity.dismissDialog(dialog, view);
    }

    public static void onDetailsAction(AppDetailsActivity activity, AlertDialog dialog, View view) {
        activity.openSystemDetails(dialog, view);
    }
}
