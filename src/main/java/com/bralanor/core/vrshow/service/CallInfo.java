package com.bralanor.core.vrshow.service;

/**
 * 一次呼叫：呼叫方的用户 id 与随呼叫带来的场景数据
 */
public class CallInfo {

    public final String callerUid;

    public final String sceneData;

    public CallInfo(String callerUid, String sceneData) {
        this.callerUid = callerUid;
        this.sceneData = sceneData;
    }
}
