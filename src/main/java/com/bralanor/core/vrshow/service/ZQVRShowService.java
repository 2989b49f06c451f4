package com.bralanor.core.vrshow.service;

import a.c.a.d.b_2;
import a.c.b.AccountManager;
import a.c.b.AppInfo;
import a.c.b.j.Logger;
import a.c.b.k.f.ServiceViewEventListener;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.bralanor.core.VRShowStatusCode.VRShowState;
import com.bralanor.core.VRShowStatusCode.VRShowStateChangeChangeReason;
import com.bralanor.core.login.ConnectionEventListener;
import com.bralanor.core.network.constants.Urls;
import com.bralanor.core.view.service.ServiceVRShowViewJSBridge;
import com.bralanor.core.vrshow.VRShowEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VR Show服务端（客服）：接收呼叫，接听、拒绝、挂断。
 * 信令消息为带 "type" 的 JSON 文本，通话的语音频道为呼叫方的用户 id。
 */
public class ZQVRShowService {

    private static final String JS_NAME = "ZQVRShow";

    private final b_2 signaling;
    private final a.c.a.e.a_2 voice;
    // 信令与页面的回调不在主线程，监听回调交给主线程
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CallEventListener callListener;
    private CallInfo call;
    private WebView webView;
    private final a.c.b.l.c eventListener = new a.c.b.l.c();

    public ZQVRShowService(b_2 signaling, a.c.a.e.a_2 voice) {
        this.signaling = signaling;
        this.voice = voice;
    }

    public void registerCallListener(CallEventListener callEventListener) {
        callListener = callEventListener;
        signaling.a(new b_2.a() {
            @Override
            public void a(String fromUid, String text) {
                onMessage(fromUid, text);
            }
        });
    }

    public void unRegisterCallListener() {
        callListener = null;
    }

    private void onMessage(String fromUid, String text) {
        final String type;
        final CallInfo info;
        try {
            JSONObject json = new JSONObject(text);
            type = json.getString("type");
            info = new CallInfo(fromUid, json.optString("scene", null));
        } catch (JSONException e) {
            Logger.log("unknown message:" + text);
            return;
        }
        if (type.equals("call")) {
            call = info;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CallEventListener l = callListener;
                if (l == null) {
                    return;
                }
                if (type.equals("call")) {
                    l.onReceiveCall(info);
                } else if (type.equals("cancel")) {
                    l.onCancelCall();
                } else if (type.equals("invalid")) {
                    l.onCallInvalid();
                }
            }
        });
    }

    /**
     * 接听：通知呼叫方，并在 webView 中打开服务方页面
     */
    public void showVR(WebView webView, VRShowEventListener listener) {
        this.webView = webView;
        eventListener.b = listener;
        send("answer");
        AppInfo appInfo = a.c.b.h.a_2.h();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new ServiceVRShowViewJSBridge(viewEventListener), JS_NAME);
        webView.loadUrl(Urls.OPEN_BASE_URL + "vrshow/service?identity=responder"
                + "&appid=" + appInfo.getAppId()
                + "&vr_rtm_uid=" + appInfo.getRtmUid()
                + "&mp_rtm_uid=" + call.callerUid
                + "&vr_rtm_token=" + Uri.encode(AccountManager.getInstance().getToken()));
    }

    /**
     * 拒绝呼叫
     */
    public void refuse() {
        send("refuse");
        call = null;
    }

    /**
     * 挂断：通知呼叫方，离开语音频道，回调 onHangUp
     */
    public void hangUp() {
        send("hangup");
        leaveChannel();
        eventListener.onHangUp();
    }

    public void releaseVRShow() {
        leaveChannel();
        if (webView != null) {
            webView.removeJavascriptInterface(JS_NAME);
        }
        webView = null;
        eventListener.b = null;
        call = null;
    }

    private void send(String type) {
        if (call != null) {
            signaling.a(call.callerUid, "{\"type\":\"" + type + "\"}");
        }
    }

    // 登出后创建的实例没有语音通道
    private void leaveChannel() {
        if (voice != null) {
            voice.a();
        }
    }

    private final ServiceViewEventListener viewEventListener = new ServiceViewEventListener() {
        @Override
        public void onCreateAndJoinRtc() {
            voice.a(call.callerUid, a.c.b.h.a_2.h().getRtmUid());
        }

        @Override
        public void onConnectSucceeded() {
            eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_CONNECTED,
                    VRShowStateChangeChangeReason.VRSHOW_STATE_CHANGE_REASON_CONNECT_SUCCESS);
        }

        @Override
        public void onConnectFailed(String error) {
            Logger.log("vr show connect failed:" + error);
            eventListener.onVRShowStateChanged(VRShowState.VRSHOW_STATE_CONNECT_FAILED,
                    VRShowStateChangeChangeReason.CONNECTION_CHANGE_REASON_INTERRUPTED);
        }

        @Override
        public void onHangUp() {
            hangUp();
        }

        @Override
        public void onRtmTokenExpired() {
            ConnectionEventListener l = a.c.b.h.a_2.e();
            if (l != null) {
                l.onTokenExpired();
            }
        }

        @Override
        public void onSceneDataRequested() {
            final String scene = JSONObject.quote(call.sceneData);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.evaluateJavascript("receiveSceneData(" + scene + ")", null);
                    }
                }
            });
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
        public void onClickGoods(String goods) {
            eventListener.onClickGoods(goods);
        }
    };
}
