/*
 * Routes calls between the page and SdkApiAdapter through one shared instance and a main-looper
 * Handler. Bridge calls (login, logout, pay, setRoleData) are posted to the UI thread and run on
 * whichever adapter is registered when the task runs. Adapter results go back through post to the
 * registered X5WebView. Until register is called, and after unregister, calls in both directions
 * are dropped without an error.
 */
package com.valrovan.h5frame.reactive;

import android.os.Handler;
import android.os.Looper;

import com.valrovan.h5frame.logic.SdkApiAdapter;
import com.valrovan.h5frame.view.X5WebView;

/**
 * 页面与 SdkApiAdapter 之间的通道：页面的调用在 UI 线程交给适配器，适配器的结果回传给页面
 */
public class RxUtil {

	private static RxUtil sInstance;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private X5WebView mWebView;
	private SdkApiAdapter mAdapter;

	public static synchronized RxUtil get() {
		if (sInstance == null) {
			sInstance = new RxUtil();
		}
		return sInstance;
	}

	public void register(X5WebView webView, SdkApiAdapter adapter) {
		mWebView = webView;
		mAdapter = adapter;
	}

	public void unregister(SdkApiAdapter adapter) {
		// Only the adapter that is currently registered can clear the pair, so an older adapter
		// that unregisters late leaves a newer registration in place.
		if (mAdapter == adapter) {
			mAdapter = null;
			mWebView = null;
		}
	}

	void login() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Checked when the task runs rather than when it is queued, so a call that runs
				// after unregister is dropped.
				if (mAdapter != null) {
					mAdapter.login();
				}
			}
		});
	}

	void logout() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mAdapter != null) {
					mAdapter.logout();
				}
			}
		});
	}

	void pay(final String orderJson) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mAdapter != null) {
					mAdapter.pay(orderJson);
				}
			}
		});
	}

	void setRoleData(final String roleJson) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mAdapter != null) {
					mAdapter.setRoleData(roleJson);
				}
			}
		});
	}

	/**
	 * 结果回传页面，status 0 为成功，否则为错误码
	 */
	public void post(final String funcName, final int status, final String... params) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mWebView != null) {
					mWebView.post(funcName, status, params);
				}
			}
		});
	}
}
