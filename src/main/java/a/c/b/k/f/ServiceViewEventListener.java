package a.c.b.k.f;

/**
 * 服务方页面的调用，见 ServiceVRShowViewJSBridge
 */
public interface ServiceViewEventListener {

    void onCreateAndJoinRtc();

    void onConnectSucceeded();

    void onConnectFailed(String error);

    void onHangUp();

    void onRtmTokenExpired();

    void onSceneDataRequested();

    void mute();

    void unMute();

    void onClickGoods(String goods);
}
