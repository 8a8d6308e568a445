/*
 * Login entry screen. The register button moves on to mobile registration and closes this screen.
 * The guest button starts a guest login through LoginPresenter and is shown only when init allowed
 * guests. When the presenter reports success, checkCert handles certification or the success
 * callback, and the screen closes.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.contract.LoginContract;
import com.valrovan.official.contract.impl.LoginPresenter;
import com.valrovan.official.vo.UserBean;

/**
 * 登录入口（ln4_index）：快速注册，开启时游客登录。
 */
public class IndexActivity extends BaseActivity implements LoginContract.View {

	private LoginContract.Presenter mLoginPresenter;

	public static void startIndex(Activity activity) {
		Intent intent = new Intent(activity, IndexActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout("ln4_index"));
		mLoginPresenter = new LoginPresenter(this, this);

		Button registBtn = (Button) findViewById(id("ln4_index_regist_btn"));
		Button guestBtn = (Button) findViewById(id("ln4_index_guest_btn"));
		registBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobileRegistActivity.startMobileRegist(IndexActivity.this);
				finish();
			}
		});
		// Read from the stored init result; it is false until a successful init sets it, so the
		// button stays hidden.
		if (ValroVanContext.initResultBean.isGuest) {
			guestBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mLoginPresenter.doGuestLogin();
				}
			});
		} else {
			guestBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoginSuccess(UserBean data) {
		checkCert(data);
		finish();
	}
}
