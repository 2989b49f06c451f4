package a.c.b;

/**
 * 保存登录与刷新的 token
 */
public class f {

    public static void a(String token) {
        AccountManager.getInstance().a = token;
    }
}
