package com.alravo.core.logger;

import android.util.Log;

/** The engine's log calls (short and long names), through android.util.Log while LogConfig is on. */
public class Logger2 {
    /** Pretty-prints JSON bodies to the log (Logger.printer.json). */
    public static final Printer printer = new Printer();
    public static final Printer INSTANCE = printer;
    public static final Printer prettyLogger = printer;

    public static final class Printer {
        public void json(Object json) { log(Log.DEBUG, "%s", String.valueOf(json)); }
    }

    static final String TAG = "AlraVo";

    protected Logger2() {
    }

    static String text(String msg, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }

    static void log(int priority, String msg, Object... args) {
        if (!LogConfig.isEnabled() && priority < Log.WARN) {
            return;
        }
        String s = text(msg, args);
        Log.println(priority, TAG, s);
        RemoteLogger remote = LogConfig.getRemote();
        if (remote != null) {
            remote.send(s);
        }
    }

    public static void v(String msg, Object... args) { log(Log.VERBOSE, msg, args); }
    public static void d(String msg, Object... args) { log(Log.DEBUG, msg, args); }
    public static void i(String msg, Object... args) { log(Log.INFO, msg, args); }
    public static void w(String msg, Object... args) { log(Log.WARN, msg, args); }
    public static void e(String msg, Object... args) { log(Log.ERROR, msg, args); }
    public static void debug(String msg, Object... args) { log(Log.DEBUG, msg, args); }
    public static void info(String msg, Object... args) { log(Log.INFO, msg, args); }
    public static void warn(String msg, Object... args) { log(Log.WARN, msg, args); }
    public static void error(String msg, Object... args) { log(Log.ERROR, msg, args); }
}
