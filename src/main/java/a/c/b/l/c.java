package a.c.b.l;

import android.os.Handler;
import android.os.Looper;

import com.bralanor.core.vrshow.VRShowEventListener;

/**
 * 页面与信令的回调不在主线程：把 VRShowEventListener 的回调交给主线程的监听 b（为 null 时不回调）
 */
public class c implements VRShowEventListener {

    private final Handler a = new Handler(Looper.getMainLooper());

    public volatile VRShowEventListener b;

    @Override
    public void onClickGoods(final String goods) {
        a.post(new Runnable() {
            @Override
            public void run() {
                if (b != null) {
                    b.onClickGoods(goods);
                }
            }
        });
    }

    @Override
    public void onHangUp() {
        a.post(new Runnable() {
            @Override
            public void run() {
                if (b != null) {
                    b.onHangUp();
                }
            }
        });
    }

    @Override
    public void onVRShowStateChanged(final int state, final int reason) {
        a.post(new Runnable() {
            @Override
            public void run() {
                if (b != null) {
                    b.onVRShowStateChanged(state, reason);
                }
            }
        });
    }
}
