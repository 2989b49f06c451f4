package com.bralanor.core.vrshow;

public interface VRShowEventListener {

    /**
     * 点击商品回调
     * @param goods 商品
     */
    void onClickGoods(String goods);

    /**
     * 挂断回调
     */
    void onHangUp();

    /**
     * Plain ints; the code sets in VRShowStatusCode overlap in value.
     */
    void onVRShowStateChanged(int state, int reason);
}
