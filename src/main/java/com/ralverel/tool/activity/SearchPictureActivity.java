package com.ralverel.tool.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.ToastHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.StatusBarHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivitySearchPictureBinding;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import app.device.DialogDateUtils;
import app.listeners.DialogShowListener5;
import app.listeners.ImagePickClickListener;
import http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Flow: pick an image, show a scaled preview, upload the original bytes as Base64, then offer a
 * search with the link the upload returns.
 */
public class SearchPictureActivity extends BaseActivity<ActivitySearchPictureBinding> {
    // 预览图的最长边
    private static final int PREVIEW_SIDE = 1080;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The launcher is registered during initialisation because registerForActivityResult must
        // be called before the activity is started; registering later throws.
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
        binding.fab.setOnClickListener(new ImagePickClickListener(picker, 1));
    }

    private void onImagePicked(Uri uri) {
        // A null Uri means the picker was closed without a choice, so the screen stays as it was.
        if (uri == null) {
            return;
        }
        // Only the preview is scaled, with its longest side bounded by PREVIEW_SIDE; the upload
        // reads the full file again from the same Uri.
        Bitmap preview = UiUtils.decodeBitmap(context, uri, PREVIEW_SIDE);
        if (preview == null) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        // Only one preview is shown at a time; a new pick replaces the previous one.
        binding.srl.removeAllViews();
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(preview);
        binding.srl.addView(imageView, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        upload(uri);
    }

    private byte[] readPicture(Uri uri) throws IOException {
        // try-with-resources closes the stream even when reading fails. openInputStream can return
        // null, which is turned into an IOException here.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1, so the whole file ends up in memory.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    // 搜索引擎只能按网址搜图, 先把图片传到图床
    private void upload(Uri uri) {
        String body;
        try {
            // NO_WRAP keeps the Base64 on one line. URL-encoding then escapes '+', '/' and '=' so
            // the form body stays intact. For example, 3 image bytes become 4 Base64 characters.
            String base64 = Base64.encodeToString(readPicture(uri), Base64.NO_WRAP);
            body = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(base64, StandardCharsets.UTF_8.name());
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        // The loading dialog opens only after the body is built, so the early return above never
        // leaves it showing.
        UiUtils.showLoadingDialog(context);
        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        request.body = body;
        request.build()
                .enqueue(new ValueReader(1) {
                    @Override
                    public void onSuccess(Object object, int code) {
                        // Both callbacks dismiss the shared loading dialog before doing anything
                        // else.
                        UiUtils.loadingDialog.dismiss();
                        String link = PictureUrlActivity.readLink(String.valueOf(object));
                        // An empty or missing link is reported instead of opening the search
                        // dialog.
                        if (TextUtils.isEmpty(link)) {
                            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                            return;
                        }
                        showSearchDialog(link);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        UiUtils.loadingDialog.dismiss();
                        ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                    }
                });
    }

    // 选择用哪个搜索引擎搜图
    private void showSearchDialog(String link) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(link)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        // Buttons are bound in the show listener because getButton returns null until the dialog
        // has been shown.
        dialog.setOnShowListener(new DialogShowListener5(this, dialog, link, 0));
        dialog.show();
        // The window attributes are read after show(), when the window exists.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 90% of the screen in integer math. For example, 1080 px / 10 * 9 = 972, and
        // 1085 px also gives 972.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogDateUtils.setDialogAnimation(dialog, layoutParams, R.style.Dialog);
    }

    private void bindSearchButtons(AlertDialog alertDialog, String link, DialogInterface dialogInterface) {
        Button first = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button second = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        Button cancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Listeners set directly on the Buttons replace the dialog's own click handling, so a
        // click no longer dismisses it automatically. openSearch dismisses only when a URL was
        // opened.
        first.setOnClickListener(v -> openSearch(alertDialog, StringDecoder.decode(new byte[]{}, new byte[]{}), link));
        second.setOnClickListener(v -> openSearch(alertDialog, StringDecoder.decode(new byte[]{}, new byte[]{}), link));
        cancel.setOnClickListener(v -> alertDialog.dismiss());
    }

    private void openSearch(AlertDialog alertDialog, String searchUrl, String link) {
        try {
            String url = searchUrl + URLEncoder.encode(link, StandardCharsets.UTF_8.name());
            if (UiUtils.openUrl(context, url)) {
                alertDialog.dismiss();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached both when encoding throws and when openUrl reports that nothing could open the
        // URL.
        ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
    }

    private static void pickImage(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    // Entry points used by the listener classes
    public static void onSearchClick(ActivityResultLauncher launcher, View view) {
        pickImage(launcher, view);
    }

    /**
     * Forwards the dialog's show event to the instance so it can bind the buttons.
     */
    public static void onDialogShow(SearchPictureActivity activity, AlertDialog alertDialog, String link, DialogInterface dialogInterface) {
        activity.bindSearchButtons(alertDialog, link, dialogInterface);
    }
}
