/*
 * Keeps one static OnUserListener and forwards login success, login failure and logout to it; with
 * no listener set, these events are dropped. Setting a new listener replaces the old one.
 * ThridPartyPlatform.doFusionSdkLogin reports the server's login result here on the main thread.
 * The init, exit, charge and phone-verification listener types are not stored; they are handed
 * directly to the calls that use them.
 */
package com.valrovan.sdk.open;

import com.valrovan.sdk.vo.PayResult;

/**
 * 融合层回调
 */
public class CallbackHandler {

    private static OnUserListener sOnUserListener;

    public interface OnInitListener {
        void onSuccess();

        void onFailure(int errorCode, String errorMsg);
    }

    public interface OnExitListener {
        void onGameExit();

        void onChannelExit();
    }

    public interface OnChargeListener {
        void onSuccess(PayResult payResult);

        void onFailure(int errorCode, String errorMsg);
    }

    public interface OnVerifiMobileListener {
        void onSuccess();

        void onFailure(int errorCode, String errorMsg);
    }

    public interface OnUserListener {
        void onLoginSuccess(String userId, String openId, String sessionId);

        void onLoginFailure(int errorCode, String errorMsg);

        void onLogoutSuccess();
    }

    public static void setOnUserListener(OnUserListener onUserListener) {
        sOnUserListener = onUserListener;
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

    public static void onLogoutSuccess() {
        if (sOnUserListener != null) {
            sOnUserListener.onLogoutSuccess();
        }
    }
}
