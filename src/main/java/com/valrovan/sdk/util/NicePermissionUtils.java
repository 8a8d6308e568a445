/*
 * Process-wide singleton that requests runtime permissions for one activity and reports granted
 * and denied lists to a single pending callback. init must run before requestPermissions.
 * requestPermissions either reports success at once or asks the system. The activity must then
 * forward its permission result to handleRequestPermissionsResult. destroy drops the activity, the
 * callback and the remembered grants. The class also builds a dialog that leads to the
 * overlay-permission settings page.
 */
package com.valrovan.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * 运行时权限申请
 */
public class NicePermissionUtils {

    /**
     * Results carrying any other request code are ignored, so other permission requests from the
     * same activity must not reuse this value.
     */
    private static final int REQUEST_CODE = 0x1101;

    private static NicePermissionUtils sInstance;

    private Activity mActivity;
    private PermissionCallBack mCallBack;
    /**
     * 申请前已经拥有的权限
     */
    private ArrayList<String> mGranted = new ArrayList<>();

    public interface PermissionCallBack {
        void success(ArrayList<String> grantedPermissions);

        void fail(ArrayList<String> deniedPermissions);
    }

    public static synchronized NicePermissionUtils getInstance() {
        if (sInstance == null) {
            sInstance = new NicePermissionUtils();
        }
        return sInstance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    public void destroy() {
        mActivity = null;
        mCallBack = null;
        mGranted.clear();
    }

    /**
     * 申请尚未拥有的权限，全部已拥有时直接回调 success
     */
    public void requestPermissions(String[] permissions, PermissionCallBack callBack) {
        // A new request replaces any callback still waiting from an earlier request, and that
        // earlier callback never fires.
        mCallBack = callBack;
        mGranted = new ArrayList<>();
        ArrayList<String> need = new ArrayList<>();
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                mGranted.add(permission);
            } else {
                need.add(permission);
            }
        }
        if (need.isEmpty()) {
            // Cleared before calling back so a late system result cannot report this request a
            // second time.
            mCallBack = null;
            callBack.success(mGranted);
            return;
        }
        mActivity.requestPermissions(need.toArray(new String[0]), REQUEST_CODE);
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallBack == null) {
            return;
        }
        PermissionCallBack callBack = mCallBack;
        // Taking and clearing the callback first makes each request report at most once.
        mCallBack = null;
        ArrayList<String> granted = new ArrayList<>(mGranted);
        ArrayList<String> denied = new ArrayList<>();
        // The loop is bounded by the shorter array. An interrupted request delivers empty arrays,
        // so only the permissions already held are reported, and nothing at all if there were
        // none.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Both callbacks can fire for one request: asking for A, B and C with A already held, B
        // granted and C denied gives success([A, B]) and then fail([C]).
        if (!granted.isEmpty()) {
            callBack.success(granted);
        }
        if (!denied.isEmpty()) {
            callBack.fail(denied);
        }
    }

    /**
     * 悬浮窗权限提示框，确定后打开本应用的悬浮窗设置页
     */
    public AlertDialog showAlertWindowPermissionDialog(final Activity activity) {
        // Returns the dialog without showing it; the caller must call show.
        return new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("请开启悬浮窗权限")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .create();
    }
}
