package app.dorneno.tracker;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.di.AppComponentImpl;
import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.MyApp;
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
            // 18080 is the port the app's api_base_url points at.
            server = ApiServer.start(18080);
        } catch (BindException alreadyRunning) {
            // a server started by the README's command, or an earlier run, answers on the port
        }
    }

    /** Starts the app as the launcher does and lets the splash hand over. */
    public static MainContainer launch() throws Exception {
        startServer();
        // Order matters: old static state is cleared before the start-up provider builds
        // WorkManager again, and Wi-Fi is up before the activity starts.
        newProcess();
        connectWifi();
        // The authority is the package name plus ".androidx-startup", as androidx.startup declares
        // it in the merged manifest.
        Robolectric.setupContentProvider(InitializationProvider.class, "app.dorneno.tracker.androidx-startup");
        MainContainer activity = Robolectric.buildActivity(MainContainer.class).setup().get();
        // Five seconds of looper time lets the splash hand over to the first screen.
        run(5000);
        return activity;
    }

    /**
     * Robolectric gives each test a new app but keeps static state: drop the WorkManager, start-up
     * initializer and Glide of an earlier test's app, as a new process would start without them.
     */
    private static void newProcess() throws Exception {
        // Both WorkManagerImpl singletons are cleared; either one left set would hand out the
        // previous test's instance.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            clear(WorkManagerImpl.class, name);
        }
        clear(AppInitializer.class, "sInstance");
        Glide.tearDown();
    }

    /** A phone's network: a connected, validated Wi-Fi (Robolectric starts with none connected). */
    private static void connectWifi() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Capabilities are bound to the network made active just above, so these steps must stay
        // in this order.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static void clear(Class<?> owner, String staticField) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        // A null target sets the static field.
        field.set(null, null);
    }

    /** The app's repository, as its component hands it to the view models. */
    public static AppRepository repository() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        return (AppRepository) AppComponentImpl.lazyProvider((AppComponentImpl) app.componentHolder.generatedComponent()).get();
    }

    /** The visible view with this id on the activity's screen (the current fragments' views), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity activity, int id) {
        return (T) find(activity.getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        // An invisible view hides its whole subtree, so the search stops there; the first match in
        // depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the visible view with this id, then lets the main looper run. */
    public static void click(Activity activity, int id) {
        View view = view(activity, id);
        if (view == null) throw new AssertionError("no visible view " + name(activity, id) + " on\n" + screen(activity));
        view.performClick();
        // 300 ms of looper time lets the click's effects, such as fragment transactions, settle.
        run(300);
    }

    /** Lets the main looper run for the given time, giving background work a chance as it goes. */
    public static void run(long millis) {
        // Runs in 100 ms steps, sleeping 10 ms of real time after each so background threads can
        // post their results.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    /** Runs the main looper until the condition holds, at most the given time (real and looper). */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis; t += 50) {
            // The condition is checked after each 50 ms step and once more at the end, so a
            // condition met in the last step still counts.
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
            // Restores the interrupt flag so callers can still see it.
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
