package g.g.a;

import android.content.Context;

import com.yausername.ffmpeg.FFmpeg;
import com.yausername.youtubedl_android.YoutubeDLException;

import java.io.File;

/**
 * Stand-in under its shrunk name: youtubedl-android's FFmpeg (0.11/0.12), with the members that
 * MyApp's inlined FFmpeg.getInstance().init(context) touches: c = the instance, a_4 = initialized,
 * b_4 = binDir, a(..) = initFFmpeg. ffmpeg's binaries can't run here, so init prepares its folder.
 * com.yausername.ffmpeg.FFmpeg is this class under its real name; c is its instance.
 */
public class a {
    public static final a c = new FFmpeg();

    public boolean a_4;
    public File b_4;

    /** initFFmpeg */
    public void a(Context appContext, File ffmpegDir) throws YoutubeDLException {
        if (!ffmpegDir.isDirectory() && !ffmpegDir.mkdirs()) {
            throw new YoutubeDLException("failed to create " + ffmpegDir);
        }
    }
}
