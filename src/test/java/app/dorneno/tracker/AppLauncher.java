package app.dorneno.tracker;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dorneno.tracker.presentation.ui.container.MainContainer;

/**
 * The start command's launcher (README): the API server replacement, then MyApp and
 * MainContainer in Robolectric; lets the splash finish and prints what the screen shows, then
 * the state of the splash's youtube-dl update.
 * Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainContainer activity = AppHost.launch();
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows ===");
        System.out.print(AppHost.screen(activity));
        // the splash's youtube-dl update, a few seconds on
        AppHost.run(3000);
        // get() blocks until WorkManager answers. An empty list means the unique work was never
        // enqueued, and then no state line is printed.
        for (WorkInfo work : WorkManager.getInstance(activity).getWorkInfosForUniqueWork("youtubedl_update_work").get()) {
            System.out.println("youtubedl_update_work: " + work.getState());
        }
    }
}
