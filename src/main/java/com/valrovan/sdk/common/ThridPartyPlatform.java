/*
 * Base class for channel platforms, which SdkAgent creates by name and drives. Subclasses
 * implement init, login, logout, exit, role data, payment and the activity lifecycle hooks. After
 * a channel login succeeds, a subclass calls doFusionSdkLogin, which turns getLoginParam's JSON
 * into form fields, posts them to the SDK server and reports the outcome through CallbackHandler.
 * Phone verification, phone binding, opening a web page and three lifecycle hooks have defaults
 * that subclasses may override.
 */
package com.valrovan.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonObject;
import com.valrovan.official.util.HttpUtils;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.vo.GameRoleBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * 渠道平台基类，SdkAgent 按配置中的类名创建其子类
 */
public abstract class ThridPartyPlatform {

    private static final String TAG = "ThridPartyPlatform";

    /**
     * 融合配置（ln_config.properties），由 SdkAgent 设置
     */
    private Properties mConfig = new Properties();

    /**
     * The config is an empty Properties until SdkAgent calls this right after construction. Before
     * that, ln_appid reads as null and is sent as an empty app_id.
     */
    public void setConfig(Properties config) {
        mConfig = config;
    }

    public abstract void init(Activity activity, Properties properties, CallbackHandler.OnInitListener initListener);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void exit(Activity activity, CallbackHandler.OnExitListener onExitListener);

    public abstract void setRoleData(Context context, GameRoleBean gameRole);

    public abstract void parseOrderAndPay(Context context, JsonObject order, CallbackHandler.OnChargeListener onChargeListener);

    public abstract void onCreate(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 融合登录参数
     */
    protected abstract JSONObject getLoginParam(String... params) throws JSONException;

    /**
     * 渠道登录成功后到 SDK 服务端做融合登录，结果经 CallbackHandler 交给游戏
     */
    protected void doFusionSdkLogin(Activity activity, String... params) {
        // Flattens every login parameter into a string map, converting non-string JSON values to
        // their text. A JSONException reports code -1 and stops before any request is made.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject loginParam = getLoginParam(params);
            Iterator<String> keys = loginParam.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, loginParam.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallbackHandler.onLoginFailure(-1, "融合登录参数错误");
            return;
        }
        // Put after the subclass parameters, so ln_appid always overrides any app_id that
        // getLoginParam returned.
        map.put("app_id", mConfig.getProperty("ln_appid"));
        // Posts to FusionSdkContext.host + "sdk/fusion_login". Both callbacks run on the main
        // thread, and an id missing from the reply reaches the game as an empty string rather than
        // null.
        HttpUtils.post(FusionSdkContext.host, "fusion_login", map, new HttpUtils.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                CallbackHandler.onLoginSuccess(data.optString("user_id"), data.optString("open_id"), data.optString("session_id"));
            }

            @Override
            public void onFailure(int code, String msg) {
                CallbackHandler.onLoginFailure(code, msg);
            }
        });
    }

    public void verifiMobile(Context context, CallbackHandler.OnVerifiMobileListener listener) {
        // Default for channels without phone verification: fails at once, on the calling thread,
        // with code -1. A null listener is ignored.
        if (listener != null) {
            listener.onFailure(-1, "该渠道不支持手机校验");
        }
    }

    public void bindPhone(Activity activity) {
        Log.d(TAG, "bindPhone: 该渠道不支持绑定手机");
    }

    public void openWeb(Activity activity, String url) {
        // Opens the url with an ACTION_VIEW intent started from the given activity.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
