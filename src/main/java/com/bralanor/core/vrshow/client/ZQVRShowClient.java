package com.bralanor.core.vrshow.client;

import a.c.b.AccountManager;
import a.c.b.AppInfo;
import a.c.b.CallbackError;
import a.c.b.j.Logger;
import a.c.b.k.e.ClientViewEventListener;

import android.webkit.WebView;

import com.bralanor.core.ResultCallback;
import com.bralanor.core.VRShowStatusCode.VRShowState;
import com.bralanor.core.VRShowStatusCode.VRShowStateChangeChangeReason;
import com.bralanor.core.view.client.ClientVRShowConfig;
import com.bralanor.core.view.client.ClientVRShowViewJSBridge;
import com.bralanor.core.vrshow.VRShowEventListener;

/**
 * VR Show客户端（呼叫方）：在 webView 中打开呼叫方页面，页面的调用转为状态回调
 */
public class ZQVRShowClient {

    private static final String JS_NAME = "ZQVRShow";

    private final a.c.a.e.a_2 voice;
    private final a.c.b.l.c eventListener = new a.c.b.l.c();

    private WebView webView;

    public ZQVRShowClient(a.c.a.e.a_2 voice) {
        this.voice = voice;
    }

    public void showVR(final WebView webView, ClientVRShowConfig config, VRShowEventListener listener) {
        eventListener.b = listener;
        String responderUid = config.getResponderVRShowUid();
        AppInfo appInfo = a.c.b.h.a_2.h();
        config.config(responderUid, appInfo.getRtmUid(), responderUid, AccountManager.getInstance().getToken(), appInfo,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        ZQVRShowClient.this.webView = webView;
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.addJavascriptInterface(new ClientVRShowViewJSBridge(viewEventListener), JS_NAME);
                        webView.loadUrl(url);
                    }

                    @Override
                    public void onFailure(CallbackError error) {
                        Logger.log("vr show config error " + error.code + ":" + error.message);
                        eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_CONNECT_FAILED,
                                VRShowStateChangeChangeReason.CONNECTION_CHANGE_REASON_CONFIG_ERROR);
                    }
                });
    }

    public void releaseVRShow() {
        // 登出后创建的实例没有语音通道
        if (voice != null) {
            voice.a();
        }
        if (webView != null) {
            webView.removeJavascriptInterface(JS_NAME);
        }
        webView = null;
        eventListener.b = null;
    }

    private final ClientViewEventListener viewEventListener = new ClientViewEventListener() {
        @Override
        public void onAnswerCall() {
            String uid = a.c.b.h.a_2.h().getRtmUid();
            voice.a(uid, uid);
            eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_CONNECTING, VRShowStateChangeChangeReason.VRSHOW_STATE_CHANGE_REASON_ANSWER);
        }

        @Override
        public void onRefuseCall() {
            eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_DEFAULT, VRShowStateChangeChangeReason.CONNECTION_CHANGE_REASON_REFUSE);
        }

        @Override
        public void onCancelCall() {
            eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_DEFAULT, VRShowStateChangeChangeReason.CONNECTION_CHANGE_REASON_CANCEL);
        }

        @Override
        public void onCallOut() {
            eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_CALLING, VRShowStateChangeChangeReason.CONNECTION_CHANGE_REASON_CALL);
        }

        @Override
        public void onConnectSucceeded() {
            eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_CONNECTED,
                    VRShowStateChangeChangeReason.VRSHOW_STATE_CHANGE_REASON_CONNECT_SUCCESS);
        }

        @Override
        public void onConnectFailed(String error) {
            eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_CONNECT_FAILED,
                    VRShowStateChangeChangeReason.CONNECTION_CHANGE_REASON_AUDIO_CONNECT_FAILED);
        }

        @Override
        public void onHangUp() {
            voice.a();
            eventListener.onHangUp();
        }

        @Override
        public void mute() {
            voice.a(true);
        }

        @Override
        public void unMute() {
            voice.a(false);
        }

        @Override
        public void onPushLog(String log) {
            // 桥已记录日志
        }

        @Override
        public void onClickGoods(String goods) {
            eventListener.onClickGoods(goods);
        }
    };
}
