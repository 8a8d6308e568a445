/*
 * Checks the account and password and sends them to the host's "register" endpoint. On success it
 * reports the registration through CallbackHelper and then hands a UserBean to
 * LoginPresenter.doLogin. The presenter calls back onLoginSuccess, which passes the user to
 * checkCert and closes the screen.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.contract.LoginContract;
import com.valrovan.official.contract.impl.LoginPresenter;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.HttpUtils;
import com.valrovan.official.util.StringUtils;
import com.valrovan.official.vo.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号注册（ln4_account_regist）：注册成功后用同一账号密码登录，返回回到登录入口。
 */
public class AccountRegistActivity extends BaseActivity implements LoginContract.View {

	private EditText mAccountEdt;
	private EditText mPswEdt;
	private LoginContract.Presenter mLoginPresenter;

	public static void startAccountRegist(Activity activity) {
		Intent intent = new Intent(activity, AccountRegistActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * System back goes through back(), so it reopens IndexActivity instead of only closing this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout("ln4_account_regist"));
		// This activity is both the context and the view that receives onLoginSuccess.
		mLoginPresenter = new LoginPresenter(this, this);

		mAccountEdt = (EditText) findViewById(id("ln4_account_regist_account_edt"));
		mPswEdt = (EditText) findViewById(id("ln4_account_regist_psw_edt"));
		Button submitBtn = (Button) findViewById(id("ln4_account_regist_submit_btn"));
		findViewById(id("ln4_account_regist_back_ibtn")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * IndexActivity is started before finish, so the login entry takes this screen's place.
	 */
	private void back() {
		IndexActivity.startIndex(this);
		finish();
	}

	private void submit() {
		final String account = mAccountEdt.getText().toString();
		final String password = mPswEdt.getText().toString();
		// An empty account, or a password shorter than 6 characters such as "abcde", only shows a
		// hint toast; no request is sent.
		if (StringUtils.isEmpty(account)) {
			Toast.makeText(this, string("ln4_account_regist_account_hint"), Toast.LENGTH_SHORT).show();
			return;
		}
		if (password.length() < 6) {
			Toast.makeText(this, string("ln4_account_regist_psw_hint"), Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("account", account);
		params.put("password", password);
		// The response data is not read; the locally typed account and password are reused for the
		// login.
		HttpUtils.post(ValroVanContext.host(), "register", params, new HttpUtils.Callback() {
			@Override
			public void onSuccess(JSONObject data) {
				UserBean user = new UserBean();
				user.setAccount(account);
				user.setPassword(password);
				// Users created on this screen always get type 12.
				user.setType(12);
				JSONObject event = new JSONObject();
				// The event carries type "account" and is_update "true" as strings; a
				// JSONException here is only printed, and the callback still runs.
				try {
					event.put("type", "account");
					event.put("is_update", "true");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Registration is reported before the login starts, so the game sees it even if
				// the login request then fails.
				CallbackHelper.onRegisterSuccess(account, event);
				mLoginPresenter.doLogin(user);
			}

			@Override
			public void onFailure(int code, String msg) {
				Toast.makeText(AccountRegistActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onLoginSuccess(UserBean data) {
		// checkCert either opens a certification screen or reports login success, and this screen
		// finishes in both cases.
		checkCert(data);
		finish();
	}
}
