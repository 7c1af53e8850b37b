package app.dorneno.tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dorneno.tracker.presentation.ui.container.MainContainer;

/**
 * The start command's launcher (README): the API server replacement, then MyApp and
 * MainContainer in Robolectric; lets the splash finish and prints what the screen shows.
 * Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainContainer activity = AppHost.launch();
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows ===");
        System.out.print(AppHost.screen(activity));
    }
}
