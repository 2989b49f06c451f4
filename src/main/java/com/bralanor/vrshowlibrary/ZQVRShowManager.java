/*
 * Static entry point that connects the app to the VR show SDK. init passes the app key and
 * application context to c, prepares d, then sets two fields on the config from d.b(). login hands
 * the token to f and the account and listener to a_2. getService and getClient each lazily build
 * one shared instance from a_2.g() and a_2.f(). logout releases whichever instances exist, calls
 * a_2.i() and nulls both fields, so the next getter call builds new ones.
 */
package com.bralanor.vrshowlibrary;

import a.c.b.c;
import a.c.b.f;
import a.c.b.h.a_2;
import a.c.b.j.d;
import a.c.b.l.b_2;

import android.content.Context;
import android.util.Log;

import com.bralanor.core.ConfigManager;
import com.bralanor.core.login.ConnectionEventListener;
import com.bralanor.core.vrshow.client.ZQVRShowClient;
import com.bralanor.core.vrshow.service.ZQVRShowService;

public class ZQVRShowManager {

    // VR Show服务端实例
    public static volatile ZQVRShowService service;
    // VR Show客户端实例
    public static volatile ZQVRShowClient client;


    public static ConfigManager.VRShowGlobalConfig getConfig() {
        return ConfigManager.getConfig();
    }

    /**
     * 初始化SDK
     *
     * @param context 上下文
     * @param appKey  应用key
     */
    public static void init(final Context context, String appKey) {
        c.a(appKey);
        c.a(context.getApplicationContext());
        d.a(context);
        d.b_2 config = d.b();
        config.a = Log.DEBUG;
        config.c = false;
    }

    /**
     * 登录
     *
     * @param businessLoginId 业务登录账号
     * @param token           token口令
     * @param listener        状态监听
     */
    public static void login(String businessLoginId, String token, ConnectionEventListener listener) {
        f.a(token);
        a_2.a(businessLoginId, listener, new a.c.a.d.b_2(), new a.c.a.e.a_2());
    }

    /**
     * 获取VR Show服务端类
     */
    public static ZQVRShowService getService() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (service == null) {
            synchronized (ZQVRShowService.class) {
                if (service == null) {
                    service = b_2.a(a_2.g(), a_2.f());
                }
            }
        }
        return service;
    }


    /**
     * 获取VR Show业务客户端类，客户端
     */
    public static ZQVRShowClient getClient() {
        if (client == null) {
            // This uses a separate lock from getService, so building the client never waits on
            // building the service.
            synchronized (ZQVRShowClient.class) {
                if (client == null) {
                    client = a.c.b.l.a_2.a(a_2.g(), a_2.f());
                }
            }
        }
        return client;
    }

    /**
     * 刷新token
     *
     * @param token 新的token
     */
    public static void renewToken(String token) {
        // This makes the same f.a(token) call that login makes, without calling a_2.a again.
        f.a(token);

    }

    /**
     * 登出
     */
    public static void logout() {
        // The null checks let logout run even if getService or getClient was never called.
        if (client != null) {
            client.releaseVRShow();
        }
        if (service != null) {
            service.releaseVRShow();
            service.unRegisterCallListener();
        }
        a_2.i();
        // The fields are cleared after a_2.i(), outside any lock, so the next getter call creates
        // a new instance.
        service = null;
        client = null;
    }

}
