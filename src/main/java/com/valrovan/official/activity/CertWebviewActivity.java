/*
 * Shows a certification page from a URL in the inherited web view and lets the page report its
 * result through setCertType, which is exposed to JavaScript. The state the page sets decides how
 * finish reports the close through CertResult.certClose: 0 is success, any other value is a
 * failure that, in forced mode, must be confirmed in a dialog first. Online permission is always
 * reported as true with an empty message.
 */
package com.valrovan.official.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.common.WebViewJS;
import com.valrovan.official.util.plugin.NotProguard;
import com.valrovan.official.vo.CertResult;

public class CertWebviewActivity extends BaseWebViewActivity implements WebViewJS.Cert{
	private static final String EXTRA_TIME = "extra_time";
	private static final String EXTRA_URL = "extra_url";
	private static final String EXTRA_FORCE = "extra_force";
	
	/**
	 * Value the page passes to setCertType on success; mState starts at -1, so closing before that
	 * counts as failure.
	 */
	private static final int STATE_OK = 0;

	private int mState = -1;
	private int mCertTime;
	private String mCertUrl;
	
	private boolean mIsForceCert;

	private AlertDialog.Builder mDialogBuilder;
	
	public static void showCertUI(Context context, int certTime, String certUrl, boolean isForceToLogin) {
		Intent intent = new Intent(context, CertWebviewActivity.class);
		intent.putExtra(EXTRA_TIME, certTime);
		intent.putExtra(EXTRA_URL, certUrl);
		intent.putExtra(EXTRA_FORCE, isForceToLogin);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URL must be read before the loadUrl call below; the time extra defaults to 0, and
		// only 1 picks the login warning.
		mCertTime = getIntent().getIntExtra(EXTRA_TIME, 0);
		mCertUrl = getIntent().getStringExtra(EXTRA_URL);
		mIsForceCert = getIntent().getBooleanExtra(EXTRA_FORCE, false);
		mWebView.loadUrl(mCertUrl);
		setProgressEnable(false);
		setTitle(string("ln4_cert_title"));
		
		mDialogBuilder = new AlertDialog.Builder(this);
		mDialogBuilder.setTitle(string("ln4_cert_title"));
		mDialogBuilder.setMessage(mCertTime == 1 ? string("ln4_cert_warning_login") : string("ln4_cert_warning_py"));
		mDialogBuilder.setCancelable(false);
	}

	/**
	 * Same close logic as CertActivity.finish, guarded by the inherited isFinished instead of
	 * isFinishing; success resets the certResult time to 0 before reporting.
	 */
	@Override
	public void finish() {
		if (!isFinished()) {
			if (mState == STATE_OK) {
				ValroVanContext.certResult.setTime(0);
				CertResult.certClose(true, mIsForceCert, true, "");
			}else {
				if (mIsForceCert) {
					mDialogBuilder.setPositiveButton(string("ln4_cert_yes"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							if (dialog != null) {
								dialog.dismiss();
							}
														
						}
					});
					// Only the negative button closes: it reports a forced failure and calls
					// super.finish, so this override does not run again.
					mDialogBuilder.setNegativeButton(string("ln4_cert_no"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							if (dialog != null) {
								dialog.dismiss();
							}
							CertResult.certClose(false, true, true, "");
							CertWebviewActivity.super.finish();
						}
					});
					// Returns without finishing; the positive button just dismisses, keeping the
					// page open.
					mDialogBuilder.show();
					return;
				}else {
					CertResult.certClose(false, mIsForceCert, true, "");
				}
			}
			super.finish();
		}
	}
	/**
	 * JavaScript interface calls arrive on a WebView background thread, so finish is posted to
	 * mainHandler rather than called on that thread; non-zero types only record the state.
	 */
	@Override
	@JavascriptInterface
	@NotProguard
	public void setCertType(final int type){
		mState = type;
		if (type == STATE_OK) {
			// 认证成功
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			});
		}
	}
}
