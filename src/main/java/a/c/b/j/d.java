package a.c.b.j;

import android.content.Context;

/**
 * 日志配置
 */
public class d {

    private static b_2 a;

    public static void a(Context context) {
        if (a == null) {
            a = new b_2();
        }
    }

    public static b_2 b() {
        return a;
    }

    public static class b_2 {
        // 输出的最低级别，取 android.util.Log 的值
        public int a = android.util.Log.VERBOSE;

        public boolean c;
    }
}
