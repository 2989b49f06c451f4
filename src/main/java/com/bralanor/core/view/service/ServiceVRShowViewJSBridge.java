/*
 * Exposes methods that JavaScript in a WebView page calls for the service side of a show; each one
 * logs and then forwards to the listener given at construction. Besides connection results,
 * hang-up, mute and goods clicks, it relays requests to create and join the RTC channel, RTM token
 * expiry and readiness for scene data.
 */
package com.bralanor.core.view.service;

import a.c.b.j.Logger;
import a.c.b.k.f.ServiceViewEventListener;

import android.webkit.JavascriptInterface;

public class ServiceVRShowViewJSBridge {

    public static final String TAG = "service vr show view js";

    public ServiceViewEventListener serviceVRShowViewEventListener;

    /**
     * Stored as given; a null listener makes every bridge call other than pushLog throw
     * NullPointerException.
     */
    public ServiceVRShowViewJSBridge(ServiceViewEventListener listener) {
        this.serviceVRShowViewEventListener = listener;
    }

    /**
     * Like every method here, this is called on WebView's background bridge thread, so the
     * listener runs off the main thread.
     */
    @JavascriptInterface
    public void createAndJoinRTCChannel() {
        Logger.debug("VS_L", "createAndJoinRTCChannel");
        serviceVRShowViewEventListener.onCreateAndJoinRtc();
    }

    @JavascriptInterface
    public void noticeConnectedSuccess() {
        Logger.debug("VS_L", "h5 vr show connect succeed");
        serviceVRShowViewEventListener.onConnectSucceeded();
    }

    @JavascriptInterface
    public void noticeConnectedFail(String error) {
        Logger.debug("VS_L", "h5 vr show connect failed");
        serviceVRShowViewEventListener.onConnectFailed(error);
    }

    @JavascriptInterface
    public void hangUp() {
        Logger.debug("VS_H", "hangUp");
        serviceVRShowViewEventListener.onHangUp();
    }

    @JavascriptInterface
    public void informRtmTokenExpire() {
        Logger.info(TAG, "informRtmTokenExpire");
        serviceVRShowViewEventListener.onRtmTokenExpired();
    }

    @JavascriptInterface
    public void canReceiveSceneData() {
        Logger.debug("VS_L", "request scene data");
        serviceVRShowViewEventListener.onSceneDataRequested();
    }

    @JavascriptInterface
    public void mute() {
        Logger.debug(TAG, "mute");
        serviceVRShowViewEventListener.mute();
    }

    @JavascriptInterface
    public void unMute() {
        Logger.debug(TAG, "unMute");
        serviceVRShowViewEventListener.unMute();
    }

    /**
     * Only logged; unlike the client bridge, this does not notify the listener.
     */
    @JavascriptInterface
    public void pushLog(String log) {
        Logger.debug(TAG, "vr show view log:" + log);
    }

    @JavascriptInterface
    public void jumpBuyGoodsDetailsPage(String goodParam) {
        Logger.debug(TAG, "jumpBuyGoodsDetailsPage:" + goodParam);
        serviceVRShowViewEventListener.onClickGoods(goodParam);
    }

}
