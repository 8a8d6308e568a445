/*
 * Mutable login user record holding account, password, an integer type and the three ids userId,
 * openId and sessionId. CertResult.certClose reads the three ids from ValroVanContext.user to
 * report a finished login. Nothing is checked here; unset strings read as null and type reads as
 * 0.
 */
package com.valrovan.official.vo;

/**
 * 用户信息
 */
public class UserBean {

    private String account;
    private String password;
    private int type;
    private String userId;
    private String openId;
    private String sessionId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
