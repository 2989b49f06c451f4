/*
 * Builds the launch URL for the client side of a show session. Builder puts responder info, user
 * info, the base URL and optional takelook and ext_info entries into one config object. config()
 * then adds fixed and account-derived parameters, serialises the info and RTM objects as encoded
 * JSON, checks the inputs and hands the URL to the callback. configMap is the shared state that
 * every step writes into, and getResponderVRShowUid() reads back the responder object.
 */
package com.bralanor.core.view.client;

import a.c.b.AccountManager;
import a.c.b.AppInfo;
import a.c.b.CallbackError;
import a.c.b.j.Logger;

import android.net.Uri;

import com.bralanor.core.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientVRShowConfig {

    public JSONObject responderInfo;
    public JSONObject userInfo;
    /**
     * Used verbatim as the URL prefix; config() appends every parameter as &key=value and inserts
     * no '?'.
     */
    public String baseUrl;

    /**
     * Each key becomes one URL parameter in config(). put() replaces an earlier value for the same
     * key, so the last write wins; config() only adds "takelook" when the Builder set none.
     */
    public HashMap<String, String> configMap = new HashMap<>();

    public void addConfig(String key, String value){
        configMap.put(key, value);
    }

    /**
     * A null value throws NullPointerException from toString(), and ':' is left unencoded by
     * Uri.encode.
     */
    public void addEncodeConfig(String key, String value){
        String encodeValue = Uri.encode(value.toString(), ":"); // 防止字符串内含有特殊字符
        configMap.put(key, encodeValue);
    }

    public void setResponderInfoJSONObject(JSONObject json){
        responderInfo = json;
    }

    public void setBaseUrl(String baseUrl){
        this.baseUrl = baseUrl;
    }

    /**
     * responderInfo and userInfo must be set beforehand, or the put calls throw
     * NullPointerException. Each call overwrites the fixed keys and the ids, so Builder values
     * under identity, appid or the other fixed keys are replaced.
     */
    public void config(String mpRtmUid, String identity, String uid, String token, AppInfo appInfo, ResultCallback<String> callback) {

        // 1、组装 config
        addConfig("identity", "caller");
        addConfig("show_takelook", "on"); // 带看
        addEncodeConfig("get_responder_info_token", AccountManager.getInstance().getToken());
        addConfig("sdk_support", "agora");
        addConfig("platform", "android");
        addConfig("appid", appInfo.getAppId());
        configMap.putIfAbsent("takelook", "off"); // 未设置自动接通时默认关闭

        // A JSONException is only printed, and the URL is still built from whatever was put.
        try {
            responderInfo.put("id", uid); // 添加一方id
            userInfo.put("id", identity); // 添加用户id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addEncodeConfig("responder_info", responderInfo.toString());
        addEncodeConfig("user_info", userInfo.toString());

        // 组装rtmInfo
        JSONObject rtmInfo = new JSONObject();
        try {
            rtmInfo.put("vr_rtm_uid", appInfo.getRtmUid());
            rtmInfo.put("vr_rtm_token", token);
            rtmInfo.put("mp_rtm_uid", mpRtmUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addEncodeConfig("rtm_info", rtmInfo.toString());

        // The checks run after configMap is filled, so a failure still leaves those entries in the
        // map; the base URL is checked first (code 1), then user_info (2), then the responder
        // entries (3).
        if(baseUrl==null || baseUrl.isEmpty()){
            callback.onFailure(new CallbackError(1, "base url is empty"));
            return;
        }

        if (!configMap.containsKey("user_info") || configMap.get("user_info")==null || configMap.get("user_info").isEmpty()) {
            callback.onFailure(new CallbackError(2, "userInfo is empty"));
            return;
        }

        if (!configMap.containsKey("responder_info") && !configMap.containsKey("get_responder_info_token")) {
            callback.onFailure(new CallbackError(3, "responderInfo and vr show token both empty "));
            return;
        }

        StringBuilder config = new StringBuilder(baseUrl);
        // 日志中隐藏含 token 的参数
        StringBuilder logConfig = new StringBuilder(baseUrl);
        // HashMap iteration order is unspecified, so the order of parameters in the URL is not
        // fixed.
        for (Map.Entry<String, String> entry : configMap.entrySet()) {
            config.append("&");
            config.append(entry.getKey());
            config.append("=");
            config.append(entry.getValue());
            // rtm_info is masked too because it carries the RTM token; for example,
            // get_responder_info_token=abc is logged as get_responder_info_token=***.
            boolean secret = entry.getKey().contains("token") || entry.getKey().equals("rtm_info");
            logConfig.append("&").append(entry.getKey()).append("=").append(secret ? "***" : entry.getValue());
        }
        Logger.log("带看配置：" + logConfig);
        callback.onSuccess(config.toString());
    }

    /**
     * Reads the uid key, not the id key that config() writes. Returns null when responderInfo is
     * unset, when the key is missing (the JSONException is caught) or when its value is empty.
     */
    public String getResponderVRShowUid() {
        if (responderInfo == null) {
            return null;
        }
        try {
            String uid = responderInfo.getString("uid");
            if (uid.isEmpty()) {
                return null;
            }
            return uid;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class Builder {
        public ClientVRShowConfig config;

        public Builder() {
            config = new ClientVRShowConfig();
        }

        /**
         * 是否自动接通带看
         * @param isAutoStart 是否自动接听
         * @return Builder
         */
        public Builder setAutoStartVRShow(boolean isAutoStart) {
            // Stored unencoded, and the last call wins.
            config.addConfig("takelook", isAutoStart ? "on" : "off");
            return this;
        }

        /**
         * 设置一方的用户信息
         * @param responderInfo json
         * @return Builder
         */
        public Builder setResponderInfo(JSONObject responderInfo) {
            config.setResponderInfoJSONObject(responderInfo);
            return this;
        }

        /**
         * 设置用户信息
         * @param userInfo json
         * @return Builder
         */
        public Builder setUserInfo(JSONObject userInfo) {
            config.userInfo = userInfo;
            return this;
        }

        /**
         * 设置入口地址
         * @param url 设置域名
         * @return Builder
         */
        public Builder setBaseUrl(String url){
            config.setBaseUrl(url);
            return this;
        }

        /**
         * 透传信息
         * @param extInfo 透传字段
         * @return Builder
         */
        public Builder setExtraInfo(String extInfo) {
            // Percent-encoded through addEncodeConfig; a null extInfo throws NullPointerException.
            config.addEncodeConfig("ext_info", extInfo);
            return this;
        }

        /**
         * 创建配置
         * @return ClientVRShowConfig
         */
        public ClientVRShowConfig build() {
            // Returns the Builder's own instance, not a copy, so later Builder calls still change
            // it.
            return config;
        }

    }
}
