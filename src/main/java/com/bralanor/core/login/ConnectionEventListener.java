package com.bralanor.core.login;

public interface ConnectionEventListener {

    /**
     * @param state  VRShowStatusCode.ConnectionState
     * @param reason VRShowStatusCode.ConnectionChangeReason
     */
    void onConnectionStateChanged(int state, int reason);

    /**
     * 页面通知 token 过期
     */
    void onTokenExpired();
}
