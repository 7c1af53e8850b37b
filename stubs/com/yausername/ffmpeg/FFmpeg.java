/*
 * Runs its setup once per process and only creates the packages/ffmpeg folder under no-backup
 * storage, whereas the library's init also unpacks the ffmpeg binaries there.
 */
package com.yausername.ffmpeg;

import android.content.Context;

import com.yausername.youtubedl_android.YoutubeDLException;

import java.io.File;

/**
 * Stand-in for youtubedl-android's FFmpeg (0.11/0.12). Its binaries can't run here; init prepares
 * the folder they would go to.
 */
public class FFmpeg {
    private static final FFmpeg INSTANCE = new FFmpeg();

    private boolean initialized = false;
    private File binDir;

    public static FFmpeg getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context appContext) throws YoutubeDLException {
        if (initialized) {
            return;
        }
        File baseDir = new File(appContext.getNoBackupFilesDir(), "youtubedl-android");
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }
        binDir = new File(appContext.getApplicationInfo().nativeLibraryDir);
        File packagesDir = new File(baseDir, "packages");
        initFFmpeg(appContext, new File(packagesDir, "ffmpeg"));
        initialized = true;
    }

    /** ffmpeg can't run here: prepares its folder. */
    private void initFFmpeg(Context appContext, File ffmpegDir) throws YoutubeDLException {
        if (!ffmpegDir.isDirectory() && !ffmpegDir.mkdirs()) {
            throw new YoutubeDLException("failed to create " + ffmpegDir);
        }
    }
}
