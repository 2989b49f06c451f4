package a.c.a.d;

import com.bralanor.core.VRShowStatusCode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: the VR-show cloud's signaling can't be had here. This is a small in-process replacement,
 * no network: a user id is online once logged in within this process, and a text sent to it is handed,
 * with the sender's id, to its one listener on the sender's thread.
 */
public class b_2 {

    // 本进程内在线的用户
    private static final Map<String, b_2> b = new ConcurrentHashMap<>();

    private String c;

    private a d;

    public interface a {
        void a(String fromUid, String text);
    }

    /**
     * 登录
     *
     * @return 0 成功，否则为 ConnectionChangeReason 的原因
     */
    public int a(String appId, String uid, String token) {
        if (appId == null || appId.isEmpty()) {
            return VRShowStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_APPID_ERROR;
        }
        if (token == null || token.isEmpty()) {
            return VRShowStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_TOKEN_ERROR;
        }
        c = uid;
        b.put(uid, this);
        return 0;
    }

    /**
     * 登出
     */
    public void a() {
        if (c != null) {
            b.remove(c, this);
            c = null;
        }
    }

    /**
     * 发送文本消息，对方不在线时返回 false
     */
    public boolean a(String toUid, String text) {
        b_2 to = c == null || toUid == null ? null : b.get(toUid);
        if (to == null) {
            return false;
        }
        a listener = to.d;
        if (listener != null) {
            listener.a(c, text);
        }
        return true;
    }

    public void a(a listener) {
        d = listener;
    }

    public static boolean b(String uid) {
        return b.containsKey(uid);
    }
}
