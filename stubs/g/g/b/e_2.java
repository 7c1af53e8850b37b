package g.g.b;

/**
 * Stand-in under its shrunk name: youtubedl-android's YoutubeDLException, as MyApp catches it. What
 * is thrown is com.yausername.youtubedl_android.YoutubeDLException, this class under its real name.
 */
public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }

    public e_2(String message, Throwable cause) {
        super(message, cause);
    }
}
