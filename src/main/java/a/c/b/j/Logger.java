package a.c.b.j;

import android.util.Log;

public class Logger {

    private static final String TAG = "ZQ_VRShow";

    public static void log(String msg) {
        a(Log.INFO, TAG, msg);
    }

    public static void debug(String tag, String msg) {
        a(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        a(Log.INFO, tag, msg);
    }

    private static void a(int level, String tag, String msg) {
        d.b_2 config = d.b();
        if (config == null || level >= config.a) {
            Log.println(level, tag, msg);
        }
    }
}
