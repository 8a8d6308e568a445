package com.valrovan.sdk.vo;

/**
 * 应用信息
 */
public class AppInfo extends com.valrovan.official.vo.AppInfo {
}
