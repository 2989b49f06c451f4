package a.c.b.k.e;

/**
 * 呼叫方页面的调用，见 ClientVRShowViewJSBridge
 */
public interface ClientViewEventListener {

    void onAnswerCall();

    void onRefuseCall();

    void onCancelCall();

    void onCallOut();

    void onConnectSucceeded();

    void onConnectFailed(String error);

    void onHangUp();

    void mute();

    void unMute();

    void onPushLog(String log);

    void onClickGoods(String goods);
}
