package com.hopson.hopson_shop;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import utils.ParametersBean;
import utils.VrUtils;

/**
 * 启动页：按 intent 参数登录 VR Show 或登出
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ParametersBean bean = new ParametersBean();
        bean.userId = intent.getStringExtra("userId");
        bean.token = intent.getStringExtra("token");
        bean.isLogin = intent.getBooleanExtra("isLogin", false);
        if (bean.isLogin) {
            VrUtils.toClient(bean.userId, bean.token, this);
        } else {
            VrUtils.logout();
        }
    }
}
