/*
 * Launch screen that asks for runtime permissions, shows a splash image and then hands the launch
 * intent to the game activity named in this activity's manifest meta-data. onStart reads an
 * application meta-data flag and calls requestPermission. That method either asks for phone-state
 * and storage permission through NicePermissionUtils or goes straight to jump. jump shows
 * splash.png and schedules jumpToGame two seconds later. The utility is bound in onCreate,
 * released in onDestroy, and receives permission results only through onRequestPermissionsResult.
 */
package com.valrovan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.valrovan.sdk.util.NicePermissionUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

	private String mRequestWindow;
	private static final String META_KEY = "mainActivity";
	private ImageView mSplashImg;
	/**
	 * Defaults to API 23, so if the package lookup in requestPermission fails, devices on API 23
	 * or later still take the runtime-permission path.
	 */
	private int mTargetSdkVersion = Build.VERSION_CODES.M;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("ln_splash_activity", "layout", getPackageName()));
		mSplashImg = (ImageView)findViewById(getResources().getIdentifier("ln_splash_img", "id", getPackageName()));
		NicePermissionUtils.getInstance().init(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NicePermissionUtils.getInstance().destroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		NicePermissionUtils.getInstance().handleRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void jumpToGame() {
		try {
			// The class name comes from this activity's own meta-data, not the application's; a
			// missing entry or an unknown class lands in the catch below.
			ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
			String mainActivity = info.metaData.getString(META_KEY);
			// Reusing the launch intent passes its extras and data on to the game activity.
			Intent intent = getIntent();
			intent.setClass(SplashActivity.this, Class.forName(mainActivity));
			if(!SplashActivity.this.isFinishing()) {
				startActivity(intent);
			}
		} catch (Exception e) {
			Toast.makeText(SplashActivity.this, "No entry for game", Toast.LENGTH_SHORT).show();
		}
		// Runs on both the success and the failure path, so the splash never stays open after a
		// jump attempt.
		close();
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getInt yields 0 for a missing key, so the value is always a number string
			// such as "0" or "1".
			mRequestWindow = info.metaData.getInt("is_request_window") + "";
			if (mRequestWindow.isEmpty()) {
				mRequestWindow = "0";
            }
            Log.d("pipa", "is_request_window :"+mRequestWindow);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			mRequestWindow = "0"; // 默认为0
		}
        final boolean isRequestWindow = "1".equals(mRequestWindow); // 1 需要悬浮窗权限, 其他 为不需要
        // Runs on every onStart, so coming back to this screen from another one asks again.
        requestPermission(isRequestWindow, this);
	}

    private void requestPermission(final boolean isRequestWindow, final Activity activity) {
        try {
            mTargetSdkVersion = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runtime permissions apply only when both the target and the device are API 23 or later;
        // otherwise the game opens without asking. This branch also guards canDrawOverlays, which
        // needs API 23.
        if (mTargetSdkVersion >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            NicePermissionUtils.getInstance().requestPermissions(new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new NicePermissionUtils.PermissionCallBack() {
                @Override
                public void success(ArrayList<String> grantedPermissions) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("grantedPermissions:").append("\n");
                    for (String per : grantedPermissions) {
                        sb.append(per).append("\n");
                    }
                    Log.d("pipa",sb.toString());
                    // When the overlay is required but missing, only the settings dialog is shown
                    // and no jump happens until a later onStart finds it granted.
                    if (isRequestWindow && !Settings.canDrawOverlays(activity)) {
                        NicePermissionUtils.getInstance().showAlertWindowPermissionDialog(activity).show();
                    } else if (grantedPermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                        Log.d("pipa", "jump to game");
                        jump();
                    }
                }
                @Override
                public void fail(ArrayList<String> deniedPermissions) {
                    // 没有电话权限无法进入游戏：提示后关闭，下次启动会再次申请
                    if (deniedPermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                        Toast.makeText(activity, "请允许电话权限后重新打开游戏", Toast.LENGTH_LONG).show();
                        close();
                    }
                }
            });
        } else
            jump();
    }

	private void jump() {
		try {
			// If splash.png is missing or cannot be read, the catch jumps at once instead of
			// waiting two seconds.
			InputStream is = this.getAssets().open("splash.png");
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			mSplashImg.setImageBitmap(bitmap);
			is.close();
			jumpToGame(2000);
		} catch (Exception e) {
			e.printStackTrace();
			jumpToGame();
		}
	}

	public void jumpToGame(long span) {
		TimerTask task = new TimerTask() {
            @Override
            public void run() {
            	// 回到主线程再跳转，失败时的 Toast 需要主线程
            	runOnUiThread(new Runnable() {
            		@Override
            		public void run() {
            			jumpToGame();
            			// close checks isFinishing, so calling it again after jumpToGame's own
            			// close does nothing.
            			close();
            		}
            	});
            }
        };

        // A daemon timer thread does not keep the process alive; the task runs once after span
        // milliseconds, which is 2000 when called from jump.
        Timer timer = new Timer(true);
        timer.schedule(task, span);
	}
	
	public void close() {
		if (!isFinishing()) finish();
	}
}
