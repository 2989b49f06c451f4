/*
 * Incoming-call screen. It starts with a ring layout; accept hides the ring, adds a full-size
 * WebView over the content and hands it to the shared service's showVR, while refuse tells the
 * service to refuse and finishes. A local receiver for the cancel action is registered in onCreate
 * and unregistered in onDestroy, which also releases the VR show and tears down the WebView. Back
 * opens a confirmation dialog whose confirm button calls hangUp without finishing.
 */
package vr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hopson.hopson_shop.R;
import com.bralanor.core.VRShowStatusCode.VRShowState;
import com.bralanor.core.vrshow.service.ServiceVRShowEventListener;
import com.bralanor.vrshowlibrary.ZQVRShowManager;

import utils.BroadcastUtil;
import utils.VrUtils;

/**
 * 请求通话VR Show页面
 */
public class ServiceVRShowActivity extends AppCompatActivity {

    private static final String TAG = "ZQ_ServiceVRShow";
    // 接听按钮
    private TextView tvAnswer;
    // 拒绝按钮
    private TextView tvRefuse;

    private View ringLayout;
    // 本地广播管理
    private LocalBroadcastManager localBroadcastManager;


    private WebView webView;
    private ViewGroup contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_service_v_r_show);
        VrUtils.initVrPermission(this);

        ringLayout = findViewById(R.id.layout_ring);
        // 本地广播管理器注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // This registration must be paired with the unregisterReceiver in onDestroy.
        localBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter(BroadcastUtil.ACTION_CANCEL_CALL));



    }
    // 广播接收者
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // 如果是取消通话广播，退出页面
            if (intent.getAction().equals(BroadcastUtil.ACTION_CANCEL_CALL)) {
                Toast.makeText(context.getApplicationContext(), R.string.cacel_call, Toast.LENGTH_SHORT).show();
                // finish leads to onDestroy, which releases the VR show and unregisters this
                // receiver.
                finish();
            }
        }
    };

    /**
     * 接听通话
     */
    public void accept(View view) {
        ringLayout.setVisibility(View.GONE);

        // 创建Webview,初始化Webview
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 将webView加入contentView中
        contentView = findViewById(android.R.id.content);
        contentView.addView(webView);

        ZQVRShowManager.getService().showVR(webView, new ServiceVRShowEventListener() {

            @Override
            public void onVRShowStateChanged(int state, int reason) {
                Log.i(TAG, "vr show state:" + state + ",reason:" + reason);

                // 连接失败自动退出
                if (state == VRShowState.VRSHOW_STATE_CONNECT_FAILED) {
                    Toast.makeText(getApplicationContext(), getString(R.string.vr_show_connect_failed), Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

            @Override
            public void onHangUp() {

                finish();
            }

            @Override
            public void onClickGoods(String info) {
                // The info text from the page is appended to the goods_info string and shown as a
                // toast.
                Toast.makeText(getApplicationContext(), getString(R.string.goods_info) + info, Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * 拒绝通话
     */
    public void refuse(View view) {
        ringLayout.setVisibility(View.GONE);
        // 结束服务
        ZQVRShowManager.getService().refuse();
        finish();
    }


    @Override
    protected void onDestroy() {
        // 退出时结束VR服务
        ZQVRShowManager.getService().releaseVRShow();
        // 解注册广播接收者
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
        // 释放Webview
        if (null != webView) {
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
            webView.clearSslPreferences();
            webView.clearDisappearingChildren();
            webView.clearHistory();
            webView.clearAnimation();
            webView.removeAllViews();
            webView.destroy();
            // The view is removed from the content root after destroy, so it does not stay in the
            // hierarchy.
            contentView.removeView(webView);
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // This replaces the default back behaviour, so back never finishes the activity directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.hint);
        builder.setMessage(R.string.whether_leave_vrshow);
        builder.setPositiveButton(R.string.back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming only calls hangUp; finish happens only if onHangUp is later invoked
                // on the showVR listener.
                ZQVRShowManager.getService().hangUp();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
