package a.c.b;

/**
 * 登录时生成：应用 id（应用 key）与业务登录账号
 */
public class AppInfo {

    private final String a;

    private final String b;

    public AppInfo(String rtmUid) {
        this.a = c.a;
        this.b = rtmUid;
    }

    public String getAppId() {
        return a;
    }

    public String getRtmUid() {
        return b;
    }
}
