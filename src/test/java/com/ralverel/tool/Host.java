package com.ralverel.tool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts activities under Robolectric as a device shows them, and runs the main looper with real threads. */
public final class Host {

    private Host() {
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        showWindow(activity.getWindow().getDecorView());
        return activity;
    }

    /** A device tells each view that its window became visible; Robolectric's window does not. */
    public static void showWindow(View view) {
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
        for (long t = 0; t < timeoutMillis; t += 100) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }
}
