/*
 * Sends a form-encoded POST to host + "sdk/" + call on a new background thread and hands the
 * parsed reply to a Callback on the main looper. post creates the worker thread and the
 * main-thread hand-off, and request does the blocking I/O and returns the raw body. The reply is
 * read as a JSON object whose code field decides the outcome: only 0 counts as success.
 */
package com.valrovan.official.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * SDK 服务端请求：POST {host}sdk/{call}，表单提交，后台线程执行，结果回到主线程。
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }

    /**
     * host is joined to "sdk/" with no separator added, so it must end in a slash. For example,
     * call "fusion_login" posts to host + "sdk/fusion_login". cb must be non-null, because it is
     * invoked on the main thread without a check.
     */
    public static void post(final String host, final String call, final Map<String, String> params, final Callback cb) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                JSONObject data = null;
                try {
                    JSONObject result = new JSONObject(request(host + "sdk/" + call, params));
                    code = result.optInt("code", -1);
                    msg = result.optString("msg");
                    data = result.optJSONObject("data");
                    // Ensures onSuccess never receives null when the reply has no data object.
                    if (data == null) {
                        data = new JSONObject();
                    }
                } catch (Exception e) {
                    Log.e(TAG, call + " failed", e);
                    code = -1;
                    msg = "网络错误";
                }
                final int fCode = code;
                final String fMsg = msg;
                final JSONObject fData = data;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing code field defaults to -1, so a reply without code is treated
                        // as a failure.
                        if (fCode == 0) {
                            cb.onSuccess(fData);
                        } else {
                            cb.onFailure(fCode, fMsg);
                        }
                    }
                });
            }
        }, "ln-http-" + call).start();
    }

    private static String request(String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Null values are sent as empty strings, not as the text "null".
            String value = e.getValue() == null ? "" : e.getValue();
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            // Connecting waits at most 10 seconds and each read at most 15 seconds; a timeout
            // surfaces as the -1 failure in post.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
