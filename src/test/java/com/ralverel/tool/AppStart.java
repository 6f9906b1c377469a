/*
 * Drives the app by hand instead of asserting anything. It resolves the starting intent, starts
 * each activity through Host, and follows started-activity intents for up to five hops. Finally it
 * prints the TextView text of the visible view tree.
 */
package com.ralverel.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: the activity named by -Dactivity (default: the manifest's launcher),
 * lets the main looper run for -Dseconds (default 5), follows the activities it starts, and prints the one
 * showing with its visible text. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An unset or empty activity property keeps the launcher intent; any other value must be a
        // loadable class name, or Class.forName throws.
        String name = System.getProperty("activity", "");
        if (!name.isEmpty()) {
            intent = new Intent(context, Class.forName(name));
        }
        // A non-numeric seconds property throws NumberFormatException before any activity starts.
        long seconds = Long.parseLong(System.getProperty("seconds", "5"));
        Activity activity = start(intent);
        // Capping the hops at five stops a chain of activities that keep starting one another.
        // Each hop runs the looper for the full time, because the condition is never true.
        for (int hop = 0; hop < 5; hop++) {
            Host.runUntil(() -> false, seconds * 1000);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // An intent without a component, such as an implicit one, ends the chase, because
            // start() needs a class name.
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("started " + next.getComponent().getClassName());
            activity = start(next);
        }
        // An activity that finished itself can still be the last one reached, so it is flagged.
        System.out.println("showing: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        System.out.println("visible text:" + text);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the component is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Host.start(cls, intent);
    }

    private static void collectText(View view, StringBuilder out) {
        // Hidden views are skipped along with their whole subtree, so text under a GONE or
        // INVISIBLE parent is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
