package app.bitmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.device.DialogUtils;
import listener.DialogShowListener;
import strings.StringDecoder;
import theme.ThemeColorHelper;
import transition.ContentTransition;

public final class UiUtils {

    public static void applyCardBackground(Context context, View card, int color, int elevation, int topLeft, int topRight, int bottomRight) {
        int elevationPx = dpToPx(context, elevation);
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable();
        backgroundDrawable.setElevation(elevationPx);
        backgroundDrawable.setShadowColor(0);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
        backgroundDrawable.setShadowCompatRotation(0);
        backgroundDrawable.setShadowCompatibilityMode(0);
        backgroundDrawable.initializeElevationOverlay(context);
        ShapeAppearanceModel shapeAppearanceModel = backgroundDrawable.getShapeAppearanceModel();
        Objects.requireNonNull(shapeAppearanceModel);
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        shapeAppearanceModelBuilder.فمضﺝ(dpToPx(context, topLeft));
        shapeAppearanceModelBuilder.غﻝزث(dpToPx(context, topRight));
        shapeAppearanceModelBuilder.ﺵﺱﻭع(dpToPx(context, 0));
        shapeAppearanceModelBuilder.ﺙلﺩج(dpToPx(context, bottomRight));
        backgroundDrawable.setShapeAppearanceModel(new ShapeAppearanceModel(shapeAppearanceModelBuilder));
        ViewCompat.setBackground(card, backgroundDrawable);
    }

    public static void roundCardCorners(Context context, MaterialCardView card) {
        ShapeAppearanceModel shapeAppearanceModel = card.getShapeAppearanceModel();
        Objects.requireNonNull(shapeAppearanceModel);
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        shapeAppearanceModelBuilder.فمضﺝ(dpToPx(context, 0));
        shapeAppearanceModelBuilder.غﻝزث(dpToPx(context, 24));
        shapeAppearanceModelBuilder.ﺵﺱﻭع(dpToPx(context, 0));
        shapeAppearanceModelBuilder.ﺙلﺩج(dpToPx(context, 24));
        card.setShapeAppearanceModel(new ShapeAppearanceModel(shapeAppearanceModelBuilder));
    }

    public static String getDeviceInfo() {
        StringBuffer deviceInfo = new StringBuffer();
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.BOARD).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.BOOTLOADER).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.BRAND).append("\n\n");
        if (Build.SUPPORTED_32_BIT_ABIS.length != 0) {
            deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                if (i == Build.SUPPORTED_32_BIT_ABIS.length - 1) {
                    deviceInfo.append(Build.SUPPORTED_32_BIT_ABIS[i]);
                } else {
                    deviceInfo.append(Build.SUPPORTED_32_BIT_ABIS[i]).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append("\n\n");
        }
        if (Build.SUPPORTED_64_BIT_ABIS.length != 0) {
            deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                if (i == Build.SUPPORTED_64_BIT_ABIS.length - 1) {
                    deviceInfo.append(Build.SUPPORTED_64_BIT_ABIS[i]);
                } else {
                    deviceInfo.append(Build.SUPPORTED_64_BIT_ABIS[i]).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append("\n\n");
        }
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.DEVICE).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.DISPLAY).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.getRadioVersion()).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.FINGERPRINT).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.HARDWARE).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.HOST).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.ID).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.MANUFACTURER).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.MODEL).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.SERIAL).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.PRODUCT).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.TAGS).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.TIME).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.TYPE).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.USER);
        return deviceInfo.toString();
    }

    public static boolean openUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void showLoadingDialog(Context context) {
        try {
            ((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UiUtils.loadingDialog = new MaterialAlertDialogBuilder(context).create();
        View loadingDialogRootView = View.inflate(context, R.layout.dialog_progress, null);
        UiUtils.loadingDialog.setView(loadingDialogRootView);
        UiUtils.loadingDialog.show();
        UiUtils.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        WindowManager.LayoutParams loadingDialogLayoutParams = UiUtils.loadingDialog.getWindow().getAttributes();
        loadingDialogLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        loadingDialogLayoutParams.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        loadingDialogLayoutParams.dimAmount = 0.6f;
        UiUtils.loadingDialog.getWindow().setAttributes(loadingDialogLayoutParams);
        UiUtils.loadingDialog.getWindow().setWindowAnimations(R.style.Dialog);
    }

    public static AlertDialog loadingDialog;

    public static boolean isNetworkUp() {
        ArrayList<String> networkUpList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    networkUpList.add(networkInterface.getName());
                }
            }
        } catch (Exception ignored) {
        }
        return networkUpList.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkUpList.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String saveBitmap(Bitmap bitmap, String directoryPath, String fileName) {
        if (bitmap == null) {
            return null;
        }
        if (!UriPathResolver.fileExists(UriPathResolver.getExternalStoragePath().concat(directoryPath))) {
            UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath().concat(directoryPath));
        }
        File directory = new File(UriPathResolver.getExternalStoragePath().concat(directoryPath));
        File mediaFile = new File(directory, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(mediaFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            return mediaFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String substringBetween(String text, String start, String end) {
        int startIndex = text.indexOf(start);
        String matchedText = text.substring(start.length() + startIndex);
        if (end.equals("")) {
            return matchedText;
        }
        int endIndex = matchedText.indexOf(end);
        try {
            return matchedText.substring(0, endIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void showMessageDialog(Context context, String title, String message) {
        AlertDialog messageDialog;
        messageDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        messageDialog.setTitle(title);
        messageDialog.setMessage(message);
        messageDialog.setOnShowListener(new DialogShowListener(messageDialog, context, message));
        messageDialog.show();
        WindowManager.LayoutParams messageDialogLayoutParams = messageDialog.getWindow().getAttributes();
        messageDialogLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogUtils.setDialogAnimation(messageDialog, messageDialogLayoutParams, R.style.Dialog);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Bitmap getLockWallpaper(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParcelFileDescriptor wallpaperParcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
        Bitmap wallpaperBitmap = BitmapFactory.decodeFileDescriptor(wallpaperParcelFileDescriptor.getFileDescriptor());
        try {
            wallpaperParcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wallpaperBitmap;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Bitmap getSystemWallpaper(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParcelFileDescriptor wallpaperParcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
        Bitmap wallpaperBitmap = BitmapFactory.decodeFileDescriptor(wallpaperParcelFileDescriptor.getFileDescriptor());
        try {
            wallpaperParcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wallpaperBitmap;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @SuppressLint("ResourceAsColor")
    public static ContentTransition createContentTransition(Context context) {
        ContentTransition contentTransition = new ContentTransition();
        int backgroundColor = ThemeColorHelper.getThemeAttrColor(context, android.R.attr.colorBackground, R.color.circleColor);
        contentTransition.containerColor = backgroundColor;
        contentTransition.fillColor = backgroundColor;
        contentTransition.scrimColor = backgroundColor;
        contentTransition.addTarget(android.R.id.content);
        contentTransition.setDuration(400L);
        contentTransition.startDelay = 0;
        contentTransition.setInterpolator(new FastOutSlowInInterpolator());
        return contentTransition;
    }
}
