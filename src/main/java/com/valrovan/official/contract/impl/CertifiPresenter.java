/*
 * Checks the certification form and posts it to the "cert" endpoint with the current session. On
 * success, the server's state, adult flag, online permission and message go to the view's
 * certifiSucc. On failure, the message is shown as a toast.
 */
package com.valrovan.official.contract.impl;

import android.content.Context;
import android.widget.Toast;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.contract.CertificationContract;
import com.valrovan.official.util.HttpUtils;
import com.valrovan.official.util.StringUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证表单提交
 */
public class CertifiPresenter implements CertificationContract.Presenter {

    private Context mContext;
    private CertificationContract.View mView;

    public CertifiPresenter(Context context, CertificationContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void certifi(String name, String mobile, String idNo, String type) {
        // All four fields must be non-empty; a single missing field shows a toast and nothing is
        // sent.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(idNo)
                || StringUtils.isEmpty(type)) {
            Toast.makeText(mContext, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // With no logged-in user, the session id is sent as an empty string.
        params.put("session_id", ValroVanContext.user == null ? "" : ValroVanContext.user.getSessionId());
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("id_no", idNo);
        params.put("type", type);
        HttpUtils.post(ValroVanContext.host(), "cert", params, new HttpUtils.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The opt getters fill gaps: a missing sm_state or msg becomes "", and missing
                // booleans become false.
                mView.certifiSucc(data.optString("sm_state"), data.optBoolean("is_adult"),
                        data.optBoolean("allow_online"), data.optString("msg"));
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
