/*
 * Gates an account on accepting an agreement page: showProtocalDialog either answers onAgree at
 * once or opens this screen with the page URL and account name. The listener is kept in a static
 * field between the show call and the screen, which calls onAgree when the user agrees and onClose
 * on cancel or back. Agreement is remembered per account in the "protocol" preferences, and
 * showProtocalDialog checks that same key to skip the screen next time.
 */
package com.valrovan.official.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.util.PreferencesHelper;
import com.valrovan.official.util.StringUtils;

public class ProtocalDialogActivity extends BaseActivity {

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_ACCOUNT = "extra_account";
    private WebView mWebView;
    private Button mAgreeButton;
    private Button mCancelButton;
    /**
     * Static, so only one listener exists at a time. Each show call replaces it, and it is
     * released when the dialog closes.
     */
    private static OnCloseListener sOnCloseListener;

    public interface OnCloseListener {
        /**
         * 关闭对话框事件(按返回或取消)
         */
        public void onClose();

        /**
         * Called when the user agrees, or straight from showProtocalDialog when the prompt is
         * skipped.
         */
        public void onAgree();
    }

    /**
     * Example: is_barrage true and no stored agreement for the account make the inner test true,
     * so the early return is skipped and the screen opens; is_barrage false, or a stored
     * agreement, calls onAgree and returns. With a null listener the early return never applies
     * and the screen opens.
     */
    public static void showProtocalDialog(Context ctx, final String userName, final String url, final OnCloseListener listener) {
        PreferencesHelper pHelper = new PreferencesHelper(ctx, "protocol");
        //不拦截或该账号已同意时直接回调同意
        if (!(ValroVanContext.initResultBean.is_barrage && !pHelper.getBoolean(userName, false)) && listener != null) {
            listener.onAgree();
            return;
        }
        // Stored before starting the activity, because the screen reads it only on its button and
        // back events.
        sOnCloseListener = listener;

        Intent intent = new Intent(ctx, ProtocalDialogActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ACCOUNT, userName);
        ctx.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back counts as a refusal: the listener hears onClose, then the default back handling
        // closes the screen.
        if (sOnCloseListener != null) {
            sOnCloseListener.onClose();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept over a recreation (rotation), released once the dialog has closed.
        if (isFinishing()) {
            sOnCloseListener = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("ln_protocal_layout"));

        mWebView = (WebView) findViewById(id("ln_notice_content_web"));
        mAgreeButton = (Button) findViewById(id("ln4_protocal_agree"));
        mCancelButton = (Button) findViewById(id("ln4_protocal_cancel"));

        // Hidden until a non-empty URL is known; with an empty URL the buttons get no listeners,
        // so only back leaves.
        mWebView.setVisibility(View.GONE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        final String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        if (!StringUtils.isEmpty(url)) {
            mWebView.setVisibility(View.VISIBLE);
            WebSettings mWebSettings = mWebView.getSettings();
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            //缩放至屏幕的大小
            mWebSettings.setUseWideViewPort(true);
            //缩放操作
            mWebSettings.setLoadWithOverviewMode(true);
            //支持js
            mWebSettings.setJavaScriptEnabled(true);

            // 开启 DOM storage API 功能
            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setAppCacheEnabled(true);
            // The directory is created in app storage if it is missing.
            String appCachePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            mWebSettings.setAppCachePath(appCachePath);
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            mWebSettings.setSupportZoom(false);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setBuiltInZoomControls(false);

            mWebView.requestFocus();
            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });

            //处理各种通知和请求事件
            mWebView.setWebViewClient(new WebViewClient() {


                // Returning the default false lets the web view load clicked links itself instead
                // of passing them to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            mWebView.setDrawingCacheEnabled(false);
            mWebView.loadUrl(url);

            mAgreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The account from the intent is the preference key, matching the lookup in
                    // showProtocalDialog, so this account skips the prompt next time.
                    PreferencesHelper pHelper = new PreferencesHelper(ProtocalDialogActivity.this, "protocol");
                    pHelper.setBoolean(account, true);

                    if (sOnCloseListener != null) {
                        sOnCloseListener.onAgree();
                    }

                    finish();
                }
            });
            // Cancel reports onClose without storing anything, so the prompt shows again next
            // time.
            mCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sOnCloseListener != null) {
                        sOnCloseListener.onClose();
                    }

                    finish();
                }
            });

        }

    }
}
