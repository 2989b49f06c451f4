package a.c.b.h;

import a.c.a.d.b_2;
import a.c.b.AccountManager;
import a.c.b.AppInfo;

import com.bralanor.core.VRShowStatusCode.ConnectionChangeReason;
import com.bralanor.core.VRShowStatusCode.ConnectionState;
import com.bralanor.core.login.ConnectionEventListener;

/**
 * 登录与登出
 */
public class a_2 {

    private static ConnectionEventListener a;

    private static b_2 b;

    private static a.c.a.e.a_2 c;

    private static AppInfo d;

    public static void a(String loginId, ConnectionEventListener listener, b_2 signaling, a.c.a.e.a_2 voice) {
        a = listener;
        b = signaling;
        c = voice;
        d = new AppInfo(loginId);
        listener.onConnectionStateChanged(ConnectionState.CONNECTION_STATE_CONNECTING,
                ConnectionChangeReason.CONNECTION_CHANGE_REASON_INIT);
        int reason = signaling.a(d.getAppId(), loginId, AccountManager.getInstance().getToken());
        if (reason == 0) {
            listener.onConnectionStateChanged(ConnectionState.CONNECTION_STATE_CONNECTED,
                    ConnectionChangeReason.CONNECTION_CHANGE_REASON_INIT_SUCCESS);
        } else {
            listener.onConnectionStateChanged(ConnectionState.CONNECTION_STATE_DISCONNECTED, reason);
        }
    }

    // 登录的监听
    public static ConnectionEventListener e() {
        return a;
    }

    // 语音通道
    public static a.c.a.e.a_2 f() {
        return c;
    }

    // 信令通道
    public static b_2 g() {
        return b;
    }

    public static AppInfo h() {
        return d;
    }

    /**
     * 登出信令并忘记本次登录，不回调监听
     */
    public static void i() {
        if (b != null) {
            b.a();
        }
        a = null;
        b = null;
        c = null;
        d = null;
    }
}
