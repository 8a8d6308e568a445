/*
 * Methods the page calls through the JavaScript bridge. They run off the UI thread, so each one
 * only hands its argument to RxUtil, which moves the work to the UI thread.
 */
package com.valrovan.h5frame.reactive;

import android.webkit.JavascriptInterface;

/**
 * 页面通过 valrovanJS 调用的接口，调用经 RxUtil 转到 UI 线程交给 SdkApiAdapter
 */
public class WebViewJavaScriptFunctionImpl {

	@JavascriptInterface
	public void login() {
		RxUtil.get().login();
	}

	@JavascriptInterface
	public void logout() {
		RxUtil.get().logout();
	}

	@JavascriptInterface
	public void pay(String orderJson) {
		RxUtil.get().pay(orderJson);
	}

	@JavascriptInterface
	public void setRoleData(String roleJson) {
		RxUtil.get().setRoleData(roleJson);
	}
}
