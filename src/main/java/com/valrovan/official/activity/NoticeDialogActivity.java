/*
 * Shows a web page in a dialog-style screen. showWebDialog packs the url and an optional title
 * into the intent, and onCreate reads them back, loads the url and makes the close button call
 * finish.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 网页对话框（ln_notice_layout）：标题（为空时隐藏）、网页和关闭按钮。
 */
public class NoticeDialogActivity extends BaseActivity {

	private static final String EXTRA_URL = "extra_url";
	private static final String EXTRA_TITLE = "extra_title";

	public static void showWebDialog(Activity activity, String url, String title) {
		Intent intent = new Intent(activity, NoticeDialogActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_TITLE, title);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout("ln_notice_layout"));

		TextView titleTxt = (TextView) findViewById(id("ln_notice_title"));
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		// Only null hides the title; an empty string keeps the view visible with no text.
		if (title == null) {
			titleTxt.setVisibility(View.GONE);
		} else {
			titleTxt.setText(title);
		}
		WebView webView = (WebView) findViewById(id("ln_notice_content_web"));
		// The WebView keeps its default settings, so JavaScript is not turned on for this page.
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
		findViewById(id("ln_notice_close_btn")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
