package com.valrovan.sdk.common;

import android.app.Activity;

/**
 * 融合层全局数据，由 SdkAgent 写入
 */
public class FusionSdkContext {
    /**
     * 游戏主 Activity
     */
    public static Activity initContext;
    /**
     * SDK 服务端地址
     */
    public static String host;
    /**
     * 语言
     */
    public static String language;
}
