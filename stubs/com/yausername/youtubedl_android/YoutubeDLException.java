package com.yausername.youtubedl_android;

/**
 * Stand-in for youtubedl-android's YoutubeDLException: a failed run (here a failed fetch or write).
 */
public class YoutubeDLException extends Exception {
    public YoutubeDLException(String message) {
        super(message);
    }

    public YoutubeDLException(String message, Throwable cause) {
        super(message, cause);
    }
}
