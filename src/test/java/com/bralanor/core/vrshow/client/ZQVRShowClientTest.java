package com.bralanor.core.vrshow.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.bralanor.core.view.client.ClientVRShowConfig;
import com.bralanor.core.view.client.ClientVRShowViewJSBridge;
import com.bralanor.core.vrshow.VRShowEventListener;
import com.bralanor.vrshowlibrary.ZQVRShowManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import a.c.b.h.a_2;
import utils.VrUtils;

@RunWith(RobolectricTestRunner.class)
public class ZQVRShowClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final WebView webView = new WebView(context);
    // 收到的回调，依次记录
    private final List<String> events = new ArrayList<>();
    private final VRShowEventListener listener = new VRShowEventListener() {
        @Override
        public void onClickGoods(String goods) {
            events.add("goods " + goods);
        }

        @Override
        public void onHangUp() {
            events.add("hang up");
        }

        @Override
        public void onVRShowStateChanged(int state, int reason) {
            events.add(state + "," + reason);
        }
    };

    @Before
    public void setUp() {
        VrUtils.login("user-9", "tok-1", () -> { }, context);
    }

    @After
    public void tearDown() {
        VrUtils.logout();
    }

    private ClientVRShowConfig.Builder builder() throws Exception {
        return new ClientVRShowConfig.Builder()
                .setBaseUrl("https://vr.example/show?v=1")
                .setResponderInfo(new JSONObject().put("uid", "agent-3"))
                .setUserInfo(new JSONObject());
    }

    private String loaded() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void showVRLoadsTheConfiguredPageAndTurnsPageCallsIntoStates() throws Exception {
        ZQVRShowManager.getClient().showVR(webView,
                builder().setAutoStartVRShow(true).setExtraInfo("a b&c").build(), listener);

        assertTrue(loaded().startsWith("https://vr.example/show?v=1&"));
        assertTrue(loaded().contains("&takelook=on"));
        assertTrue(loaded().contains("&ext_info=a%20b%26c"));
        assertTrue(loaded().contains("&appid=YOUR_APP_KEY"));
        assertTrue(loaded().contains("&responder_info=%7B%22uid%22:%22agent-3%22%2C%22id%22:%22agent-3%22%7D"));
        assertTrue(loaded().contains("&user_info=%7B%22id%22:%22user-9%22%7D"));
        String logged = ShadowLog.getLogsForTag("ZQ_VRShow").get(0).msg;
        assertTrue(logged.contains("get_responder_info_token=***") && logged.contains("rtm_info=***"));
        assertFalse(logged.contains("tok-1"));

        ClientVRShowViewJSBridge page = (ClientVRShowViewJSBridge) shadowOf(webView).getJavascriptInterface("ZQVRShow");
        page.onCallOut();
        page.onAnswerCall();
        assertEquals("user-9", a_2.f().a);
        page.onRefuseCall();
        page.onCancelCall();
        page.noticeConnectedSuccess();
        page.noticeConnectedFail("no audio");
        page.mute();
        assertTrue(a_2.f().b);
        page.unMute();
        assertFalse(a_2.f().b);
        page.jumpBuyGoodsDetailsPage("sofa");
        page.hangUp();
        assertNull(a_2.f().a);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[6,9, 2,1, 1,10, 1,5, 3,2, 5,4, goods sofa, hang up]", events.toString());
    }

    @Test
    public void configWithoutBaseUrlFailsAndLoadsNothing() throws Exception {
        ZQVRShowManager.getClient().showVR(webView, builder().setBaseUrl(null).build(), listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[5,7]", events.toString());
        assertNull(loaded());
    }

    @Test
    public void renewedTokenReachesTheNextConfig() throws Exception {
        ZQVRShowManager.renewToken("tok-2");
        ZQVRShowManager.getClient().showVR(webView, builder().build(), listener);

        assertTrue(loaded().contains("&get_responder_info_token=tok-2"));
        assertTrue(loaded().contains("%22vr_rtm_token%22:%22tok-2%22"));
        assertTrue(loaded().contains("&takelook=off"));
    }
}
