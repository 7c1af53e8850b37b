package g.g.b;

import android.content.Context;

import com.yausername.youtubedl_android.YoutubeDL;
import com.yausername.youtubedl_android.YoutubeDLException;

import java.io.File;

/**
 * Stand-in under its shrunk name: youtubedl-android's YoutubeDL (0.11/0.12), with the members that
 * MyApp's inlined YoutubeDL.getInstance().init(context) touches: h = the instance, a_4 = initialized,
 * b_4 = pythonPath, c = youtubeDLPath, d = binDir, e / f / g_3 = the LD_LIBRARY_PATH, SSL_CERT_FILE
 * and PYTHONHOME values, b(..) = initPython, c(..) = initYoutubeDL. Python and youtube-dl can't run
 * here, so the two init steps prepare their folders and keep the context. The working class is
 * com.yausername.youtubedl_android.YoutubeDL, this class under its real name; h is its instance.
 */
public class d_2 {
    public static final d_2 h = new YoutubeDL();

    public boolean a_4;
    public File b_4;
    public File c;
    public File d;
    public String e;
    public String f;
    public String g_3;

    /** The context the runtime was prepared with; execute reads the api_base_url setting through it. */
    protected Context context;

    /** initPython */
    public void b(Context appContext, File pythonDir) throws YoutubeDLException {
        prepare(appContext, pythonDir);
    }

    /** initYoutubeDL */
    public void c(Context appContext, File youtubeDLDir) throws YoutubeDLException {
        prepare(appContext, youtubeDLDir);
    }

    private void prepare(Context appContext, File dir) throws YoutubeDLException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new YoutubeDLException("failed to create " + dir);
        }
        context = appContext;
    }
}
