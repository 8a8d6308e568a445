/*
 * Drives the mobile registration screen: it checks the number, requests an SMS code, runs a
 * countdown and submits the registration. The countdown end is kept in a static elapsed-realtime
 * value, so a newly created presenter can pick it up again through checkSmsState. mTick posts
 * itself every second on the main looper and shows the remaining seconds until they reach 0, then
 * calls smsCountDownFinish. A successful registration hands the account and password back to the
 * view.
 */
package com.valrovan.official.contract.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.contract.MobileRegistContract;
import com.valrovan.official.util.HttpUtils;
import com.valrovan.official.util.StringUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号注册：短信验证码（60 秒倒计时）与注册
 */
public class MobileRegistPresenter implements MobileRegistContract.Presenter {

    private static final long SMS_COUNT_DOWN_MS = 60 * 1000L;
    /**
     * Accepts exactly 11 digits starting with 1, such as "13800000000"; spaces or a leading
     * country code fail.
     */
    private static final String MOBILE_REGEX = "^1\\d{10}$";

    /**
     * 倒计时结束时刻（elapsedRealtime），静态以便新界面继续倒计时
     */
    private static long sSmsCountDownEnd;

    private Context mContext;
    private MobileRegistContract.View mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Each run reads the clock again instead of counting down a stored number, so late message
     * delivery never piles up into drift.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            int left = secondsLeft();
            if (left > 0) {
                mView.refeshSmsCountDown(left);
                mHandler.postDelayed(this, 1000);
            } else {
                mView.smsCountDownFinish();
            }
        }
    };

    /**
     * 界面字段初始化时构造，这里只保存 context
     */
    public MobileRegistPresenter(Context context, MobileRegistContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void checkSmsState() {
        // Does nothing when no countdown is running or it has already ended.
        long remain = sSmsCountDownEnd - SystemClock.elapsedRealtime();
        if (remain > 0) {
            mView.sendSmsSucc();
            mView.refeshSmsCountDown(secondsLeft());
            // 对齐到整秒再继续
            mHandler.removeCallbacks(mTick);
            // Waits out the sub-second remainder so that ticks land on whole seconds. With 42,300
            // ms left, it shows 43 now and ticks after 300 ms showing 42. With exactly 42,000 ms
            // left, it waits a full second.
            mHandler.postDelayed(mTick, remain % 1000 == 0 ? 1000 : remain % 1000);
        }
    }

    @Override
    public void sendSmsCode(String mobile) {
        if (!isMobile(mobile)) {
            toast("请输入正确的手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpUtils.post(ValroVanContext.host(), "sms", params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The end time is set only when the server accepts the request, so a failure
                // leaves any earlier countdown untouched.
                sSmsCountDownEnd = SystemClock.elapsedRealtime() + SMS_COUNT_DOWN_MS;
                mView.sendSmsSucc();
                // Any pending tick is removed first, so sending again keeps a single tick chain
                // instead of two.
                mHandler.removeCallbacks(mTick);
                mHandler.postDelayed(mTick, 1000);
            }

            @Override
            public void onFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void regAccount(final String account, String code, final String psw) {
        // Checks run in this order and stop at the first failure with one toast: agreement, number
        // format, non-empty code, and a password of at least 6 characters.
        if (!mView.isAgreeProto()) {
            toast("请先同意用户协议");
            return;
        }
        if (!isMobile(account)) {
            toast("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (psw == null || psw.length() < 6) {
            toast("密码不能少于6位");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", psw);
        params.put("code", code);
        HttpUtils.post(ValroVanContext.host(), "register", params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The view receives the plain account and password as typed.
                mView.regMobileSucc(account, psw);
            }

            @Override
            public void onFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    private static int secondsLeft() {
        // 向上取整，消息稍晚到达也显示正确的秒数
        long remain = sSmsCountDownEnd - SystemClock.elapsedRealtime();
        // Rounds up: 59,001 ms left shows 60 and 1 ms left shows 1, so 0 appears only once the
        // time is fully up.
        return remain <= 0 ? 0 : (int) ((remain + 999) / 1000);
    }

    private static boolean isMobile(String mobile) {
        // matches requires the whole string to fit the pattern; null is rejected before matching.
        return mobile != null && mobile.matches(MOBILE_REGEX);
    }

    private void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
