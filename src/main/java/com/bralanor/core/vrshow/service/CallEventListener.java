package com.bralanor.core.vrshow.service;

public interface CallEventListener {

    /**
     * 收到呼叫
     */
    void onReceiveCall(CallInfo callInfo);

    /**
     * 呼叫方取消呼叫
     */
    void onCancelCall();

    /**
     * 呼叫已失效
     */
    void onCallInvalid();
}
