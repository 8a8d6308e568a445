/*
 * Static state shared by the official SDK screens and presenters: the app info from init, the init
 * result, the certification result and the logged-in user. certResult and initResultBean are
 * created up front and filled in place, so readers never see null for them.
 */
package com.valrovan.official.common;

import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.CertResult;
import com.valrovan.official.vo.UserBean;

/**
 * 官方 SDK 的全局状态
 */
public class ValroVanContext {

    public static AppInfo appInfo;
    public static CertResult certResult = new CertResult();
    public static InitResultBean initResultBean = new InitResultBean();
    /**
     * 当前登录用户，未登录为 null
     */
    public static UserBean user;

    /**
     * Set to true by a successful init and to false by a failed one; login is refused while it is
     * false.
     */
    private static boolean sInitSucc;

    public static boolean isInitSucc() {
        return sInitSucc;
    }

    public static void setInitSucc(boolean initSucc) {
        sInitSucc = initSucc;
    }

    public static String host() {
        // Null until init stores appInfo.
        return appInfo == null ? null : appInfo.getHost();
    }

    /**
     * 初始化结果
     */
    public static class InitResultBean {
        public boolean isGuest;
        public boolean isValroVan;
        public boolean is_barrage;
        public String protocalUrl;
    }
}
