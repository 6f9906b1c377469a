package com.ralverel.tool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts activities under Robolectric as a device shows them, and runs the main looper with real threads. */
public final class Host {

    private Host() {
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup brings the activity to resumed and visible before its views are told the window is
        // shown.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        showWindow(activity.getWindow().getDecorView());
        return activity;
    }

    /** A device tells each view that its window became visible; Robolectric's window does not. */
    public static void showWindow(View view) {
        // Hidden subtrees are skipped, as their children are not shown on a device either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.onVisibilityAggregated(true);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showWindow(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main looper in steps of 100 ms, letting background threads post back, until done or timeout. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // The looper time is rounded up to a multiple of 100 ms. A timeout of 0 or less only
        // checks once.
        for (long t = 0; t < timeoutMillis; t += 100) {
            if (done.getAsBoolean()) {
                return true;
            }
            // Advances the looper clock 100 ms and runs every task due by then, delayed ones
            // included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time passes so background threads can finish and post back. Each step gives 100
            // ms of looper time for 50 ms of wall time.
            Thread.sleep(50);
        }
        // One last check, so a condition met in the final step still counts.
        return done.getAsBoolean();
    }

    /** Lays the window out at the screen's size and names each shown view with a click listener that has no size. */
    public static List<String> unsizedTappables(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Measured exactly at the screen size, so sizes are those a full screen gives.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        List<String> unsized = new ArrayList<>();
        collectUnsized(decor, unsized);
        return unsized;
    }

    private static void collectUnsized(View view, List<String> unsized) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views with a click listener count, when they have zero width or zero height.
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            // Views without an id are named by their toString.
            unsized.add(view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectUnsized(((ViewGroup) view).getChildAt(i), unsized);
            }
        }
    }
}
