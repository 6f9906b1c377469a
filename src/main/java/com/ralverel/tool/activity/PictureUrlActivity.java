package com.ralverel.tool.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.StatusBarHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityPictureUrlBinding;

import app.bitmap.UiUtils;
import app.bitmap.UriPathResolver;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import app.listeners.ActivityClickRouter;
import app.listeners.MultiClickListener;
import app.listeners.NavigationClickListener;
import http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a picked picture as base64 in a form body, then shows the returned link and copies it.
 */
public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {
    /**
     * This is null until a picture is picked, and upload refuses to run while it is null. The file
     * is read only at upload time, so the uri must still be readable then.
     */
    private Uri pictureUri;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(this, 7));
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);

        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
        binding.button1.setOnClickListener(new NavigationClickListener(picker, 3));
        binding.button2.setOnClickListener(new MultiClickListener(this, 4));
        binding.copy.setOnClickListener(this::onCopyClick);
    }

    private void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        pictureUri = uri;
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.card.setVisibility(View.VISIBLE);
        binding.linear.setVisibility(View.GONE);
        binding.textview.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Some uris have no file path. In that case the uri itself is shown.
        String path = UriPathResolver.getPath(context, uri);
        binding.path.setText(path != null ? path : uri.toString());
    }

    private byte[] readPicture(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // A null stream from the resolver is turned into an IOException, so the caller handles
            // a single failure case.
            if (in == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    // 上传图片, 图片以 base64 放在表单里
    private void upload(View view) {
        if (pictureUri == null) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        String body;
        try {
            // NO_WRAP keeps line breaks out of the base64. URL encoding is still needed because
            // '+', '/' and '=' are reserved in a form body. Base64 grows the data by 4/3, so a 3
            // MB picture becomes a 4 MB string before encoding.
            String base64 = Base64.encodeToString(readPicture(pictureUri), Base64.NO_WRAP);
            body = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(base64, StandardCharsets.UTF_8.name());
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        // The dialog is shown only after the body is built, so the early returns above never need
        // to dismiss it.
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
                        // The dialog is dismissed first so every outcome closes it.
                        UiUtils.loadingDialog.dismiss();
                        // A null answer becomes the text "null", which Gson reads as null, so
                        // readLink returns null.
                        String link = readLink(String.valueOf(object));
                        // A missing or empty link counts as a failure.
                        if (TextUtils.isEmpty(link)) {
                            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                            return;
                        }
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.linear.setVisibility(View.VISIBLE);
                        binding.textview.setText(link);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        UiUtils.loadingDialog.dismiss();
                        ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                    }
                });
    }

    /** The picture's link in the host's answer: a top-level key, or the same key inside its data object. */
    static String readLink(String json) {
        try {
            Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
            HashMap<String, Object> map = new Gson().fromJson(json, type);
            // Gson returns null for empty input or a JSON null.
            if (map == null) {
                return null;
            }
            Object data = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The nested key is checked before the top-level one. Non-string values go through
            // String.valueOf, so a number 5 in an Object map comes back as "5.0".
            if (data instanceof Map) {
                Object url = ((Map<?, ?>) data).get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (url != null) {
                    return String.valueOf(url);
                }
            }
            Object url = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return url == null ? null : String.valueOf(url);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void onCopyClick(View view) {
        // Copying is refused while no link is shown.
        if (TextUtils.isEmpty(binding.textview.getText())) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), binding.textview.getText().toString());
        cmb.setPrimaryClip(myClip);
        ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private static void pickImage(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    // Entry points used by the listener classes
    public static void runNavigationClick(PictureUrlActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onUploadClick(PictureUrlActivity activity, View view) {
        activity.upload(view);
    }

    public static void onPickClick(ActivityResultLauncher launcher, View view) {
        pickImage(launcher, view);
    }
}
