/*
 * Carries the real-name verification requirement from a login reply. The static certClose decides
 * how a login that is waiting on verification ends. certClose reads none of the instance fields;
 * it works only from its arguments and the shared ValroVanContext.user.
 */
package com.valrovan.official.vo;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.StringUtils;

/**
 * 登录结果里的实名认证要求
 */
public class CertResult {

    /**
     * 1 登录时需要认证，0 不需要
     */
    private int time;
    private boolean force;
    /**
     * 0 未认证，1 未成年，2 成年
     */
    private int force_cert_status;
    /**
     * 认证网页地址，空则用表单
     */
    private String url;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getForce_cert_status() {
        return force_cert_status;
    }

    public void setForce_cert_status(int force_cert_status) {
        this.force_cert_status = force_cert_status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 认证界面关闭，结束等待认证的登录：认证通过且允许登录，或跳过且非强制 -> 登录成功；否则登录失败
     */
    public static void certClose(boolean succ, boolean force, boolean allowOnline, String msg) {
        UserBean user = ValroVanContext.user;
        // Example: succ=false with force=false reports success using the stored user's ids, while
        // succ=true with allowOnline=false fails. A null user always fails.
        if (user != null && ((succ && allowOnline) || (!succ && !force))) {
            CallbackHelper.onLoginSuccess(user.getUserId(), user.getOpenId(), user.getSessionId());
        } else {
            // Clears the pending user so a failed verification leaves no logged-in state. The
            // failure uses code -4, with a default message when msg is empty.
            ValroVanContext.user = null;
            CallbackHelper.onLoginFailure(-4, StringUtils.isEmpty(msg) ? "实名认证未完成" : msg);
        }
    }
}
