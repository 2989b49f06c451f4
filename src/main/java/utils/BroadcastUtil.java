/*
 * Sends a cancel-call intent through LocalBroadcastManager, which delivers it only to receivers
 * registered in this app process, such as the one in ServiceVRShowActivity.
 */
package utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastUtil {

    /**
     * 取消通话广播
     */
    public static final String ACTION_CANCEL_CALL = "com.zq.service.cancelCall";


    /**
     * 发送取消通话广播
     *
     * @param context 上下文
     */
    public static void sendCancelCallBroadcast(Context context) {
        Intent intent = new Intent(ACTION_CANCEL_CALL);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
