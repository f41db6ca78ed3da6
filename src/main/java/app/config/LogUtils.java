package app.config;

public abstract class LogUtils {
    /**
     * A no-op. Both arguments are ignored, including null.
     */
    public static void log(String tag, String msg) {
        // Does nothing with its arguments.
    }
}
