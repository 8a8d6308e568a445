/*
 * Application base class that starts the AppLog analytics SDK from manifest meta-data when the
 * process starts. The app id comes from the integer entry log_id and the channel from the string
 * entry log_channel. Any failure, including missing meta-data, is caught and logged, so startup
 * goes on without the SDK.
 */
package com.zalvotia.toutiaotoufangsdk_lib;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

public class TouTiaoApplication extends Application {
    private static final String TAG = "TouTiao";

    @Override
    public void onCreate() {
        super.onCreate();
        try{
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing log_id reads as 0 and gives "0"; a missing log_channel becomes the text
            // "null" through String.valueOf.
            String apId = String.valueOf(info.metaData.getInt("log_id"));
            String appChannel = String.valueOf(info.metaData.getString("log_channel"));
//            初始化应用信息
            InitConfig config = new InitConfig(apId, appChannel);
            config.setUriConfig(0);

            config.setEnablePlay(true);

            // 开启打印日志
            AppLog.setEnableLog(true);

            //初始化
            AppLog.init(this, config);
            Log.d(TAG,"头条SDK初始化成功");
        }catch(Exception e){
            e.printStackTrace();
            Log.d(TAG,"头条SDK初始化失败");
        }
    }
}
