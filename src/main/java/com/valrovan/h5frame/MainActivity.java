/*
 * Full-screen host activity that shows the game page in an X5WebView and drives an SdkApiAdapter.
 * onCreate builds the view, registers the view and the adapter with RxUtil, then calls initGame
 * behind a progress dialog. Only a successful init loads the game page; failures retry and finally
 * offer exit or retry. Every lifecycle callback and activity result is forwarded to the adapter,
 * and onDestroy unregisters it from RxUtil before destroying it.
 */
package com.valrovan.h5frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.valrovan.h5frame.logic.SdkApiAdapter;
import com.valrovan.h5frame.reactive.RxUtil;
import com.valrovan.h5frame.view.X5WebView;

public class MainActivity extends Activity {

    private X5WebView mWebView;
    private SdkApiAdapter mSdk;
    private static final int INIT_RETRY_TIME = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mWebView = new X5WebView(this,null);
        setContentView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mSdk = SdkApiAdapter.getInstance(this);
        RxUtil.get().register(mWebView, mSdk);
        mSdk.onCreate();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("游戏初始化中，请稍等...");
        progressDialog.show();
        initGame(progressDialog, 0);
    }

    /**
     * retryTime counts attempts that already failed in the current run. With a limit of 3, calls
     * with 0, 1, 2 and 3 make four tries before the error dialog appears.
     */
    private void initGame(final ProgressDialog progressDialog, final int retryTime) {
        mSdk.init(new SdkApiAdapter.GameInitListener() {
            @Override
            public void onSuccess(String result) {
                Log.d("pipa","success:" + result);
                progressDialog.dismiss();
                if ("".equals("https://game.example/h5plat/play/package_code/P0008065".trim())) {

                    AlertDialog alert = new AlertDialog.Builder(MainActivity.this).setMessage("无法初始化游戏，请联系客服").create();
                    alert.show();

                    alert.setCancelable(true);
                    alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling this dialog ends the whole process, not just this
                            // activity.
                            System.exit(0);
                        }
                    });
                    return;
                }
                // The page is loaded only after the adapter reports a successful init.
                mWebView.loadUrl("https://game.example/h5plat/play/package_code/P0008065");
            }
            @Override
            public void onFailed() {
                if (retryTime < INIT_RETRY_TIME) { // 未超过重试次数
                    Log.d("pipa","failed:");
                    // Retries at once, with the same progress dialog still showing; there is no
                    // delay between attempts.
                    initGame(progressDialog, retryTime + 1);
                } else {
                    progressDialog.dismiss();
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("出错了")
                            .setMessage("初始化游戏失败,请检查你的网络链接")
                            .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MainActivity.this.finish();
                                    System.exit(0);
                                }
                            })
                            .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Choosing retry shows the dismissed dialog again and restarts
                                    // the count at zero, so another four attempts follow.
                                    progressDialog.show();
                                    initGame(progressDialog, 0);
                                }
                            }).show();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSdk.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSdk.onStart();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSdk.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSdk.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        mSdk.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is unregistered from RxUtil before its own teardown runs.
        RxUtil.get().unregister(mSdk);
        mSdk.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSdk.onNewIntent(intent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSdk.onActivityResult(requestCode, resultCode, data);

    }

}
