/*
 * Connects the app to ZQVRShowManager. It requests audio and storage permissions and logs in with
 * a connection listener. toClient drives the flow: it calls login, the listener calls
 * LoginCallback.onSuccess each time the state becomes connected, and onSuccess registers a call
 * listener on the shared service. That listener opens ServiceVRShowActivity on an incoming call
 * and sends the local cancel broadcast when a call is cancelled. A disconnect logs out, which
 * drops the shared service and client.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bralanor.core.VRShowStatusCode.ConnectionState;
import com.bralanor.core.login.ConnectionEventListener;
import com.bralanor.core.vrshow.service.CallEventListener;
import com.bralanor.core.vrshow.service.CallInfo;
import com.bralanor.vrshowlibrary.ZQVRShowManager;

import vr.ServiceVRShowActivity;

public class VrUtils {

    private static final String TAG = "ZQ_VrUtils";


    /**
     * This request code comes back with the permission result in the Activity's
     * onRequestPermissionsResult.
     */
    static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    public static void initVrPermission(Context context){
        if (checkSelfPermission(context,Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO)) {
            Log.i(TAG, "checkSelfPermission succeed");
        }
    }
    public static boolean checkSelfPermission(Context context,String permission, int requestCode)
    {
        // Only RECORD_AUDIO is checked, but the request also asks for both storage permissions. It
        // returns false as soon as the request is launched, so the result is not known yet. The
        // context is cast to Activity here.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat
                    .requestPermissions((Activity) context, new String[] { permission, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE },
                            requestCode);
            return false;
        }

        return true;
    }
    public static void login(String businessLoginId, String token, final LoginCallback loginCallback, final Context mainActivity)
    {
        // init runs again on every login, with the literal app key.
        ZQVRShowManager.init(mainActivity, "YOUR_APP_KEY");

        // 登录
        ZQVRShowManager.login(businessLoginId, token, new ConnectionEventListener()
        {

            @Override
            public void onConnectionStateChanged(int state, int reason)
            {
                Log.i(TAG, "vr show connection state:" + state + ",reason:" + reason);
                if (state == ConnectionState.CONNECTION_STATE_CONNECTED)
                {
                    Toast.makeText(mainActivity.getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
                    // This runs on every change to the connected state, not just the first, so each
                    // reconnect calls onSuccess again.
                    loginCallback.onSuccess();

                }
                else if (state == ConnectionState.CONNECTION_STATE_DISCONNECTED)
                {
                    // logout nulls the shared service and client, so after a later connect
                    // getService builds a new service and onSuccess registers on that one.
                    ZQVRShowManager.logout();
                }

            }

            @Override
            public void onTokenExpired()
            {

            }
        });
    }

    public static void toClient(String businessLoginId,String token ,  Context context)
    {
        Log.i(TAG, "vr show connection businessLoginId:" + businessLoginId);


        login(businessLoginId,token,new LoginCallback() {
            @Override
            public void onSuccess() {

                // The CallInfo is not passed on; the opened activity works through
                // ZQVRShowManager.getService() instead.
                ZQVRShowManager.getService().registerCallListener(new CallEventListener() {
                    @Override
                    public void onReceiveCall(CallInfo callInfo) {

                        Intent intent = new Intent(context, ServiceVRShowActivity.class);
                        context.startActivity(intent);

                    }

                    @Override
                    public void onCancelCall() {
                        // ServiceVRShowActivity finishes itself when it receives this broadcast.
                        BroadcastUtil.sendCancelCallBroadcast(context);
                    }

                    @Override
                    public void onCallInvalid() {
                    }
                });


            }
        },context);

    }

    public static void logout(){

        ZQVRShowManager.logout();
    }


    /**
     * Invoked from the connection listener each time the state changes to connected.
     */
    public interface LoginCallback {
        void onSuccess();
    }
}
