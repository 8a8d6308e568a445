/*
 * WebView on the X5 core that hosts the game page and links it to native code both ways. Pages
 * call native methods through the object exposed as valrovanJS. Native code answers with post,
 * which serializes a CallJsRequest to JSON and passes it to valrovanH5Sdk.callback in the page.
 * Navigation to other hosts is handed to an external app, so only same-host pages run with the
 * interface.
 */
package com.valrovan.h5frame.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.valrovan.h5frame.dto.CallJsRequest;
import com.valrovan.h5frame.reactive.WebViewJavaScriptFunctionImpl;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {

	@SuppressLint("SetJavaScriptEnabled")
	public X5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setWebViewClient(client);
		this.setWebChromeClient(chromeClient);
		initWebViewSettings();
		this.getView().setClickable(true);
		// The name given here is the global that the page's script uses to reach
		// WebViewJavaScriptFunctionImpl.
		this.addJavascriptInterface(new WebViewJavaScriptFunctionImpl(), "valrovanJS");
		
		// 屏蔽长按
		this.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so no selection or context menu appears.
				return true;
			}
		});
	}

	private WebViewClient client = new WebViewClient() {		
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			// 只有游戏本站的页面留在本视图(带 valrovanJS 接口)，其他链接交给系统浏览器打开
			Uri uri = Uri.parse(url);
			// String.valueOf turns a null current URL into "null", whose parsed host is null, so a
			// link followed before any page has loaded counts as another host. For example, with
			// the current page on host a, a link to a/next loads here and a link to host b opens
			// in a browser.
			if (uri.getHost() != null && uri.getHost().equals(Uri.parse(String.valueOf(webView.getUrl())).getHost())) {
				webView.loadUrl(url);
			} else {
				try {
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
					Log.d("pipa", "no app for " + url);
				}
			}
			// Always true, so the view never follows a link on its own; same-host links load only
			// through the explicit loadUrl above.
			return true;
		}
	};
	
	private WebChromeClient chromeClient = new WebChromeClient() {
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}
	};
	
	private void initWebViewSettings() {
		WebSettings webSetting = this.getSettings();
		webSetting.setJavaScriptEnabled(true); //支持javascript
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true); //允许javascript打开新窗口
		webSetting.setAllowFileAccess(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSetting.setSupportZoom(false);//不支持缩放
		webSetting.setBuiltInZoomControls(false);  //不显示缩放工具
		webSetting.setUseWideViewPort(true);
		webSetting.setSupportMultipleWindows(true);
		/**
         * 设置缓存
         */
		webSetting.setAppCacheEnabled(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setGeolocationEnabled(true);
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		/**
		 * 不使用缓存
		 */
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

	}
	/**
	 * Wraps status, funcName and params into a CallJsRequest and sends it through
	 * post(CallJsRequest).
	 */
	public void post(String funcName,int status, String... params) {
		CallJsRequest request = new CallJsRequest();
		request.setStatus(status);
		request.setFuncName(funcName);
		request.setParams(params);
		post(request);
	}
	public void post(CallJsRequest request) {
		Gson gson = new Gson();
		Log.d("pipa","gson:"+gson.toJson(request));
		// The JSON object is inserted as a JavaScript literal, giving a call of the form
		// javascript:valrovanH5Sdk.callback({...}); loading a javascript: URL evaluates it in the
		// current page.
		X5WebView.this.loadUrl(String.format("javascript:%s(%s);", "valrovanH5Sdk.callback", gson.toJson(request)));
	}

}
