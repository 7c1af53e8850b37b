package com.yausername.youtubedl_android;

/**
 * Stand-in for youtubedl-android's YoutubeDLException: a failed run (here a failed fetch or write).
 * It is g.g.b.e_2, the shrunk name MyApp catches, under its real name.
 */
public class YoutubeDLException extends g.g.b.e_2 {
    public YoutubeDLException(String message) {
        super(message);
    }

    public YoutubeDLException(String message, Throwable cause) {
        super(message, cause);
    }
}
