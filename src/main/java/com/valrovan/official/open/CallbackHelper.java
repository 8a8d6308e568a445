/*
 * Holds one static login listener and one static register listener, and forwards login, logout and
 * register events to them. Each dispatcher does nothing while its listener is unset. Setting a
 * listener replaces the previous one, so only the last listener set receives events. The init,
 * exit and charge listener types have no stored field or dispatcher here, so they are passed
 * directly to the calls that use them. CertResult.certClose reaches the game through
 * onLoginSuccess and onLoginFailure.
 */
package com.valrovan.official.open;

import com.valrovan.official.vo.PayResult;

import org.json.JSONObject;

/**
 * 官方 SDK 的回调接口与分发
 */
public class CallbackHelper {

    private static OnUserListener sOnUserListener;
    private static OnRegisterListener sOnRegisterListener;

    public interface OnInitListener {
        void onSuccess();

        void onFailure(int errorCode, String errorMsg);
    }

    public interface OnUserListener {
        void onLogout();

        void onLoginSuccess(String userId, String openId, String sessionId);

        void onLoginFailure(int errorCode, String errorMsg);
    }

    public interface OnRegisterListener {
        void onRegister(String method, JSONObject result);
    }

    public interface OnExitListener {
        void onGameExit();

        void onChannelExit();
    }

    public interface OnChargeListener {
        void onSuccess(PayResult payResult);

        void onFailure(int errorCode, String errorMsg);
    }

    public static void setOnUserListener(OnUserListener listener) {
        sOnUserListener = listener;
    }

    public static void setOnRegister(OnRegisterListener listener) {
        sOnRegisterListener = listener;
    }

    /**
     * Despite its name, this forwards any method and result unchanged to the register listener.
     */
    public static void onRegisterSuccess(String method, JSONObject result) {
        if (sOnRegisterListener != null) {
            sOnRegisterListener.onRegister(method, result);
        }
    }

    public static void onLoginSuccess(String userId, String openId, String sessionId) {
        if (sOnUserListener != null) {
            sOnUserListener.onLoginSuccess(userId, openId, sessionId);
        }
    }

    public static void onLoginFailure(int errorCode, String errorMsg) {
        if (sOnUserListener != null) {
            sOnUserListener.onLoginFailure(errorCode, errorMsg);
        }
    }

    public static void onLogout() {
        if (sOnUserListener != null) {
            sOnUserListener.onLogout();
        }
    }
}
