/*
 * Runs account and guest logins against the host and handles both replies with LoginCallback. A
 * successful reply fills the UserBean, stores it as the current user, copies the cert block into
 * the shared CertResult and then shows the protocol dialog. Only agreeing passes the user on to
 * the view's onLoginSuccess. Closing the dialog clears the current user and reports a login
 * failure with code -3. A failed request only shows a toast, and no callback reaches the game.
 */
package com.valrovan.official.contract.impl;

import android.content.Context;
import android.widget.Toast;

import com.valrovan.official.activity.ProtocalDialogActivity;
import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.contract.LoginContract;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.HttpUtils;
import com.valrovan.official.util.PreferencesHelper;
import com.valrovan.official.vo.CertResult;
import com.valrovan.official.vo.UserBean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号登录与游客登录，登录后先过用户协议
 */
public class LoginPresenter implements LoginContract.Presenter {

    private Context mContext;
    private LoginContract.View mView;

    public LoginPresenter(Context context, LoginContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void doLogin(UserBean user) {
        Map<String, String> params = new HashMap<>();
        params.put("account", user.getAccount());
        params.put("password", user.getPassword());
        HttpUtils.post(ValroVanContext.host(), "login", params, new LoginCallback(user));
    }

    @Override
    public void doGuestLogin() {
        // 设备号为启动时保存的 OAID
        String deviceId = new PreferencesHelper(mContext, "oaid").getString("ln_oaid", "");
        // If no OAID was saved, the device id is sent as an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        // Guest login starts from an empty UserBean, and the account comes from the reply.
        HttpUtils.post(ValroVanContext.host(), "guest", params, new LoginCallback(new UserBean()));
    }

    private class LoginCallback implements HttpUtils.Callback {

        /**
         * Filled in place on success, so the caller's own object is the one that is stored and
         * passed to the view.
         */
        private final UserBean mUser;

        LoginCallback(UserBean user) {
            mUser = user;
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Keeps the submitted account when the reply has none; ids missing from the reply
            // become empty strings.
            mUser.setAccount(data.optString("account", mUser.getAccount()));
            mUser.setUserId(data.optString("user_id"));
            mUser.setOpenId(data.optString("open_id"));
            mUser.setSessionId(data.optString("session_id"));
            // Stored before the protocol dialog, so the user counts as logged in while the dialog
            // is open; onClose undoes this.
            ValroVanContext.user = mUser;

            JSONObject cert = data.optJSONObject("cert");
            // A reply without a cert block is read as an empty object. That gives time 0, so
            // checkCert later reports success without a certification screen.
            if (cert == null) {
                cert = new JSONObject();
            }
            // Updated in place because BaseActivity.checkCert reads this shared object after
            // login.
            CertResult certResult = ValroVanContext.certResult;
            certResult.setTime(cert.optInt("time"));
            certResult.setForce(cert.optBoolean("force"));
            certResult.setForce_cert_status(cert.optInt("status"));
            certResult.setUrl(cert.optString("url"));

            ProtocalDialogActivity.showProtocalDialog(mContext, mUser.getAccount(),
                    ValroVanContext.initResultBean.protocalUrl, new ProtocalDialogActivity.OnCloseListener() {
                        @Override
                        public void onClose() {
                            ValroVanContext.user = null;
                            CallbackHelper.onLoginFailure(-3, "用户拒绝协议");
                        }

                        @Override
                        public void onAgree() {
                            mView.onLoginSuccess(mUser);
                        }
                    });
        }

        @Override
        public void onFailure(int code, String msg) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
