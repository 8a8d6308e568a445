/*
 * Application class that first runs the parent's attribution-log setup through super.onCreate. It
 * then starts the X5 web-core environment with a callback that only logs when view setup finishes.
 */
package com.valrovan.h5frame;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.zalvotia.toutiaotoufangsdk_lib.TouTiaoApplication;

public class H5FrameAplication extends TouTiaoApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

			@Override
			public void onViewInitFinished(boolean finished) {
				// x5内核初始化完成的回调
				Log.d("app", " onViewInitFinished is " + finished);
			}

			@Override
			public void onCoreInitFinished() {
			}
		};

		//x5内核初始化接口
		QbSdk.initX5Environment(getApplicationContext(),  cb);
	}
}
