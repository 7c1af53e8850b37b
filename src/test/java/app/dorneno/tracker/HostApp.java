package app.dorneno.tracker;

import java.io.File;

import app.dorneno.tracker.presentation.MyApp;

/**
 * MyApp as Robolectric runs it (robolectric.properties): the one thing added is what a phone
 * gives every app and Robolectric leaves unset, the native library folder that MyApp's youtube-dl
 * set-up reads.
 */
public class HostApp extends MyApp {
    @Override
    public void onCreate() {
        // This has to be set before super.onCreate(), because MyApp reads it during its set-up.
        // The folder is "lib" beside the files folder, in the app's own data folder.
        getApplicationInfo().nativeLibraryDir = new File(getFilesDir().getParentFile(), "lib").getPath();
        super.onCreate();
    }
}
