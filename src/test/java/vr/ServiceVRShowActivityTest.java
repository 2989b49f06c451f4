package vr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.bralanor.core.login.ConnectionEventListener;
import com.bralanor.core.view.service.ServiceVRShowViewJSBridge;
import com.bralanor.core.vrshow.service.CallEventListener;
import com.bralanor.core.vrshow.service.CallInfo;
import com.bralanor.vrshowlibrary.ZQVRShowManager;
import com.hopson.hopson_shop.MainActivity;
import com.hopson.hopson_shop.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import a.c.a.d.b_2;
import a.c.b.h.a_2;
import utils.VrUtils;

@RunWith(RobolectricTestRunner.class)
public class ServiceVRShowActivityTest {

    // 呼叫方
    private final b_2 caller = new b_2();
    private final List<String> toCaller = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() {
        Intent intent = new Intent().putExtra("userId", "agent").putExtra("token", "t+1").putExtra("isLogin", true);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        caller.a("YOUR_APP_KEY", "caller", "caller-token");
        caller.a(new b_2.a() {
            @Override
            public void a(String fromUid, String text) {
                toCaller.add(text);
            }
        });
    }

    @After
    public void tearDown() {
        caller.a();
        VrUtils.logout();
    }

    private ServiceVRShowActivity ring() {
        caller.a("agent", "{\"type\":\"call\",\"scene\":\"room-7\"}");
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ServiceVRShowActivity.class, intent).setup().get();
    }

    private static void click(ServiceVRShowActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.layout_ring)).getChildAt(index).performClick();
    }

    private static WebView webView(ServiceVRShowActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) content.getChildAt(content.getChildCount() - 1);
    }

    private static ServiceVRShowViewJSBridge bridge(WebView webView) {
        return (ServiceVRShowViewJSBridge) shadowOf(webView).getJavascriptInterface("ZQVRShow");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answerOpensThePageAndRunsItsCalls() {
        ServiceVRShowActivity activity = ring();
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        click(activity, 0);
        WebView webView = webView(activity);
        ShadowWebView page = shadowOf(webView);
        assertEquals("[{\"type\":\"answer\"}]", toCaller.toString());
        assertEquals("https://open.vrsdk.example/vrshow/service?identity=responder&appid=YOUR_APP_KEY"
                + "&vr_rtm_uid=agent&mp_rtm_uid=caller&vr_rtm_token=t%2B1", page.getLastLoadedUrl());

        ServiceVRShowViewJSBridge bridge = bridge(webView);
        bridge.createAndJoinRTCChannel();
        assertEquals("caller", a_2.f().a);
        bridge.mute();
        assertTrue(a_2.f().b);
        bridge.unMute();
        assertFalse(a_2.f().b);
        bridge.canReceiveSceneData();
        bridge.jumpBuyGoodsDetailsPage("sofa");
        idle();
        assertEquals("receiveSceneData(\"room-7\")", page.getLastEvaluatedJavascript());
        assertEquals(activity.getString(R.string.goods_info) + "sofa", ShadowToast.getTextOfLatestToast());

        bridge.noticeConnectedFail("no audio");
        idle();
        assertEquals(activity.getString(R.string.vr_show_connect_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseAndCancelCloseTheRingingScreen() {
        ServiceVRShowActivity refused = ring();
        click(refused, 1);
        assertEquals("[{\"type\":\"refuse\"}]", toCaller.toString());
        assertTrue(refused.isFinishing());

        ServiceVRShowActivity cancelled = ring();
        caller.a("agent", "{\"type\":\"cancel\"}");
        idle();
        assertEquals(cancelled.getString(R.string.cacel_call), ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void backHangsUpOnlyAfterConfirm() {
        ServiceVRShowActivity activity = ring();
        click(activity, 0);
        bridge(webView(activity)).createAndJoinRTCChannel();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("[{\"type\":\"answer\"}, {\"type\":\"hangup\"}]", toCaller.toString());
        assertNull(a_2.f().a);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tokenExpiryReachesTheLoginListener() {
        final boolean[] expired = {false};
        VrUtils.logout();
        ZQVRShowManager.login("agent", "t+1", new ConnectionEventListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onTokenExpired() {
                expired[0] = true;
            }
        });
        ZQVRShowManager.getService().registerCallListener(new CallEventListener() {
            @Override
            public void onReceiveCall(CallInfo callInfo) {
            }

            @Override
            public void onCancelCall() {
            }

            @Override
            public void onCallInvalid() {
            }
        });
        caller.a("agent", "{\"type\":\"call\"}");
        ServiceVRShowActivity activity = Robolectric.buildActivity(ServiceVRShowActivity.class).setup().get();
        click(activity, 0);

        bridge(webView(activity)).informRtmTokenExpire();

        assertTrue(expired[0]);
    }
}
