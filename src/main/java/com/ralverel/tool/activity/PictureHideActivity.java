/*
 * Collects two pictures and starts an image-hiding job on them. Each of the two GetContent
 * launchers decodes its picture with the MAX_SIDE limit, stores it in inputImage1 or inputImage2
 * and sets the matching ready flag. startHide checks both flags and the busy flag isHanding, then
 * shows progress and runs an ImageHideTask on a new thread. While isHanding is true, new picks,
 * another start and the back button are refused with a toast. PictureLoader does the decoding and
 * gives the worker access to the activity.
 */
package com.ralverel.tool.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.StatusBarHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityPictureHideBinding;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.image.ImageHideTask;
import app.listeners.ActivityClickListener2;
import app.listeners.BaseClickListener;
import app.listeners.LauncherClickListener;
import app.listeners.ToolClickListener;

public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {
    // 处理前图片的最长边, 太大容易内存不足
    private static final int MAX_SIDE = 1280;

    /**
     * Set only after a successful decode and never cleared here; startHide needs both flags.
     */
    public boolean isInputImage1Ready = false;
    public boolean isInputImage2Ready = false;
    /**
     * Set true in startHide and not reset in this class. While it is true, picks, starts and back
     * presses are refused.
     */
    public boolean isHanding = false;
    public Bitmap inputImage1, inputImage2;
    public final PictureHideProgress progress = new PictureHideProgress(this);

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(this, 8));
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        // The bar runs from 0 to 100, so job progress is shown as a percentage.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);

        // The two launchers differ only in the slot number passed to onImagePicked: 1 for the
        // first picture and 2 for the second.
        ActivityResultLauncher<String> picker1 = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> onImagePicked(uri, 1));
        ActivityResultLauncher<String> picker2 = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> onImagePicked(uri, 2));
        // 表图(白底显示)
        binding.button1.setOnClickListener(new LauncherClickListener(picker1, 1));
        // 里图(黑底显示)
        binding.button2.setOnClickListener(new ActivityClickListener2(picker2, 6));
        binding.fab.setOnClickListener(new BaseClickListener(this, 3));
    }

    private void onImagePicked(Uri uri, int which) {
        if (uri == null) {
            return;
        }
        // The inputs stay fixed while a job runs.
        if (isHanding) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        Bitmap bitmap = new PictureLoader(this).load(uri);
        if (bitmap == null) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        // Any value of which other than 1 fills the second slot.
        if (which == 1) {
            inputImage1 = bitmap;
            isInputImage1Ready = true;
            binding.tp1.setImageBitmap(bitmap);
            binding.cardview1.setVisibility(View.VISIBLE);
        } else {
            inputImage2 = bitmap;
            isInputImage2Ready = true;
            binding.tp2.setImageBitmap(bitmap);
            binding.cardview2.setVisibility(View.VISIBLE);
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private static void pickImage(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    // 开始生成
    private void startHide(View view) {
        // Both slots must hold a decoded picture before a job can start.
        if (!isInputImage1Ready || !isInputImage2Ready) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        if (isHanding) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        // The flag is set before the thread starts, so a second tap sees it at once.
        isHanding = true;
        binding.progressBar.setProgress(0);
        binding.progressBar.setVisibility(View.VISIBLE);
        UiUtils.showLoadingDialog(context);
        new Thread(new ImageHideTask(new PictureLoader(this), null, 0)).start();
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen is blocked while a job is running.
        if (isHanding) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        super.onBackPressed();
    }

    /** Reads the picked pictures for the hiding job and carries the activity to the worker. */
    public static final class PictureLoader {
        // 本次已保存的图片数, 用于文件名
        public static int index = 0;
        public final PictureHideActivity activity;

        public PictureLoader(PictureHideActivity activity) {
            this.activity = activity;
        }

        /** Decodes the picture behind the uri, scaled down so that its longest side is at most MAX_SIDE. */
        public Bitmap load(Uri uri) {
            // Passes the activity as the Context and MAX_SIDE as the size limit. Callers treat a
            // null result as a failed pick.
            return UiUtils.decodeBitmap(activity, uri, MAX_SIDE);
        }
    }

    // Entry points used by the listener classes
    public static void runNavigationClick(PictureHideActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onPickClick(ActivityResultLauncher launcher, View view) {
        pickImage(launcher, view);
    }

    /**
     * Same as onPickClick: both open the image picker on whichever launcher is passed in.
     */
    public static void launchPicker(ActivityResultLauncher launcher, View view) {
        pickImage(launcher, view);
    }

    public static void onHideClick(PictureHideActivity activity, View view) {
        activity.startHide(view);
    }
}
