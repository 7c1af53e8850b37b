package app.dorneno.tracker;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.dorneno.tracker.presentation.ui.container.MainContainer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone does around the app, for the launcher and the tests: the API server
 * replacement on the app's port, the manifest's start-up provider (Robolectric creates providers
 * only when asked), then MainContainer, with time moving on the main looper.
 */
public final class AppHost {
    private static ApiServer server;

    private AppHost() {
    }

    /** Starts the API server replacement once per JVM, unless one already listens on the port. */
    public static synchronized void startServer() throws IOException {
        if (server != null) return;
        try {
            server = ApiServer.start(18080);
        } catch (BindException alreadyRunning) {
            // a server started by the README's command, or an earlier run, answers on the port
        }
    }

    /** Starts the app as the launcher does and lets the splash hand over. */
    public static MainContainer launch() throws IOException {
        startServer();
        Robolectric.setupContentProvider(InitializationProvider.class, "app.dorneno.tracker.androidx-startup");
        MainContainer activity = Robolectric.buildActivity(MainContainer.class).setup().get();
        run(5000);
        return activity;
    }

    /** Lets the main looper run for the given time, giving background work a chance as it goes. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    /** Runs the main looper until the condition holds, at most the given time (real and looper). */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            sleep(50);
        }
        return condition.getAsBoolean();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The visible views that have an id or text, one a line, indented by depth. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        print(activity.getWindow().getDecorView(), activity, "", out);
        return out.toString();
    }

    private static void print(View view, Activity activity, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() != View.NO_ID ? name(activity, view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean hasText = text != null && text.length() > 0;
        if (id != null || hasText) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (hasText) out.append(" \"").append(text).append('"');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity, indent + "  ", out);
            }
        }
    }

    private static String name(Activity activity, int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
