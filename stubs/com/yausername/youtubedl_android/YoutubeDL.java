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
 * here. init prepares the runtime's folders under noBackupFilesDir once. execute fetches each page
 * URL it is given over HTTP, with the page host (https://www.tiktok.com) pointed at the app's API
 * server by its api_base_url setting, and writes the media as the -o template names it (%(ext)s
 * from the response's type); an audio request (--extract-audio --audio-format mp3) fetches the
 * page's /music and is named by the audio format. It reports the progress as it reads, and a failed
 * fetch throws YoutubeDLException, as a non-zero exit of youtube-dl does.
 */
public class YoutubeDL {
    private static final YoutubeDL INSTANCE = new YoutubeDL();
    private static final String PAGE_HOST = "https://www.tiktok.com/";

    private boolean initialized = false;
    private File pythonPath;
    private File youtubeDLPath;
    private File binDir;

    private String ENV_LD_LIBRARY_PATH;
    private String ENV_SSL_CERT_FILE;
    private String ENV_PYTHONHOME;

    /** The context the runtime was prepared with; execute reads the api_base_url setting through it. */
    private Context context;

    public enum UpdateStatus {
        DONE, ALREADY_UP_TO_DATE
    }

    public static YoutubeDL getInstance() {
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
        File packagesDir = new File(baseDir, "packages");
        binDir = new File(appContext.getApplicationInfo().nativeLibraryDir);
        pythonPath = new File(binDir, "libpython.bin.so");
        File pythonDir = new File(packagesDir, "python");
        File ffmpegDir = new File(packagesDir, "ffmpeg");
        File youtubeDLDir = new File(baseDir, "youtube-dl");
        youtubeDLPath = new File(youtubeDLDir, "__main__.py");
        ENV_LD_LIBRARY_PATH = pythonDir.getAbsolutePath() + "/usr/lib:" + ffmpegDir.getAbsolutePath() + "/usr/lib";
        ENV_SSL_CERT_FILE = pythonDir.getAbsolutePath() + "/usr/etc/tls/cert.pem";
        ENV_PYTHONHOME = pythonDir.getAbsolutePath() + "/usr";
        initPython(appContext, pythonDir);
        initYoutubeDL(appContext, youtubeDLDir);
        initialized = true;
    }

    /** Python can't run here: prepares its folder and keeps the context. */
    protected void initPython(Context appContext, File pythonDir) throws YoutubeDLException {
        prepare(appContext, pythonDir);
    }

    /** youtube-dl can't run here: prepares its folder and keeps the context. */
    protected void initYoutubeDL(Context appContext, File youtubeDLDir) throws YoutubeDLException {
        prepare(appContext, youtubeDLDir);
    }

    private void prepare(Context appContext, File dir) throws YoutubeDLException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new YoutubeDLException("failed to create " + dir);
        }
        context = appContext;
    }

    public void execute(YoutubeDLRequest request, DownloadProgressCallback callback)
            throws YoutubeDLException, InterruptedException {
        if (!initialized) {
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
            // Unlike youtube-dl, which falls back to its default name template, a request without
            // -o fails here.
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
            // Only %(ext)s is filled in; fields such as %(title)s or %(id)s stay as written,
            // unlike youtube-dl.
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
