package com.yausername.youtubedl_android;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for youtubedl-android's YoutubeDL (0.11/0.12), whose Python and youtube-dl can't run
 * here. execute fetches each page URL it is given over HTTP, with the page host
 * (https://www.tiktok.com) pointed at the app's API server by its api_base_url setting, and writes
 * the media as the -o template names it (%(ext)s from the response's type); an audio request
 * (--extract-audio --audio-format mp3) fetches the page's /music and is named by the audio format.
 * It reports the progress as it reads, and a failed fetch throws YoutubeDLException, as a non-zero
 * exit of youtube-dl does. It is g.g.b.d_2, the shrunk name MyApp initialises, under its real name.
 */
public class YoutubeDL extends g.g.b.d_2 {
    private static final String PAGE_HOST = "https://www.tiktok.com/";

    public enum UpdateStatus {
        DONE, ALREADY_UP_TO_DATE
    }

    public static YoutubeDL getInstance() {
        return (YoutubeDL) h;
    }

    /** Prepares the runtime's folders under noBackupFilesDir once (MyApp runs this inlined). */
    public synchronized void init(Context appContext) throws YoutubeDLException {
        if (a_4) {
            return;
        }
        File baseDir = new File(appContext.getNoBackupFilesDir(), "youtubedl-android");
        File pythonDir = new File(baseDir, "packages/python");
        File youtubeDLDir = new File(baseDir, "youtube-dl");
        String libDir = appContext.getApplicationInfo().nativeLibraryDir;
        d = new File(libDir != null ? libDir : "");
        b_4 = new File(d, "libpython.bin.so");
        c = new File(youtubeDLDir, "__main__.py");
        e = pythonDir.getAbsolutePath() + "/usr/lib:" + new File(baseDir, "packages/ffmpeg").getAbsolutePath() + "/usr/lib";
        f = pythonDir.getAbsolutePath() + "/usr/etc/tls/cert.pem";
        g_3 = pythonDir.getAbsolutePath() + "/usr";
        b(appContext, pythonDir);
        c(appContext, youtubeDLDir);
        a_4 = true;
    }

    public void execute(YoutubeDLRequest request, DownloadProgressCallback callback)
            throws YoutubeDLException, InterruptedException {
        if (!a_4) {
            throw new IllegalStateException("instance not initialized");
        }
        List<String> args = request.buildCommand();
        List<String> urls = new ArrayList<>();
        String template = null;
        String audioFormat = null;
        boolean audio = false;
        for (int i = 0; i < args.size(); i++) {
            String arg = args.get(i);
            if (arg.equals("-o") && i + 1 < args.size()) {
                template = args.get(++i);
            } else if (arg.equals("--audio-format") && i + 1 < args.size()) {
                audioFormat = args.get(++i);
            } else if (arg.equals("--extract-audio")) {
                audio = true;
            } else if (!arg.startsWith("-")) {
                urls.add(arg);
            }
        }
        if (template == null) {
            throw new YoutubeDLException("ERROR: no output template (-o) given");
        }
        for (String url : urls) {
            download(serverUrl(url) + (audio ? "/music" : ""), template, audio ? audioFormat : null, callback);
        }
    }

    /** There is no youtube-dl release to fetch here, so it is always up to date. */
    public UpdateStatus updateYoutubeDL(Context appContext) {
        return UpdateStatus.ALREADY_UP_TO_DATE;
    }

    private String serverUrl(String pageUrl) {
        int setting = context == null ? 0
                : context.getResources().getIdentifier("api_base_url", "string", context.getPackageName());
        if (setting == 0 || !pageUrl.startsWith(PAGE_HOST)) {
            return pageUrl;
        }
        String base = context.getString(setting);
        return (base.endsWith("/") ? base : base + "/") + pageUrl.substring(PAGE_HOST.length());
    }

    private void download(String url, String template, String ext, DownloadProgressCallback callback)
            throws YoutubeDLException, InterruptedException {
        HttpURLConnection connection = null;
        File out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new YoutubeDLException("ERROR: Unable to download webpage: HTTP Error " + code + ": "
                        + connection.getResponseMessage() + " (" + url + ")");
            }
            out = new File(template.replace("%(ext)s", ext != null ? ext : extension(connection.getContentType())));
            long total = connection.getContentLength();
            long start = System.nanoTime();
            long read = 0;
            int reported = -1;
            try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    os.write(buffer, 0, n);
                    read += n;
                    // youtube-dl reports the percentage with one decimal
                    int tenths = total > 0 ? (int) (read * 1000 / total) : -1;
                    if (callback != null && tenths != reported) {
                        reported = tenths;
                        double seconds = (System.nanoTime() - start) / 1e9;
                        callback.onProgressUpdate(tenths / 10f, (long) ((total - read) * seconds / read));
                    }
                }
            }
        } catch (IOException e) {
            if (out != null) {
                out.delete();
            }
            throw new YoutubeDLException("ERROR: " + e + " (" + url + ")", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The file extension of a content type, as youtube-dl names the file ("unknown_video" if none). */
    private static String extension(String contentType) {
        if (contentType == null) {
            return "unknown_video";
        }
        String mime = contentType.split(";")[0].trim();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        return ext != null ? ext : mime.substring(mime.indexOf('/') + 1);
    }
}
