/*
 * Two small helpers: one applies window attributes and an animation style to a dialog's window,
 * and the other appends the current time, formatted by the given format, to a builder.
 */
package app.device;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DialogDateUtils {

    public static void setDialogAnimation(AlertDialog dialog, WindowManager.LayoutParams layoutParams, int animationStyle) {
        Window window = dialog.getWindow();
        if (window == null) {
            // A dialog without a window is left untouched.
            return;
        }
        window.setAttributes(layoutParams);
        window.setWindowAnimations(animationStyle);
    }

    public static void appendDate(SimpleDateFormat dateFormat, StringBuilder builder) {
        builder.append(dateFormat.format(new Date()));
    }
}
