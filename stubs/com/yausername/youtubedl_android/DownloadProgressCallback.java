package com.yausername.youtubedl_android;

/**
 * Stand-in for youtubedl-android's DownloadProgressCallback: told the progress (0-100) and the
 * estimated seconds left while a download runs.
 */
public interface DownloadProgressCallback {
    void onProgressUpdate(float progress, long etaInSeconds);
}
