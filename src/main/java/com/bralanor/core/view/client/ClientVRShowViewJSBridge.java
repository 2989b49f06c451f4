/*
 * Exposes methods that JavaScript in a WebView page can call for the client side of a show. Each
 * method logs the event and forwards it to the listener passed to the constructor, mapping page
 * events such as answer, refuse, cancel, connection results, hang-up, mute and goods clicks onto
 * listener callbacks.
 */
package com.bralanor.core.view.client;

import a.c.b.j.Logger;
import a.c.b.k.e.ClientViewEventListener;

import android.webkit.JavascriptInterface;

public class ClientVRShowViewJSBridge {

    public static final String TAG = "client vr show view js";

    public ClientViewEventListener clientVRShowViewEventListener;

    /**
     * The listener is stored as given; a null one makes every bridge call throw
     * NullPointerException.
     */
    public ClientVRShowViewJSBridge(ClientViewEventListener viewEventListener) {
        this.clientVRShowViewEventListener = viewEventListener;
    }

    @JavascriptInterface
    public void onAnswerCall() {
        Logger.debug("VS_L", "answer");
        clientVRShowViewEventListener.onAnswerCall();
    }

    @JavascriptInterface
    public void onRefuseCall() {
        Logger.debug("VS_L", "refuse");
        clientVRShowViewEventListener.onRefuseCall();
    }

    @JavascriptInterface
    public void onCancelCall() {
        Logger.debug("VS_L", "cancel");
        clientVRShowViewEventListener.onCancelCall();
    }

    @JavascriptInterface
    public void onCallOut() {
        Logger.debug("VS_L", "call out");
        clientVRShowViewEventListener.onCallOut();
    }

    @JavascriptInterface
    public void noticeConnectedSuccess() {
        Logger.debug("VS_L", "vr show view connect succeed");
        clientVRShowViewEventListener.onConnectSucceeded();
    }

    /**
     * error is passed through unchecked, as the page sent it.
     */
    @JavascriptInterface
    public void noticeConnectedFail(String error) {
        Logger.debug("VS_L", "vr show view connect failed");
        clientVRShowViewEventListener.onConnectFailed(error);
    }

    @JavascriptInterface
    public void hangUp() {
        Logger.debug("VS_H", "vr show view request hang up");
        clientVRShowViewEventListener.onHangUp();
    }

    @JavascriptInterface
    public void mute() {
        Logger.debug(TAG, "request mute");
        clientVRShowViewEventListener.mute();
    }

    @JavascriptInterface
    public void unMute() {
        Logger.debug(TAG, "request un mute");
        clientVRShowViewEventListener.unMute();
    }

    /**
     * The text is both written to the log and forwarded to the listener.
     */
    @JavascriptInterface
    public void pushLog(String log) {
        Logger.log("client vr show view log:" + log);
        clientVRShowViewEventListener.onPushLog(log);
    }

    @JavascriptInterface
    public void jumpBuyGoodsDetailsPage(String goodParam) {
        Logger.debug(TAG, "jumpBuyGoodsDetailsPage:" + goodParam);
        clientVRShowViewEventListener.onClickGoods(goodParam);
    }
}
