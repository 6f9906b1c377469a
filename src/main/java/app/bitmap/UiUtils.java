/*
 * Static helpers used across screens: Material shape backgrounds and corner rounding sized in dp,
 * a loading dialog and a message dialog, device and network checks, bitmap reading and saving, and
 * a container transform for content transitions. The methods share no state except loadingDialog,
 * which showLoadingDialog fills. Every corner and elevation size goes through dpToPx, and
 * UriPathResolver supplies the storage paths that saveBitmap writes into. Most failures are caught
 * inside each method and become false, null or an empty string instead of an exception.
 */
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
import com.ralverel.tool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.device.DialogDateUtils;
import listener.CopyMessageDialogShowListener;
import app.decode.StringDecoder;
import theme.ThemeColorHelper;
import com.google.android.material.transition.platform.MaterialContainerTransform;

public final class UiUtils {

    /**
     * Builds a filled MaterialShapeDrawable with a transparent shadow colour and sets it as the
     * view's background; corner arguments are in dp, and the bottom-left corner is always square
     * whatever is passed.
     */
    public static void applyCardBackground(Context context, View card, int color, int elevation, int topLeft, int topRight, int bottomRight) {
        int elevationPx = dpToPx(context, elevation);
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable();
        backgroundDrawable.setElevation(elevationPx);
        backgroundDrawable.setShadowColor(0);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
        backgroundDrawable.setShadowCompatRotation(0);
        backgroundDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
        backgroundDrawable.initializeElevationOverlay(context);
        ShapeAppearanceModel shapeAppearanceModel = backgroundDrawable.getShapeAppearanceModel();
        Objects.requireNonNull(shapeAppearanceModel);
        // The builder starts from the drawable's current model, so only the four corner sizes
        // change and the rest of the shape is kept.
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        shapeAppearanceModelBuilder.setTopLeftCornerSize(dpToPx(context, topLeft));
        shapeAppearanceModelBuilder.setTopRightCornerSize(dpToPx(context, topRight));
        shapeAppearanceModelBuilder.setBottomLeftCornerSize(dpToPx(context, 0));
        shapeAppearanceModelBuilder.setBottomRightCornerSize(dpToPx(context, bottomRight));
        backgroundDrawable.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
        ViewCompat.setBackground(card, backgroundDrawable);
    }

    /**
     * Gives a MaterialCardView a fixed shape: top-right and bottom-right corners rounded by 24dp,
     * left corners square.
     */
    public static void roundCardCorners(Context context, MaterialCardView card) {
        ShapeAppearanceModel shapeAppearanceModel = card.getShapeAppearanceModel();
        Objects.requireNonNull(shapeAppearanceModel);
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        shapeAppearanceModelBuilder.setTopLeftCornerSize(dpToPx(context, 0));
        shapeAppearanceModelBuilder.setTopRightCornerSize(dpToPx(context, 24));
        shapeAppearanceModelBuilder.setBottomLeftCornerSize(dpToPx(context, 0));
        shapeAppearanceModelBuilder.setBottomRightCornerSize(dpToPx(context, 24));
        card.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
    }

    /**
     * Builds one text block of label and value pairs taken from android.os.Build, each pair
     * followed by a blank line except the last (USER), which has no trailing newlines.
     */
    public static String getDeviceInfo() {
        StringBuffer deviceInfo = new StringBuffer();
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.BOARD).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.BOOTLOADER).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.BRAND).append("\n\n");
        // Each ABI section is written only when the device reports ABIs of that width, so a
        // 64-bit-only device shows no 32-bit section.
        if (Build.SUPPORTED_32_BIT_ABIS.length != 0) {
            deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                // A separator goes after every entry except the last; for example,
                // ["armeabi-v7a","armeabi"] gives "armeabi-v7a", separator, "armeabi", with none
                // trailing.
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
        // Build.TIME is a long in milliseconds, so it is appended as a raw number and not as a
        // formatted date.
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.TIME).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.TYPE).append("\n\n");
        deviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Build.USER);
        return deviceInfo.toString();
    }

    /**
     * Prepends a fixed decoded prefix to url and tries to start an activity for the resulting data
     * Uri; returns false instead of throwing when no activity can be started.
     */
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

    /**
     * Hides the soft keyboard first, then shows a square progress dialog and keeps it in
     * loadingDialog, overwriting any earlier reference there.
     */
    public static void showLoadingDialog(Context context) {
        // Throws when context is not an Activity or when nothing has focus (getCurrentFocus()
        // returns null); either case is logged and the dialog is still shown.
        try {
            ((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UiUtils.loadingDialog = new MaterialAlertDialogBuilder(context).create();
        View loadingDialogRootView = View.inflate(context, R.layout.dialog_progress, null);
        UiUtils.loadingDialog.setView(loadingDialogRootView);
        UiUtils.loadingDialog.show();
        try {
            UiUtils.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (RuntimeException hiddenColor) {
            // The colour string is hidden and reads empty here: the dialog keeps the theme's background.
        }
        // The window attributes are changed after show(), once the dialog's window exists, so the
        // size and dim apply to it.
        WindowManager.LayoutParams loadingDialogLayoutParams = UiUtils.loadingDialog.getWindow().getAttributes();
        // Width and height both come from screen width, making the dialog square; integer division
        // runs first, e.g. 1080 / 5 * 3 = 648 px.
        loadingDialogLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        loadingDialogLayoutParams.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        loadingDialogLayoutParams.dimAmount = 0.6f;
        UiUtils.loadingDialog.getWindow().setAttributes(loadingDialogLayoutParams);
        UiUtils.loadingDialog.getWindow().setWindowAnimations(R.style.Dialog);
    }

    /**
     * Holds the dialog most recently created by showLoadingDialog; it is null until that method
     * has run once.
     */
    public static AlertDialog loadingDialog;

    /**
     * Returns true only if an interface whose name matches one of two fixed names is currently up;
     * the names of every up interface are gathered first and then looked up.
     */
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

    /**
     * Writes the bitmap as PNG to directoryPath appended directly to the external storage path (no
     * separator added), creating the directory when missing; returns the file's absolute path, or
     * null for a null bitmap or any write failure.
     */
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
            // FileOutputStream truncates an existing file of the same name, so a repeated save
            // overwrites it.
            fileOutputStream = new FileOutputStream(mediaFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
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

    /** Decodes a picked picture, scaled down so that its longest side is at most maxSide; null if it cannot be read. */
    public static Bitmap decodeBitmap(Context context, Uri uri, int maxSide) {
        // Reads the picture in two passes: first only its bounds, then the pixels at a
        // power-of-two sample size, followed by an exact scale-down when still too large.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is consumed by the bounds pass, so the second pass opens a new one from
            // the same Uri.
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Zero or negative bounds mean the data could not be read as an image, so nothing more
            // is decoded.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample while the longest side divided by it is still above twice
            // maxSide; the loop assumes a positive maxSide. E.g. 4000x3000 with maxSide 1000:
            // 4000/1 > 2000 gives sample 2, and 4000/2 = 2000 stops the loop.
            while (Math.max(options.outWidth, options.outHeight) / sample > maxSide * 2) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap;
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Finishes the sizing exactly: the 2000x1500 decode from the example gets scale 0.5
            // and becomes 1000x750.
            if (longest > maxSide) {
                float scale = (float) maxSide / longest;
                // Math.max(1, ...) keeps very thin images valid; 5000x1 scaled to 1000 would round
                // its height to 0 and becomes 1.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the text between the first occurrence of start and the next occurrence of end after
     * it, e.g. ("a[b]c", "[", "]") gives "b"; an empty end returns everything after start.
     */
    public static String substringBetween(String text, String start, String end) {
        int startIndex = text.indexOf(start);
        // A missing start returns an empty string; an empty start matches at index 0, so the
        // search begins at the start of text.
        if (startIndex < 0) {
            return "";
        }
        String matchedText = text.substring(start.length() + startIndex);
        if (end.equals("")) {
            return matchedText;
        }
        // When end does not occur, endIndex is -1 and substring throws; the catch turns that into
        // an empty string.
        int endIndex = matchedText.indexOf(end);
        try {
            return matchedText.substring(0, endIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Shows a titled message dialog with two buttons that have no listeners, so either one only
     * closes it; the show listener is given the dialog, context and message text.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        AlertDialog messageDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        messageDialog.setTitle(title);
        messageDialog.setMessage(message);
        messageDialog.setOnShowListener(new CopyMessageDialogShowListener(messageDialog, context, message));
        messageDialog.show();
        // Width is set after show() to nine tenths of screen width, e.g. 1080 / 10 * 9 = 972 px;
        // DialogDateUtils.setDialogAnimation receives the adjusted params together with the
        // animation style.
        WindowManager.LayoutParams messageDialogLayoutParams = messageDialog.getWindow().getAttributes();
        messageDialogLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogDateUtils.setDialogAnimation(messageDialog, messageDialogLayoutParams, R.style.Dialog);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Bitmap getLockWallpaper(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParcelFileDescriptor wallpaperParcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
        // getWallpaperFile returns null when no lock-screen wallpaper file is available, and the
        // method then returns null without decoding.
        if (wallpaperParcelFileDescriptor == null) {
            return null;
        }
        // Decoding reads from the descriptor, so it must finish before close(); the result is null
        // when the file cannot be decoded.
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
        if (wallpaperParcelFileDescriptor == null) {
            return null;
        }
        Bitmap wallpaperBitmap = BitmapFactory.decodeFileDescriptor(wallpaperParcelFileDescriptor.getFileDescriptor());
        try {
            wallpaperParcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wallpaperBitmap;
    }

    /**
     * Converts dp to pixels with the display density and truncates with the int cast: 24dp at
     * density 2.75 is 66 px, and 1dp at density 1.5 becomes 1 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @SuppressLint("ResourceAsColor")
    public static MaterialContainerTransform createContentTransition(Context context) {
        MaterialContainerTransform contentTransition = new MaterialContainerTransform();
        int backgroundColor = ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, R.color.circleColor);
        contentTransition.setContainerColor(backgroundColor);
        contentTransition.setAllContainerColors(backgroundColor);
        contentTransition.setScrimColor(backgroundColor);
        contentTransition.addTarget(android.R.id.content);
        contentTransition.setDuration(400L);
        contentTransition.setStartDelay(0);
        contentTransition.setInterpolator(new FastOutSlowInInterpolator());
        return contentTransition;
    }
}
