package com.yausername.ffmpeg;

import android.content.Context;

import com.yausername.youtubedl_android.YoutubeDLException;

import java.io.File;

/**
 * Stand-in for youtubedl-android's FFmpeg (0.11/0.12): g.g.a.a, the shrunk name MyApp initialises,
 * under its real name. Its binaries can't run here; init prepares the folder they would go to.
 */
public class FFmpeg extends g.g.a.a {

    public static FFmpeg getInstance() {
        return (FFmpeg) c;
    }

    public synchronized void init(Context appContext) throws YoutubeDLException {
        if (!a_4) {
            String libDir = appContext.getApplicationInfo().nativeLibraryDir;
            b_4 = new File(libDir != null ? libDir : "");
            a(appContext, new File(appContext.getNoBackupFilesDir(), "youtubedl-android/packages/ffmpeg"));
            a_4 = true;
        }
    }
}
