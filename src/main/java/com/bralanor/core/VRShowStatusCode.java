/*
 * Defines integer codes, grouped in nested interfaces, for the state of a show session, the state
 * of the cloud connection, and the reasons either one changes. Every group numbers from 1, so a
 * value means something only together with the group it came from.
 */
package com.bralanor.core;

public interface VRShowStatusCode {

    /**
     * Constants in an interface are implicitly public static final, so these codes can be read
     * without any implementing class.
     */
    interface VRShowState {
        /* 带看空闲中，等待连接服务方客服 */
        int VRSHOW_STATE_DEFAULT = 1;

        /* 正在连接服务方客服 */
        int VRSHOW_STATE_CONNECTING = 2;

        /* 服务方客服已接通 */
        int VRSHOW_STATE_CONNECTED = 3;

        /* 重连中 */
        int VRSHOW_STATE_RECONNECTING = 4;

        /* 连接失败 */
        int VRSHOW_STATE_CONNECT_FAILED = 5;

        /* 正在呼叫中 */
        int VRSHOW_STATE_CALLING = 6;
    }

    /**
     * Numbered apart from ConnectionChangeReason: an interruption is 3 here but 6 there, so a
     * reason code must be read against the right group.
     */
    interface VRShowStateChangeChangeReason {

        /* 连接状态改变原因：接听 */
        int VRSHOW_STATE_CHANGE_REASON_ANSWER = 1;

        /* 连接状态改变原因：连接成功 */
        int VRSHOW_STATE_CHANGE_REASON_CONNECT_SUCCESS = 2;

        /* 连接状态改变原因：agora 连接中断 */
        int CONNECTION_CHANGE_REASON_INTERRUPTED = 3;

        /* 连接状态改变原因：连接方音频连接失败（普通用户）*/
        int CONNECTION_CHANGE_REASON_AUDIO_CONNECT_FAILED = 4;

        /* 连接状态改变原因：主动挂断（普通用户）*/
        int CONNECTION_CHANGE_REASON_CANCEL = 5;

        /* 连接状态改变原因：失效挂断（普通用户）*/
        int CONNECTION_CHANGE_REASON_INVALID = 6;

        /* 连接状态改变原因：配置消息出错 */
        int CONNECTION_CHANGE_REASON_CONFIG_ERROR = 7;

        /* 连接状态改变原因：关闭挂断（客服）*/
        int CONNECTION_CHANGE_REASON_FINISH = 8;

        /* 连接状态变化原因：发起呼叫 */
        int CONNECTION_CHANGE_REASON_CALL = 9;

        /* 连接状态变化原因：拒绝挂断 */
        int CONNECTION_CHANGE_REASON_REFUSE = 10;
    }

    /**
     * Uses 1 to 4 in the same order as the first four VRShowState codes, idle or disconnected
     * first and reconnecting last.
     */
    interface ConnectionState {
        // 未连接
        int CONNECTION_STATE_DISCONNECTED = 1;
        // 连接中
        int CONNECTION_STATE_CONNECTING = 2;
        // 已连接
        int CONNECTION_STATE_CONNECTED = 3;
        // 重连中
        int CONNECTION_STATE_RECONNECTING = 4;
    }

    interface ConnectionChangeReason {
        // vrshow 云初始化
        int CONNECTION_CHANGE_REASON_INIT = 1;
        // vrshow 云初始化成功，并在房间
        int CONNECTION_CHANGE_REASON_INIT_SUCCESS = 2;
        // vrshow 云初始化失败，SDK 不可用
        int CONNECTION_CHANGE_REASON_INIT_FAILURE = 3;
        // vrshow 云连接断开
        int CONNECTION_CHANGE_REASON_DESTROY = 4;
        // vrshow 云被远端登录，多为同账号在别处登录
        int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 5;
        // vrshow 云连接中断
        int CONNECTION_CHANGE_REASON_INTERRUPTED = 6;
        // vrshow appid 错误
        int CONNECTION_CHANGE_REASON_APPID_ERROR = 7;
        // vrshow token 错误
        int CONNECTION_CHANGE_REASON_TOKEN_ERROR = 8;
    }
}
