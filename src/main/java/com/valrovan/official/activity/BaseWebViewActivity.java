/*
 * Base screen for web content. It inflates the shared web layout, makes the back button call
 * finish, enables JavaScript and keeps link navigation inside the WebView. Subclasses that
 * implement WebViewJS.Cert are exposed to the page as valrovanCert. finish records that the screen
 * is closing, so callbacks can check isFinished.
 */
package com.valrovan.official.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrovan.official.common.WebViewJS;

/**
 * 网页界面的基类（ln4_webview）：标题、返回、进度条和 mWebView。
 */
public class BaseWebViewActivity extends BaseActivity {

	protected WebView mWebView;
	private TextView mTitleTxt;
	private ProgressBar mProgressBar;
	private boolean mIsFinished = false;

	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout("ln4_webview"));
		mTitleTxt = (TextView) findViewById(id("ln4_webview_title"));
		mProgressBar = (ProgressBar) findViewById(id("ln4_webview_progress"));
		mWebView = (WebView) findViewById(id("ln4_webview_web"));
		findViewById(id("ln4_webview_back_ibtn")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mWebView.getSettings().setJavaScriptEnabled(true);
		// 页面内跳转留在本界面
		mWebView.setWebViewClient(new WebViewClient());
		// Checked at runtime against the subclass, so only certification screens expose their
		// methods to the page.
		if (this instanceof WebViewJS.Cert) {
			mWebView.addJavascriptInterface(this, "valrovanCert");
		}
	}

	public void setProgressEnable(boolean enable) {
		mProgressBar.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public boolean isFinished() {
		return mIsFinished;
	}

	@Override
	public void finish() {
		mIsFinished = true;
		super.finish();
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Null if setTitle is called before onCreate has found the view.
		if (mTitleTxt != null) {
			mTitleTxt.setText(title);
		}
	}
}
