/*
 * Entry point of the official SDK, reached through one shared instance. valroVanInit stores the
 * app info and signs an init request, and its reply fills ValroVanContext and enables login, which
 * opens IndexActivity. Logout, role reporting and charging all work from the user that login
 * stored in ValroVanContext, and send its session id with each request. The lifecycle methods only
 * log, and ValroVanExit hands control straight back to the game.
 */
package com.valrovan.official.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valrovan.official.activity.IndexActivity;
import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.util.HttpUtils;
import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.GameRoleBean;
import com.valrovan.official.vo.PayResult;
import com.valrovan.official.vo.UserBean;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 官方 SDK 入口
 */
public class Api {

    private static final String TAG = "ValroVanApi";

    private static Api sInstance;

    public static synchronized Api getInstance() {
        if (sInstance == null) {
            sInstance = new Api();
        }
        return sInstance;
    }

    /**
     * 初始化：服务端校验应用，结果写入 ValroVanContext
     */
    public void valroVanInit(Activity activity, AppInfo appInfo, final CallbackHelper.OnInitListener listener) {
        // Stored before the request, so host() works for later calls even if init fails.
        ValroVanContext.appInfo = appInfo;
        // Seconds since the epoch, not milliseconds; the same string is sent as time and also goes
        // into the signed text.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appInfo.getAppId());
        params.put("time", time);
        // The sign is the lowercase hex MD5 of the appId, the time and the secret, joined in that
        // order with no separator.
        params.put("sign", md5(appInfo.getAppId() + time + appInfo.getAppSeceret()));
        HttpUtils.post(appInfo.getHost(), "init", params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                ValroVanContext.InitResultBean bean = ValroVanContext.initResultBean;
                // Missing flags read as false and a missing protocal_url as "", so guest login
                // stays hidden unless the server enables it.
                bean.isGuest = data.optBoolean("is_guest");
                bean.isValroVan = data.optBoolean("is_valrovan");
                bean.is_barrage = data.optBoolean("is_barrage");
                bean.protocalUrl = data.optString("protocal_url");
                // Set before the listener runs, so a login started from onSuccess passes the init
                // check.
                ValroVanContext.setInitSucc(true);
                listener.onSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed re-init clears an earlier success, so login is refused again.
                ValroVanContext.setInitSucc(false);
                listener.onFailure(code, msg);
            }
        });
    }

    public void valroVanLogin(Activity activity) {
        if (!ValroVanContext.isInitSucc()) {
            // Reports code -2 through CallbackHelper instead of opening the login screen.
            CallbackHelper.onLoginFailure(-2, "未初始化");
            return;
        }
        IndexActivity.startIndex(activity);
    }

    public void valroVanLogout(Activity activity) {
        // Clears the local user without a server call; charging and role reports then stop until
        // the next login.
        ValroVanContext.user = null;
        CallbackHelper.onLogout();
    }

    /**
     * 官方 SDK 无退出界面，直接交给游戏
     */
    public void ValroVanExit(Activity activity, CallbackHelper.OnExitListener listener) {
        listener.onGameExit();
    }

    /**
     * 上报角色信息，未登录时忽略
     */
    public void setRoleData(Context context, GameRoleBean role) {
        UserBean user = ValroVanContext.user;
        // Dropped without any callback while no user is logged in.
        if (user == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("session_id", user.getSessionId());
        params.put("balance", role.getBalance());
        params.put("channel", role.getChannel());
        params.put("level", role.getLevel());
        params.put("mount", role.getMount());
        params.put("partyname", role.getPartyname());
        params.put("roleid", role.getRoleid());
        params.put("rolename", role.getRolename());
        params.put("server_id", role.getServer_id());
        params.put("sex", role.getSex());
        params.put("sword", role.getSword());
        params.put("type", role.getType());
        params.put("vip", role.getVip());
        // The outcome is only logged, and the caller gets no result.
        HttpUtils.post(ValroVanContext.host(), "role", params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.d(TAG, "role data sent");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.w(TAG, "role data failed: " + code + " " + msg);
            }
        });
    }

    /**
     * 充值：服务端下单并返回支付结果
     */
    public void valroVanCharge(Context context, String order, String goodsName, long totalAmount, String serverId,
                               String roleName, String level, boolean flag, String extension,
                               final CallbackHelper.OnChargeListener listener) {
        UserBean user = ValroVanContext.user;
        if (user == null) {
            // Fails at once with code -5 while nobody is logged in, and no request is made.
            listener.onFailure(-5, "请先登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("session_id", user.getSessionId());
        params.put("order_id", order);
        params.put("goods_name", goodsName);
        // amount is the long written as text, so 600 becomes "600"; is_fixed is sent as "true" or
        // "false".
        params.put("amount", String.valueOf(totalAmount));
        params.put("server_id", serverId);
        params.put("role_name", roleName);
        params.put("level", level);
        params.put("is_fixed", String.valueOf(flag));
        params.put("ext", extension);
        params.put("is_lock_pay_way", "");
        params.put("pay_callback", "");
        HttpUtils.post(ValroVanContext.host(), "pay", params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                PayResult result = new PayResult();
                // A reply without amount gives 0, and one without pay_id gives "".
                result.setAmount(data.optLong("amount"));
                result.setPayIdentify(data.optString("pay_id"));
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }

    /**
     * The lifecycle hooks only log their name and keep no state.
     */
    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    private static String md5(String text) {
        try {
            // Hashes the UTF-8 bytes and writes each of the 16 digest bytes as two lowercase hex
            // digits, for 32 characters in all. b & 0xff turns the signed byte into 0 to 255, so
            // -1 prints as ff.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure from the digest lookup is rethrown unchecked, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
