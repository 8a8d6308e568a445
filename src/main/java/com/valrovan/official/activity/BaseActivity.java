/*
 * Base for the SDK's screens. Resources are found by name at runtime with getIdentifier against
 * the app's package. After login, checkCert decides whether to show real-name certification or to
 * report success.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.StringUtils;
import com.valrovan.official.vo.CertResult;
import com.valrovan.official.vo.UserBean;

/**
 * 官方 SDK 界面的基类：按名字查资源，登录后检查实名认证。
 */
public class BaseActivity extends Activity {

	/**
	 * Main-looper handler that subclasses use to post UI work.
	 */
	protected Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Returns 0 when no resource of that name and type exists.
	 */
	protected int layout(String name) {
		return getResources().getIdentifier(name, "layout", getPackageName());
	}

	protected int id(String name) {
		return getResources().getIdentifier(name, "id", getPackageName());
	}

	protected String string(String name) {
		return getString(getResources().getIdentifier(name, "string", getPackageName()));
	}

	/**
	 * 登录时需要实名认证则打开认证界面（有地址用网页），否则直接回调登录成功。
	 */
	protected void checkCert(UserBean user) {
		CertResult cert = ValroVanContext.certResult;
		// Only time 1 opens a certification screen, and both screens receive 1, the url and the
		// force flag. Any other value reports login success straight away with the user's ids.
		if (cert.getTime() == 1) {
			if (!StringUtils.isEmpty(cert.getUrl())) {
				CertWebviewActivity.showCertUI(this, 1, cert.getUrl(), cert.isForce());
			} else {
				CertActivity.showCertUI(this, 1, cert.getUrl(), cert.isForce());
			}
		} else {
			CallbackHelper.onLoginSuccess(user.getUserId(), user.getOpenId(), user.getSessionId());
		}
	}
}
