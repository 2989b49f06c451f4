package com.hopson.hopson_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bralanor.vrshowlibrary.ZQVRShowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import a.c.a.d.b_2;
import com.bralanor.core.vrshow.service.ZQVRShowService;
import utils.VrUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static void start(String userId, String token, boolean isLogin) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra("userId", userId).putExtra("token", token).putExtra("isLogin", isLogin);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        VrUtils.logout();
    }

    @Test
    public void startLogsTheUserIn() {
        start("agent", "token-1", true);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(b_2.b("agent"));
    }

    @Test
    public void emptyTokenIsRefusedAndLogsOut() {
        start("agent", "", true);

        assertTrue(ShadowLog.getLogsForTag("ZQ_VrUtils").stream()
                .anyMatch(l -> l.msg.equals("vr show connection state:1,reason:8")));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(b_2.b("agent"));
        assertNull(a.c.b.h.a_2.g());
    }

    @Test
    public void startWithoutLoginLogsOut() {
        start("agent", "token-1", true);
        ZQVRShowService service = ZQVRShowManager.getService();

        start(null, null, false);

        assertFalse(b_2.b("agent"));
        assertNotSame(service, ZQVRShowManager.getService());
    }

    @Test
    public void globalConfigIsShared() {
        ZQVRShowManager.getConfig().setEnableForegroundOfflineModel(true);

        assertSame(ZQVRShowManager.getConfig(), ZQVRShowManager.getConfig());
        assertTrue(ZQVRShowManager.getConfig().isEnableForegroundOfflineModel());
        ZQVRShowManager.getConfig().setEnableForegroundOfflineModel(false);
    }
}
