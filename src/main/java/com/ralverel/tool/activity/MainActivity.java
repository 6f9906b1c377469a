/*
 * Hosts a three-page main screen: a ViewPager of three fragments kept in step with a bottom
 * navigation bar and three drawer cards whose colours mark the current page. initActivity restores
 * the last page and the day/night switch from shared preferences. It then creates app folders
 * under external storage when a permission check passes, or shows a permission dialog otherwise,
 * and can finish by showing a notice dialog driven by FirstActivity.config. The private drawer,
 * dialog and tab handlers are reached from listener classes through the public static run*
 * forwarders, which take the activity as their first argument. Theme and day/night changes write
 * preferences and then restart the activity so the new settings are applied.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.R;
import androidx.viewpager.widget.ViewPager;

import app.bitmap.UiUtils;
import app.bitmap.UriPathResolver;
import app.callbacks.ConfigStore;
import app.callbacks.NavigationItemListener;
import app.decode.StringDecoder;
import app.device.DialogDateUtils;
import dialog.DialogHelper;
import app.clicks.FindClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener4;
import app.listeners.AppClickRouter;
import app.listeners.BaseClickListener;
import app.listeners.MainOrHomeClickListener;
import app.listeners.MultiClickListener;
import app.listeners.NavClickRouter;
import app.listeners.NavigationClickListener;
import app.listeners.SwitchClickListener;
import permission.PermissionCallback;
import permission.PermissionIntentHelper;
import permission.PermissionRequest;
import tasks.DelayedRecreateTask;
import theme.ThemeColorHelper;
import version.ActivityButtonClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.PagerAdapter;
import com.ralverel.tool.application.Application;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityMainBinding;
import com.ralverel.tool.databinding.DialogPermissionBinding;
import com.ralverel.tool.fragment.HomeOneFragment;
import com.ralverel.tool.fragment.HomeThreeFragment;
import com.ralverel.tool.fragment.HomeTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in the binding and context fields that BaseActivity supplies; every handler
 * below uses them directly.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Builds the whole screen in one pass. The adapter and the page-change listener are installed
     * before the saved page is restored, so a restored page other than the current one goes
     * through the same colouring code as a swipe. After the folder or permission step, the method
     * either returns early or ends by showing the notice dialog.
     */
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initActivity(Bundle bundle) {
        // Makes the status bar transparent, which lets content slide under it; drawerRoot is
        // padded by the status-bar height further down to undo that overlap.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();
        ArrayList<Fragment> arrayList = new ArrayList<>();
        arrayList.add(new HomeOneFragment());
        arrayList.add(new HomeTwoFragment());
        arrayList.add(new HomeThreeFragment());
        PagerAdapter mainAdapter = new PagerAdapter(getSupportFragmentManager(), arrayList);
        // With the limit equal to the page count (3), no fragment is torn down when another page
        // is shown; adding a fourth fragment to the list raises the limit with it.
        binding.viewpager.setOffscreenPageLimit(arrayList.size());
        binding.viewpager.setAdapter(mainAdapter);
        binding.navigation.setOnItemSelectedListener(new NavigationItemListener(this, 3));
        // Only page selection matters here; scroll progress and scroll state are ignored.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each branch marks one page. It selects the matching navigation item, paints that
                // page's card with the theme colorPrimary and its text and icon white, and gives
                // the other two cards a background colour with gray_dark text and icons. The three
                // branches must be edited together if a card or colour is added.
                if (position == 0) {
                    binding.navigation.setSelectedItemId(com.ralverel.tool.R.id.qutui);
                    binding.home.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, R.attr.colorPrimary, com.ralverel.tool.R.color.colorPrimary));
                    binding.tools.setCardBackgroundColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.white));
                    binding.find.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, com.ralverel.tool.R.color.white));
                    binding.txt1.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.white));
                    binding.img1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.white)));
                    binding.txt2.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark));
                    binding.img2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark)));
                    binding.txt3.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark));
                    binding.img3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark)));
                }
                if (position == 1) {
                    binding.navigation.setSelectedItemId(com.ralverel.tool.R.id.gaoji);
                    binding.tools.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, R.attr.colorPrimary, com.ralverel.tool.R.color.colorPrimary));
                    binding.home.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, com.ralverel.tool.R.color.white));
                    binding.find.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, com.ralverel.tool.R.color.white));
                    binding.txt1.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark));
                    binding.img1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark)));
                    binding.txt2.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.white));
                    binding.img2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.white)));
                    binding.txt3.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark));
                    binding.img3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark)));
                }
                if (position == 2) {
                    binding.navigation.setSelectedItemId(com.ralverel.tool.R.id.guanyuwomen);
                    binding.find.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, R.attr.colorPrimary, com.ralverel.tool.R.color.colorPrimary));
                    binding.home.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, com.ralverel.tool.R.color.white));
                    binding.tools.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, com.ralverel.tool.R.color.white));
                    binding.txt1.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark));
                    binding.img1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark)));
                    binding.txt2.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark));
                    binding.img2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.gray_dark)));
                    binding.txt3.setTextColor(ContextCompat.getColor(context, com.ralverel.tool.R.color.white));
                    binding.img3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.R.color.white)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Pushes the drawer content down by exactly the status-bar height, so nothing sits under
        // the transparent bar.
        binding.drawerRoot.setPadding(0, ImmersionBar.getStatusBarHeight(context), 0, 0);
        // Java string concatenation turns a null version name into the text null, so a failed
        // package lookup shows that word instead of throwing.
        binding.version.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + getVersionName(context));
        UiUtils.applyCardBackground(context, binding.drawerRoot, ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, com.ralverel.tool.R.color.white), 0, 0, 24, 24);
        UiUtils.roundCardCorners(context, binding.home);
        UiUtils.roundCardCorners(context, binding.tools);
        UiUtils.roundCardCorners(context, binding.find);
        UiUtils.roundCardCorners(context, binding.qun);
        UiUtils.roundCardCorners(context, binding.yiian);
        UiUtils.roundCardCorners(context, binding.moren);
        UiUtils.roundCardCorners(context, binding.theme);
        UiUtils.roundCardCorners(context, binding.dayNight);
        // The saved page index is read with a default of 0, so a first run opens the first page;
        // ViewPager clamps an out-of-range index into 0..2.
        binding.viewpager.setCurrentItem(Application.read(getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        // Each listener gets this activity and a number; such classes can reach the private
        // handlers below only through the public static run* forwarders.
        binding.home.setOnClickListener(new NavigationClickListener(this, 1));
        binding.tools.setOnClickListener(new MultiClickListener(this, 2));
        binding.find.setOnClickListener(new FindClickListener(this, 5));
        binding.qun.setOnClickListener(new BaseClickListener(this, 2));
        binding.yiian.setOnClickListener(new AppClickRouter(this, 2));
        binding.theme.setOnClickListener(new NavClickRouter(this, 2));
        binding.moren.setOnClickListener(new ActivityClickListener(this, 0));
        // Shows the stored day/night flag, which is false when it was never saved; toggleDayNight
        // keeps the switch and the preference equal afterwards.
        binding.dayNightSwitch.setChecked(Application.read(getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        binding.dayNight.setOnClickListener(new ActivityClickListener2(this, 4));
        // With the permission, five folders named after app_name are created under external
        // storage; without it, the permission dialog offers to request it. The same five makeDirs
        // calls appear in confirmPermissionDialog, and the two lists must match.
        if (PermissionRequest.hasPermission(MainActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            showPermissionDialog();
        }
        // The notice dialog is skipped only when the config value both equals a decoded constant
        // and equals the installed version name. A null version name never matches, so in that
        // case the dialog shows.
        if (ConfigStore.get(new byte[]{}, new byte[]{}, FirstActivity.config).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (ConfigStore.get(new byte[]{}, new byte[]{}, FirstActivity.config).equals(getVersionName(context))) {
                return;
            }
        }
        // String.valueOf turns a missing config entry into the text null. The buttons get null
        // listeners here because the real ones are attached once the dialog is shown.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setTitle(String.valueOf(FirstActivity.config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .setMessage(String.valueOf(FirstActivity.config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        // Dialog buttons exist only after show, hence this listener. Setting a button's click
        // listener directly replaces the dialog's own handler, so the dialog closes only when the
        // new listener dismisses it.
        alertDialog.setOnShowListener(dialogInterface -> {
            Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positive.setOnClickListener(new ActivityButtonClickListener(this, 6));
            negative.setOnClickListener(new ActivityClickListener4(alertDialog, 4));
        });
        alertDialog.show();
        // Applied after show. When the config value equals the decoded constant, back and outside
        // taps cannot close the dialog, and dismissIfLatestVersion also leaves it open in that
        // case.
        alertDialog.setCancelable(!ConfigStore.get(new byte[]{}, new byte[]{}, FirstActivity.config).equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // The integer division runs first, so the width comes out at or slightly under 90%: 1080
        // px gives 108 * 9 = 972, and 1085 px also gives 972.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogDateUtils.setDialogAnimation(alertDialog, layoutParams, com.ralverel.tool.R.style.Dialog);
    }

    /**
     * Reads versionName from this package's own PackageInfo and returns null if the lookup throws
     * NameNotFoundException. Callers concatenate or compare the result without a null check.
     */
    private String getVersionName(Context context) {// 获取版本号
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows a custom permission dialog at 80% width (1080 px gives 108 * 8 = 864) and fills in its
     * texts, animation and two buttons after show. Each button listener receives the dialog so it
     * can close it.
     */
    private void showPermissionDialog() {
        DialogPermissionBinding dialogPermissionBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setView(dialogPermissionBinding.getRoot())
                .create();
        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        DialogDateUtils.setDialogAnimation(alertDialog, layoutParams, com.ralverel.tool.R.style.Dialog);
        // Set before setAnimation, so an animation that fails to load is only logged through this
        // listener instead of going through Lottie's default failure handling.
        dialogPermissionBinding.lottie.setFailureListener(error -> error.printStackTrace());
        dialogPermissionBinding.lottie.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.subTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.button1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.button2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.button1.setOnClickListener(new SwitchClickListener(alertDialog, 3));
        dialogPermissionBinding.button2.setOnClickListener(new MainOrHomeClickListener(this, alertDialog, 0));
    }

    /**
     * Requests one permission through PermissionRequest and reacts in the callback. The dialog
     * comes from the caller so a full grant can close it; the view is not used.
     */
    private void confirmPermissionDialog(AlertDialog alertDialog, View view) {
        PermissionRequest permissionRequest = new PermissionRequest(this);
        permissionRequest.addPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionRequest.setCallback(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean all) {
                // A partial grant does nothing here, so the dialog stays open. Only a full grant
                // closes it, shows a confirmation and creates the same five folders as
                // initActivity.
                if (all) {
                    alertDialog.dismiss();
                    DialogHelper.create(MainActivity.this.context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                    UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(com.ralverel.tool.R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean never) {
                // When the user chose never to be asked again, the settings screen built by
                // PermissionIntentHelper is opened with request code 1025. Otherwise a short
                // message is shown and the dialog stays up.
                if (never) {
                    Intent intentWrite = PermissionIntentHelper.buildIntent(MainActivity.this, deniedList);
                    startActivityForResult(intentWrite, 1025);
                } else {
                    androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, MainActivity.this.context);
                }
            }
        });
    }

    /**
     * Closes the notice dialog unless the config value equals the decoded constant. That is the
     * same case in which initActivity made the dialog non-cancelable, so there this handler leaves
     * it open, just as the back key does.
     */
    private static void dismissIfLatestVersion(AlertDialog alertDialog, View view) {
        if (ConfigStore.get(new byte[]{}, new byte[]{}, FirstActivity.config).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        } else {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {// 返回键监听
        // Finishes this activity together with the ones below it in the task, so back does not
        // return to an earlier screen.
        finishAffinity();
    }

    /**
     * Maps the three navigation ids to pages 0, 1 and 2 without animation. An unknown id changes
     * nothing. The result is always true, which keeps the tapped item shown as selected.
     */
    private boolean onDrawerItemSelected(MenuItem item) {
        if (item.getItemId() == com.ralverel.tool.R.id.qutui) {
            binding.viewpager.setCurrentItem(0, false);
        }
        if (item.getItemId() == com.ralverel.tool.R.id.gaoji) {
            binding.viewpager.setCurrentItem(1, false);
        }
        if (item.getItemId() == com.ralverel.tool.R.id.guanyuwomen) {
            binding.viewpager.setCurrentItem(2, false);
        }
        return true;
    }

    /**
     * Closes the drawer, then jumps to page 0; if the page changes, the page-change listener
     * recolours the cards.
     */
    private void selectHomeTab(View view) {
        binding.drawer.closeDrawer(GravityCompat.START);
        binding.viewpager.setCurrentItem(0, false);
    }

    /**
     * Below API 31, and only when running under an app uid, it saves instance state, finishes, and
     * starts a fresh MainActivity with a fade. The bundle goes into startActivity's second
     * parameter, which Android treats as launch options. Any Throwable on that path, API 31 or
     * later, or a non-app uid falls back to recreate().
     */
    private void restartActivity() {// 自杀式重启
        if (Build.VERSION.SDK_INT < 31 && Process.isApplicationUid(Process.myUid())) {
            try {
                Bundle bundle = new Bundle();
                onSaveInstanceState(bundle);
                finish();
                Intent to = new Intent(context, MainActivity.class);
                startActivity(to, bundle);
                // 重启启动动画
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Returns so recreate() below does not also run after a successful restart.
                return;
            } catch (Throwable ignored) {
            }
        }
        recreate();
    }

    /**
     * The stored flag is read before it is written, so the switch takes the opposite of the old
     * preference, and that switch state is then saved. The restart task runs 200 ms later on the
     * main looper, after this click has returned.
     */
    private void toggleDayNight(View view) {
        binding.dayNightSwitch.setChecked(!Application.read(getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, new byte[]{}), false));//点击后取反
        getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), binding.dayNightSwitch.isChecked()).apply();
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRecreateTask(this, 2), 200);
    }

    /**
     * First tries an intent built from a decoded action and a config URI. If starting it throws,
     * for example because no app handles it, the error is logged and UiUtils.openUrl is given
     * another config value instead.
     */
    private void openConfigUrl(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.openUrl(this.context, String.valueOf(FirstActivity.config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        }
    }

    /**
     * Same as selectHomeTab, but for page 1.
     */
    private void selectSecondTab(View view) {
        binding.drawer.closeDrawer(GravityCompat.START);
        binding.viewpager.setCurrentItem(1, false);
    }

    /**
     * Same as selectHomeTab, but for page 2.
     */
    private void selectThirdTab(View view) {
        binding.drawer.closeDrawer(GravityCompat.START);
        binding.viewpager.setCurrentItem(2, false);
    }

    /**
     * Opens a link whose address is a config entry; a missing entry becomes the text null through
     * String.valueOf.
     */
    private void openContactLink(View view) {
        UiUtils.openUrl(this.context, String.valueOf(FirstActivity.config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    /**
     * Shows a DialogHelper dialog with a decoded message; nothing is stored.
     */
    private void showInfoDialog(View view) {
        DialogHelper.create(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
    }

    /**
     * Single-choice dialog whose preselected row comes from an int preference (default 0). On the
     * positive button, if a row is checked, its label is saved as a string and its index as an
     * int, and then the activity restarts. The inline restart block repeats restartActivity, so
     * the two must change together.
     */
    private void showThemeDialog(View view) {
        CharSequence[] strings = {};
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialogInterface, i) -> {
                    AlertDialog dialog = (AlertDialog) dialogInterface;
                    ListView listView = dialog.getListView();
                    int checkedItemPosition = listView.getCheckedItemPosition();
                    // INVALID_POSITION means no row is checked, so nothing is saved and no restart
                    // happens. The index is also used into strings, so it must stay below that
                    // array's length.
                    if (checkedItemPosition != ListView.INVALID_POSITION) {
                        getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(strings[checkedItemPosition])).apply();
                        getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checkedItemPosition).apply();
                        if (Build.VERSION.SDK_INT < 31 && Process.isApplicationUid(Process.myUid())) {
                            try {
                                Bundle bundle = new Bundle();
                                onSaveInstanceState(bundle);
                                finish();
                                Intent to = new Intent(context, MainActivity.class);
                                startActivity(to, bundle);
                                // 重启启动动画
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                return;
                            } catch (Throwable ignored) {
                            }
                        }
                        recreate();
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setSingleChoiceItems(strings, Application.read(getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, new byte[]{}), 0), null)
                .create();
        alertDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // Same 90% width rule as the notice dialog, with the integer division done first.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogDateUtils.setDialogAnimation(alertDialog, layoutParams, com.ralverel.tool.R.style.Dialog);
    }

    /**
     * Static because it needs only the dialog; the view is ignored.
     */
    private static void dismissPermissionDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Follows the showThemeDialog pattern, but stores only the checked index and does not restart,
     * so the new value takes effect only where it is next read. The negative button closes the
     * dialog with nothing saved.
     */
    private void showSelectionDialog(View view) {
        CharSequence[] strings = {};
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialogInterface, i) -> {
                    int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                    if (checkedItemPosition != ListView.INVALID_POSITION) {
                        getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checkedItemPosition).apply();
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setSingleChoiceItems(strings, Application.read(getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, new byte[]{}), 0), null)
                .create();
        alertDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogDateUtils.setDialogAnimation(alertDialog, layoutParams, com.ralverel.tool.R.style.Dialog);
    }

    // Static forwarders to the handlers above
    public static void runRestartActivity(MainActivity activity) {
        // Runs the restart path on its own, without any preference write.
        activity.restartActivity();
    }

    public static void runOpenContactLink(MainActivity activity, View view) {
        activity.openContactLink(view);
    }

    public static void runConfirmPermissionDialog(MainActivity activity, AlertDialog alertDialog, View view) {
        // Only installs the permission callback for this activity; the dialog is passed through so
        // a full grant can close it.
        activity.confirmPermissionDialog(alertDialog, view);
    }

    public static void runDismissPermissionDialog(AlertDialog alertDialog, View view) {
        // Needs no activity, since closing the dialog is the whole action.
        dismissPermissionDialog(alertDialog, view);
    }

    public static void runToggleDayNight(MainActivity activity, View view) {
        // Each call flips the stored flag once and posts one delayed restart, so two taps within
        // 200 ms post two restarts.
        activity.toggleDayNight(view);
    }

    public static void runShowSelectionDialog(MainActivity activity, View view) {
        activity.showSelectionDialog(view);
    }

    public static void runDismissIfLatestVersion(AlertDialog alertDialog, View view) {
        // Static like its target, which uses only the dialog and the shared config.
        dismissIfLatestVersion(alertDialog, view);
    }

    public static void runSelectHomeTab(MainActivity activity, View view) {
        // Closes the drawer and shows page 0.
        activity.selectHomeTab(view);
    }

    public static void runSelectThirdTab(MainActivity activity, View view) {
        // Closes the drawer and shows page 2.
        activity.selectThirdTab(view);
    }

    public static void runSelectSecondTab(MainActivity activity, View view) {
        // Closes the drawer and shows page 1.
        activity.selectSecondTab(view);
    }

    public static void runOpenConfigUrl(MainActivity activity, View view) {
        // Any failure to start the intent is handled inside openConfigUrl, so callers see no
        // exception from it.
        activity.openConfigUrl(view);
    }

    public static void runShowInfoDialog(MainActivity activity, View view) {
        // Shows the info dialog; the view argument is not used.
        activity.showInfoDialog(view);
    }

    public static boolean runDrawerItemSelected(MainActivity activity, MenuItem item) {
        // Returns the handler's result, which is true for every item.
        return activity.onDrawerItemSelected(item);
    }

    public static void runShowThemeDialog(MainActivity activity, View view) {
        // Opens the theme chooser; confirming a choice restarts this activity.
        activity.showThemeDialog(view);
    }
}
