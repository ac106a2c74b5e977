/*
 * Drives the app end to end under Robolectric. It starts a local config server, points the app at
 * it through a system property, launches StartActivity, then replays taps given as a
 * comma-separated system property. After each step it runs the main looper until the screen stops
 * changing, printing every new screen as the names of its visible views. It keeps its own stack of
 * activity controllers, pushing each started activity and popping each finishing one. An open
 * dialog is treated as the top of the screen.
 */
package com.melneria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melneria.activty.StartActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ConfigServer;

/**
 * The start, with Robolectric as the Android host, and the config server stand-in (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Holds the controllers in start order, with the last one as the top screen. An empty stack
     * means the app has closed, which ends both loops.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The last printed screen, so settle prints only changes.
     */
    private String shown = "";

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port. The config folder is stubs/config unless the
        // config property names another.
        HttpServer server = ConfigServer.start(0, Path.of(System.getProperty("config", "stubs/config")));
        System.setProperty("melneria.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        stack.add(Robolectric.buildActivity(StartActivity.class).setup());
        settle();
        // A tap is "back", a view name with an optional "#n" for its nth match, or "left:" or
        // "right:" before a name for a swipe. On a screen where a sign name appears twice, "白羊座#2"
        // picks the second.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isBlank() && !stack.isEmpty()) {
                System.out.println("> " + tap.trim());
                act(tap.trim());
                settle();
            }
        }
        server.stop(0);
    }

    /** Runs the app until its screen is the same for ten seconds of its clock. */
    private void settle() throws Exception {
        // quiet counts 100 ms looper steps without a change and resets on each change. The loop
        // therefore ends after 100 steady steps (ten seconds of looper time), or as soon as the
        // stack empties.
        for (int quiet = 0; quiet < 100 && !stack.isEmpty(); quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real-time pause next to the looper's simulated time lets work outside the
            // main looper make progress.
            Thread.sleep(20);
            Intent intent;
            // Robolectric only records activity starts, so each one recorded in this step is built
            // here with its intent and pushed.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, intent).setup());
            }
            // Iterates over a copy because finished controllers are removed from stack inside the
            // loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    stack.remove(controller);
                }
            }
            String screen = screen();
            if (!screen.equals(shown)) {
                System.out.print(shown = screen);
                // A change restarts the ten-second wait.
                quiet = 0;
            }
        }
    }

    /**
     * Returns the first dialog still showing, or null; the shown-dialogs list also keeps dismissed
     * ones.
     */
    private Dialog dialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View root() {
        // Taps go to the dialog's window when one is showing, otherwise to the top activity's
        // window.
        return (dialog() != null ? dialog().getWindow() : top().getWindow()).getDecorView();
    }

    private String screen() {
        List<String> names = new ArrayList<>();
        if (stack.isEmpty()) {
            return "(the app has closed)\n";
        }
        // The activity is listed even under a dialog, and the dialog's views follow after a
        // marker.
        visit(top().getWindow().getDecorView(), names, new ArrayList<>());
        if (dialog() != null) {
            names.add("-- dialog:");
            visit(root(), names, new ArrayList<>());
        }
        return "== " + top().getClass().getSimpleName() + "\n" + String.join(" | ", names) + "\n";
    }

    /**
     * Walks the views depth-first in child order, and a view that is not visible hides its whole
     * subtree. names and views grow in step, so an index into one finds the view in the other.
     */
    private static void visit(View view, List<String> names, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = name(view);
        if (name != null) {
            names.add(name);
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visit(((ViewGroup) view).getChildAt(i), names, views);
            }
        }
    }

    private static String name(View view) {
        if (view instanceof WebView) {
            return "page " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        // A text view with empty text falls through to its id name.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            return ((TextView) view).getText().toString();
        }
        // Only ids in the app's own package (top byte 0x7f) are named. Other views return null and
        // are left out of the lists, though their children are still visited.
        return view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
    }

    private void act(String tap) {
        if (tap.equals("back")) {
            if (dialog() != null) {
                dialog().onBackPressed();
            } else {
                top().onBackPressed();
            }
            return;
        }
        // Splits at the first colon only, so "left:name" gives a direction and a target while a
        // plain name gives one part.
        String[] swipe = tap.split(":", 2);
        String[] target = swipe[swipe.length - 1].split("#");
        List<String> names = new ArrayList<>();
        List<View> views = new ArrayList<>();
        visit(root(), names, views);
        // match counts down from the wanted occurrence (default 1), and the view is used when it
        // reaches 0.
        int match = target.length > 1 ? Integer.parseInt(target[1]) : 1;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(target[0]) && --match == 0) {
                if (swipe.length == 1) {
                    views.get(i).performClick();
                } else {
                    swipe(views.get(i), swipe[0].equals("left"));
                }
                return;
            }
        }
        // An unknown target is reported and skipped rather than failing the run.
        System.out.println("(no view " + tap + ")");
    }

    /**
     * Sends a down, four moves and an up, 40 ms apart, at mid-height. For a 1000 px view, a left
     * swipe runs x through 800, 680, 560, 440, 320 and 200.
     */
    private static void swipe(View view, boolean left) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float from = view.getWidth() * (left ? 0.8f : 0.2f);
        float to = view.getWidth() * (left ? 0.2f : 0.8f);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 40, i < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, from + (to - from) * i / 5, y, 0));
        }
    }
}
