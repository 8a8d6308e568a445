// Stand-in for the AppLog analytics SDK (not served by any registry): the init settings the app
// gives, kept as given.
package com.bytedance.applog;

public class InitConfig {
    private final String mAid;
    private final String mChannel;
    private int mUriConfig;
    private boolean mEnablePlay;

    public InitConfig(String appId, String channel) {
        mAid = appId;
        mChannel = channel;
    }

    public void setUriConfig(int uriConfig) {
        mUriConfig = uriConfig;
    }

    public void setEnablePlay(boolean enablePlay) {
        mEnablePlay = enablePlay;
    }

    public String getAid() {
        return mAid;
    }

    public String getChannel() {
        return mChannel;
    }

    public int getUriConfig() {
        return mUriConfig;
    }

    public boolean isEnablePlay() {
        return mEnablePlay;
    }
}
