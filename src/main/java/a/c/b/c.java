package a.c.b;

import android.content.Context;

/**
 * SDK 初始化参数：应用 key 与 application context
 */
public class c {

    static String a;

    static Context b;

    public static void a(String appKey) {
        a = appKey;
    }

    public static void a(Context context) {
        b = context;
    }
}
