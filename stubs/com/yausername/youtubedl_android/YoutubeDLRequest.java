/*
 * Each addOption appends to one list, so a repeated option is kept twice, and buildCommand returns
 * a new list of the options followed by the URLs.
 */
package com.yausername.youtubedl_android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for youtubedl-android's YoutubeDLRequest: youtube-dl's arguments, the options in the
 * order they were added, then the URLs.
 */
public class YoutubeDLRequest {
    private final List<String> urls;
    private final List<String> options = new ArrayList<>();

    public YoutubeDLRequest(String url) {
        this.urls = Collections.singletonList(url);
    }

    public YoutubeDLRequest(List<String> urls) {
        this.urls = urls;
    }

    public YoutubeDLRequest addOption(String option, String argument) {
        options.add(option);
        options.add(argument);
        return this;
    }

    public YoutubeDLRequest addOption(String option) {
        options.add(option);
        return this;
    }

    public List<String> buildCommand() {
        List<String> command = new ArrayList<>(options);
        command.addAll(urls);
        return command;
    }
}
