/*
 * Searches this app's own declared activities for the one whose label text equals the given tool
 * name, then starts it. From an Activity context the launch uses a scene transition that shares
 * the clicked view. From any other context it adds FLAG_ACTIVITY_NEW_TASK instead. When no
 * activity matches, it shows a toast and starts nothing.
 */
package app.popup;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.ToastHelper;

import app.decode.StringDecoder;

/** Opens the tool screen whose label is the given tool name, growing it from the clicked view. */
public final class ToolLauncher {

    public static void open(Context context, String toolName, View view) {
        ActivityInfo target = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo.activities != null) {
                for (ActivityInfo activityInfo : packageInfo.activities) {
                    // Activities without a label resource are skipped. The first match wins, so
                    // with duplicate labels the activity declared first opens.
                    if (activityInfo.labelRes != 0 && String.valueOf(activityInfo.loadLabel(packageManager)).equals(toolName)) {
                        target = activityInfo;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package only prints the trace; target stays null
            // and the toast below follows.
            e.printStackTrace();
        }
        if (target == null) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), target.name));
        if (context instanceof Activity) {
            view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.startActivity(intent, options.toBundle());
        } else {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
