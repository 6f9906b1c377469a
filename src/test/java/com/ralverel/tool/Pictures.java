package com.ralverel.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Pictures made for the tests, the system picker's answer, and the media scanner's. */
public final class Pictures {

    private Pictures() {
    }

    /** Writes a PNG of the given ARGB pixels (row by row) to a file and returns its Uri. */
    public static Uri png(int width, int height, int... pixels) throws IOException {
        // pixels needs width * height values, read row by row with a stride of width.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // A new file in the app's cache dir on each call.
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the picked picture gives back these exact pixels, alpha
            // included.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Clicks the button that opens the system picker for an image and answers with the uri. */
    public static void pick(Activity activity, View button, Uri uri) {
        // The click must start an activity for result. Otherwise request is null and the next line
        // fails.
        button.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // Answers as the picker does when the user picks uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Reads a saved picture (decodeFile trips over Robolectric's file descriptors in native graphics mode). */
    /** Clicks the button that opens the colour picker dialog, turns its picker to the colour and selects it. */
    public static void chooseColor(FragmentActivity activity, View button, int color) {
        button.performClick();
        // The dialog is added by a fragment transaction. Running it now lets the loop below find
        // it.
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColorPickerDialog) {
                Dialog dialog = ((ColorPickerDialog) fragment).getDialog();
                ((ColorPickerView) dialog.findViewById(R.id.cpv_color_picker_view)).setColor(color, true);
                // button1 is the dialog's positive button, which hands the chosen colour to the
                // screen.
                dialog.findViewById(android.R.id.button1).performClick();
                // Runs what the selection posted before the caller checks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no colour picker dialog is among the fragments.
        throw new AssertionError("no colour picker shown");
    }

    public static Bitmap read(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            // decodeStream gives null when the file is not a decodable picture.
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The message of the dialog shown last, or null. */
    public static String message() {
        // The latest dialog may already be closed. A closed one yields null below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        // A dialog without a message view also yields null.
        return text == null ? null : text.getText().toString();
    }

    /** The media scanner: records the paths and answers at once, as the device's scanner does when done. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Never cleared here. CopyOnWriteArrayList lets paths be added from any thread while a
         * test reads them.
         */
        public static final List<String> paths = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] files, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : files) {
                paths.add(path);
                // Without a callback, the path is still recorded.
                if (callback != null) {
                    // The callback runs inside the scanFile call.
                    callback.onScanCompleted(path, Uri.fromFile(new File(path)));
                }
            }
        }
    }
}
