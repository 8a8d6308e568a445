/*
 * On construction, loads ln_config.properties from the app assets, publishes host and language to
 * FusionSdkContext, and reflectively creates the ThridPartyPlatform subclass named by ln_platform.
 * Every later game call is forwarded to that one platform object, which shares this agent's
 * Properties; this covers lifecycle events, login, logout, exit, payment and extra methods.
 * Construction must succeed before anything else is used, since a failed read or class lookup
 * throws. A few getters answer straight from the loaded properties.
 */
package com.valrovan.sdk.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.valrovan.sdk.common.FusionSdkContext;
import com.valrovan.sdk.common.ThridPartyPlatform;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.vo.AppInfo;
import com.valrovan.sdk.vo.GameRoleBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 读取 assets/ln_config.properties，创建配置中的渠道平台，并把 ValroVanSdk 的调用交给它
 */
public class SdkAgent {

    private static final String CONFIG_FILE = "ln_config.properties";

    /**
     * Static so isRepackage works without an agent instance; each construction overwrites it.
     */
    private static boolean sRepackage;

    private Properties mProperties = new Properties();
    private ThridPartyPlatform mPlatform;

    public SdkAgent(Activity activity) {
        // Assigned before anything can fail, so FusionSdkContext.initContext holds this activity
        // even if the constructor then throws.
        FusionSdkContext.initContext = activity;
        try (InputStream is = activity.getAssets().open(CONFIG_FILE)) {
            // Read through a UTF-8 reader so non-ASCII values load intact rather than as
            // ISO-8859-1.
            mProperties.load(new InputStreamReader(is, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("无法读取 " + CONFIG_FILE, e);
        }
        FusionSdkContext.host = mProperties.getProperty("ln_host");
        FusionSdkContext.language = mProperties.getProperty("ln_language");
        // parseBoolean gives false for a missing key or for any text other than "true" in any
        // letter case.
        sRepackage = Boolean.parseBoolean(mProperties.getProperty("ln_repackage"));
        String platform = mProperties.getProperty("ln_platform");
        try {
            // Needs the full name of a ThridPartyPlatform subclass with a reachable no-argument
            // constructor. A missing key, an unknown class or a wrong type all end in the
            // IllegalStateException below.
            mPlatform = (ThridPartyPlatform) Class.forName(platform).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("无法创建渠道平台 " + platform, e);
        }
        // Passes the same Properties object, so the platform reads keys such as ln_appid from what
        // was loaded here.
        mPlatform.setConfig(mProperties);
    }

    /**
     * 是否为二次打包的渠道包（需要融合登录）
     */
    public static boolean isRepackage() {
        return sRepackage;
    }

    /**
     * appInfo 不使用，应用信息取自配置文件
     */
    public void valroVanInit(Activity activity, AppInfo appInfo, CallbackHandler.OnInitListener initListener) {
        mPlatform.init(activity, mProperties, initListener);
    }

    public void onCreate(Activity activity) {
        mPlatform.onCreate(activity);
    }

    public void onStop(Activity activity) {
        mPlatform.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        mPlatform.onDestroy(activity);
    }

    public void onResume(Activity activity) {
        mPlatform.onResume(activity);
    }

    public void onPause(Activity activity) {
        mPlatform.onPause(activity);
    }

    public void onStart(Activity activity) {
        mPlatform.onStart(activity);
    }

    public void onRestart(Activity activity) {
        mPlatform.onRestart(activity);
    }

    public void onNewIntent(Intent intent) {
        mPlatform.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPlatform.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mPlatform.onConfigurationChanged(newConfig);
    }

    public void onSaveInstanceState(Bundle outState) {
        mPlatform.onSaveInstanceState(outState);
    }

    public void valroVanLogin(Activity activity) {
        mPlatform.login(activity);
    }

    public void valroVanLogout(Activity activity) {
        mPlatform.logout(activity);
    }

    public void setRoleData(Context context, GameRoleBean gameRole) {
        mPlatform.setRoleData(context, gameRole);
    }

    public void valroVanExit(Activity activity, CallbackHandler.OnExitListener onExitListener) {
        mPlatform.exit(activity, onExitListener);
    }

    /**
     * 组装订单交给渠道平台支付
     */
    public void valroVanCharge(Context context, String order, String goodsName, long totalAmount,
                               String serverId, String roleName, String level, boolean flag,
                               String extension, String isLockPayWay, String payCallbackUrl,
                               CallbackHandler.OnChargeListener onChargeListener) {
        // Maps the order into JSON for parseOrderAndPay: order becomes order_id, totalAmount the
        // numeric gold, and extension ext. Goods name, server, role name, level and the fixed flag
        // go under the cp_ keys.
        JsonObject orderJson = new JsonObject();
        orderJson.addProperty("order_id", order);
        orderJson.addProperty("gold", totalAmount);
        orderJson.addProperty("ext", extension);
        orderJson.addProperty("cp_goodName", goodsName);
        orderJson.addProperty("cp_serverNo", serverId);
        orderJson.addProperty("cp_roleName", roleName);
        orderJson.addProperty("cp_rolelevel", level);
        orderJson.addProperty("cp_isFixed", flag);
        mPlatform.parseOrderAndPay(context, orderJson, onChargeListener);
    }

    /**
     * 按方法名调用渠道平台的公开方法：依次查找 (Activity, String)、(Activity)、无参，没有则返回 null
     */
    public Object valroVanInvokeMethod(Activity activity, String methodName, String httpParams) {
        // Signatures are tried from most to fewest parameters, so a public (Activity, String)
        // method wins over an (Activity) overload. getMethod also finds public methods inherited
        // from ThridPartyPlatform.
        Class<?>[][] types = {{Activity.class, String.class}, {Activity.class}, {}};
        Object[][] args = {{activity, httpParams}, {activity}, {}};
        // Example: bindPhone has no (Activity, String) form, so the loop moves on to (Activity),
        // finds the base-class method and returns null because that method is void.
        for (int i = 0; i < types.length; i++) {
            Method method;
            try {
                method = mPlatform.getClass().getMethod(methodName, types[i]);
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                return method.invoke(mPlatform, args[i]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void valroVanVerifiMobile(Context context, CallbackHandler.OnVerifiMobileListener onVerifiMobileListener) {
        mPlatform.verifiMobile(context, onVerifiMobileListener);
    }

    public void valroVanBindPhone(Activity activity) {
        mPlatform.bindPhone(activity);
    }

    public void valrovanOpenWeb(Activity activity, String url) {
        mPlatform.openWeb(activity, url);
    }

    public String getChannelLabel(Activity activity) {
        // These config getters return null when their key is absent; isVerify returns false in
        // that case.
        return mProperties.getProperty("ln_channel_label");
    }

    public String getVerifyKey() {
        return mProperties.getProperty("ln_verify_key");
    }

    public boolean isVerify() {
        return Boolean.parseBoolean(mProperties.getProperty("ln_is_verify"));
    }

    public String getH5Url() {
        return mProperties.getProperty("ln_h5_url");
    }
}
