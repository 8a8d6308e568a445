/*
 * Bridges the page's game calls to ValroVanSdk for one Activity. The constructor registers a user
 * listener. Its login, login-failure and logout events are sent through RxUtil.post, as are the
 * pay and setRoleData results, each as a function name, a status (0 on success, otherwise the SDK
 * error code) and string parameters. getInstance replaces the shared instance whenever a different
 * Activity asks, so the listener is registered again for the new one. The host Activity forwards
 * its lifecycle and result callbacks through the on* methods, and each one is handed to sdk() with
 * the stored Activity.
 */
package com.valrovan.h5frame.logic;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.valrovan.h5frame.reactive.RxUtil;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.open.ValroVanSdk;
import com.valrovan.sdk.vo.GameRoleBean;
import com.valrovan.sdk.vo.PayResult;

/**
 * 游戏一方的 SDK 接入：生命周期与页面的调用交给 ValroVanSdk，结果经 RxUtil 回传页面
 */
public class SdkApiAdapter {

	/**
	 * Shared adapter; it is replaced whenever a different Activity calls getInstance.
	 */
	private static SdkApiAdapter sInstance;

	private final Activity mActivity;
	private final Gson mGson = new Gson();

	public interface GameInitListener {
		void onSuccess(String result);

		void onFailed();
	}

	/**
	 * 页面 pay 参数，字段名同 valroVanCharge 的参数名
	 */
	private static class PayOrder {
		String order;
		String goodsName;
		long totalAmount;
		String serverId;
		String roleName;
		String level;
		boolean flag;
		String extension;
	}

	private SdkApiAdapter(Activity activity) {
		mActivity = activity;
		// Registered once per instance. Login success posts userId, openId and sessionId with
		// status 0, and a failure posts the code and message under the same "login" name.
		CallbackHandler.setOnUserListener(new CallbackHandler.OnUserListener() {
			@Override
			public void onLoginSuccess(String userId, String openId, String sessionId) {
				RxUtil.get().post("login", 0, userId, openId, sessionId);
			}

			@Override
			public void onLoginFailure(int errorCode, String errorMsg) {
				RxUtil.get().post("login", errorCode, errorMsg);
			}

			@Override
			public void onLogoutSuccess() {
				RxUtil.get().post("logout", 0);
			}
		});
	}

	public static synchronized SdkApiAdapter getInstance(Activity activity) {
		// Compared by identity, so a new Activity object gets a fresh adapter bound to it.
		if (sInstance == null || sInstance.mActivity != activity) {
			sInstance = new SdkApiAdapter(activity);
		}
		return sInstance;
	}

	/**
	 * Looked up on every call instead of being cached, and always with the stored Activity.
	 */
	private ValroVanSdk sdk() {
		return ValroVanSdk.getInstance(mActivity);
	}

	public void init(final GameInitListener listener) {
		// Init success passes an empty string, and a failure drops the SDK's code and message and
		// only calls onFailed.
		sdk().valroVanInit(mActivity, null, new CallbackHandler.OnInitListener() {
			@Override
			public void onSuccess() {
				listener.onSuccess("");
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				listener.onFailed();
			}
		});
	}

	public void login() {
		sdk().valroVanLogin(mActivity);
	}

	public void logout() {
		sdk().valroVanLogout(mActivity);
	}

	public void pay(String orderJson) {
		// Gson fills PayOrder by field name, so the JSON keys must match the field names exactly;
		// missing fields stay null, 0 or false. For {"order":"A1","totalAmount":600}, only order
		// and totalAmount are set.
		PayOrder o = mGson.fromJson(orderJson, PayOrder.class);
		sdk().valroVanCharge(mActivity, o.order, o.goodsName, o.totalAmount, o.serverId, o.roleName, o.level,
				o.flag, o.extension, new CallbackHandler.OnChargeListener() {
					@Override
					public void onSuccess(PayResult payResult) {
						// Success posts the amount as decimal text and the pay identifier; for
						// example, amount 600 gives the params "600" and the id.
						RxUtil.get().post("pay", 0, String.valueOf(payResult.getAmount()), payResult.getPayIdentify());
					}

					@Override
					public void onFailure(int errorCode, String errorMsg) {
						RxUtil.get().post("pay", errorCode, errorMsg);
					}
				});
	}

	public void setRoleData(String roleJson) {
		GameRoleBean role = mGson.fromJson(roleJson, GameRoleBean.class);
		sdk().setRoleData(mActivity, role);
		// Status 0 is posted right after the role is handed over, without waiting for any result
		// from the SDK.
		RxUtil.get().post("setRoleData", 0);
	}

	public void onCreate() {
		sdk().onCreate(mActivity);
	}

	public void onStart() {
		sdk().onStart(mActivity);
	}

	public void onRestart() {
		sdk().onRestart(mActivity);
	}

	public void onResume() {
		sdk().onResume(mActivity);
	}

	public void onPause() {
		sdk().onPause(mActivity);
	}

	public void onStop() {
		sdk().onStop(mActivity);
	}

	public void onDestroy() {
		sdk().onDestroy(mActivity);
	}

	public void onNewIntent(Intent intent) {
		sdk().onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		sdk().onActivityResult(requestCode, resultCode, data);
	}
}
