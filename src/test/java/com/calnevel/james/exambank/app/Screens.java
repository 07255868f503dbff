/*
 * Helpers that step Robolectric's paused main looper while the app's own threads run, open the
 * screen an activity last started, feed touch gestures and save screenshots. waitUntil is the core
 * that finishLoads and settle build on; given a condition that is always true, it idles the main
 * looper exactly once.
 */
package com.calnevel.james.exambank.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives screens the way the app hands them on: background threads, then the main looper. */
public final class Screens {

    /** Runs the main looper until the condition holds or five seconds pass. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // 250 tries with 20 ms sleeps give the five seconds, and the looper is idled before each
        // check so that work posted by background threads gets delivered. If the thread is
        // interrupted the flag is restored, so later sleeps throw at once and the remaining tries
        // run without pausing.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /**
     * Waits for the app's background threads to end and hands their results to the screens, so
     * that no load of one test reaches the main looper of the next.
     */
    public static void finishLoads() {
        waitUntil(() -> {
            // The wait is done when no other thread has a frame of a class under the app's
            // package, test classes included, in its stack; the first such frame ends the check as
            // not yet done.
            for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                if (thread.getKey() != Thread.currentThread()) {
                    for (StackTraceElement frame : thread.getValue()) {
                        if (frame.getClassName().startsWith("com.calnevel.james.exambank.")) {
                            return false;
                        }
                    }
                }
            }
            return true;
        });
        // One more idle hands the results those threads posted last to the main looper.
        waitUntil(() -> true);
    }

    /** Lets the screen's background loads come back (half a second). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            waitUntil(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Pulls the list down from its top and lets go, as a user asks for a refresh. */
    public static void pull(View list) {
        // Down at y 5, a move to 150 and a release at 300, all at x 10: a drag from near the top.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 5, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 10, 150, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 10, 300, 0));
    }

    /** Starts the screen that the activity asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly, or getComponent returns null; the
        // caller's T must match that class.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    /** Saves what the screen shows as a PNG under target/start/. */
    public static void png(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has zero size, which createBitmap rejects, so each side is at
        // least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
