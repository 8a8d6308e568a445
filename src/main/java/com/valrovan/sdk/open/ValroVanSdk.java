/*
 * Singleton facade that the game calls; it hands every request to one SdkAgent and returns the
 * agent's answers. Building the instance also starts an OAID lookup and stores the result, or an
 * empty string, under "ln_oaid" in the "oaid" preferences. Action methods post their work through
 * mMainActivity.runOnUiThread and post the agent's callbacks back the same way, so game listeners
 * run on the UI thread. Lifecycle and query methods call the agent at once on the caller's thread.
 * FusionSdkContext.initContext must already hold an Activity when the instance is built, because
 * every posted call goes through it.
 */
package com.valrovan.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bun.miitmdid.core.JLibrary;
import com.valrovan.official.oaid.MiitHelper;
import com.valrovan.sdk.agent.SdkAgent;
import com.valrovan.sdk.common.FusionSdkContext;
import com.valrovan.sdk.util.PreferencesHelper;
import com.valrovan.sdk.vo.AppInfo;
import com.valrovan.sdk.vo.GameRoleBean;
import com.valrovan.sdk.vo.PayResult;

/**
 * 乐牛游戏SDK
 */
public class ValroVanSdk {
    /**
     * 渠道调用游戏接口的对象
     */
    private SdkAgent mAgent;
    /**
     * 游戏主线程
     */
    private Activity mMainActivity;

    /**
     * 唯一实例对象
     */
    private static ValroVanSdk sInstance;

    /**
     * Runs once, from getInstance; the agent is bound to the first activity passed in.
     */
    private ValroVanSdk(Activity activity) {
        mAgent = new SdkAgent(activity);
        // Taken from the shared context rather than the argument; a null here makes every later
        // runOnUiThread call throw NullPointerException.
        mMainActivity = FusionSdkContext.initContext;
        try {
            // Must run before MiitHelper is used; any exception or error anywhere in this block
            // ends with an empty "ln_oaid" instead of a crash.
            JLibrary.InitEntry(activity.getApplication());
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {

                @Override
                public void onIdsAvalid(boolean support, String oaid, String ext) {
                    // When identifiers are not supported, the empty string is stored, so a reader
                    // of "ln_oaid" gets "" rather than a stale value.
                    if (support) {
                        new PreferencesHelper(activity, "oaid").setString("ln_oaid", oaid);
                    } else {
                        new PreferencesHelper(activity, "oaid").setString("ln_oaid", "");
                    }

                }
            });

            // The identifier comes back through onIdsAvalid above, not as a return value, so
            // "ln_oaid" may still be unset when the constructor returns.
            miitHelper.getDeviceIds(activity);
        } catch (Exception e) {
            new PreferencesHelper(activity, "oaid").setString("ln_oaid", "");
            e.printStackTrace();
        } catch (Throwable e) {
            new PreferencesHelper(activity, "oaid").setString("ln_oaid", "");
            e.printStackTrace();
        }

    }

    /**
     * 唯一实例对象
     *
     * @param activity Activity
     * @return 实例对象
     */
    public synchronized static ValroVanSdk getInstance(Activity activity) {
        // The method is synchronized, so only one instance is built; later calls ignore their
        // activity argument and return the first instance.
        if (sInstance == null) {
            sInstance = new ValroVanSdk(activity);
        }
        return sInstance;
    }

    /**
     * Both flags are read and written only inside runnables posted to the UI thread, so no extra
     * locking is needed; initing covers the time between the start of a request and the agent's
     * answer.
     */
    private boolean initing = false;
    private boolean initSucc = false;

    /**
     * 初始化
     *
     * @param activity 主Activity
     * @param appInfo  应用信息
     */
    public void valroVanInit(final Activity activity, final AppInfo appInfo, final CallbackHandler.OnInitListener initListener) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A second call made while the first is still pending returns at once and its
                // listener is never called. For example, if call A is waiting and call B arrives,
                // only A's listener hears the result.
                if (initing) {
                    return;
                } else {
                    // After one success the agent is not asked again; the new listener gets
                    // onSuccess right away and any new appInfo is ignored.
                    if (initSucc) {
                        if (initListener != null) {
                            initListener.onSuccess();
                        }
                        return;
                    }
                    initing = true;
                    // Both agent callbacks are posted back through mMainActivity, so the flags and
                    // the game listener are touched only on the UI thread, whatever thread the
                    // agent answers on.
                    mAgent.valroVanInit(activity, appInfo, new CallbackHandler.OnInitListener() {

                        @Override
                        public void onSuccess() {
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The listener runs before the flags change. runOnUiThread
                                    // runs at once when already on the UI thread, so a valroVanInit
                                    // call made from inside this listener still sees initing set
                                    // and is dropped.
                                    if (initListener != null) {
                                        initListener.onSuccess();
                                    }
                                    initSucc = true;
                                    initing = false;
                                }
                            });
                        }

                        @Override
                        public void onFailure(final int errorCode, final String errorMsg) {
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Failure clears both flags before the listener runs, so the next
                                    // valroVanInit call, even one made from the listener, tries again
                                    // from the start.
                                    initSucc = false;
                                    initing = false;
                                    if (initListener != null) {
                                        initListener.onFailure(errorCode, errorMsg);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * 当调用Activity的onCreate时，SDK需要在Activity的onCreate中进行对应处理
     *
     * @param activity
     */
    public void onCreate(Activity activity) {
        // Lifecycle methods forward directly without posting, since Activity lifecycle callbacks
        // already run on the UI thread.
        this.mAgent.onCreate(activity);
    }

    /**
     * 当调用Activity的onStop时，SDK需要在Activity的onStop中进行对应处理
     *
     * @param activity
     */
    public void onStop(Activity activity) {
        this.mAgent.onStop(activity);
    }

    /**
     * 当调用Activity的onDestroy时，SDK需要在Activity的onDestroy中进行对应处理
     *
     * @param activity
     */
    public void onDestroy(Activity activity) {
        this.mAgent.onDestroy(activity);
    }

    /**
     * 当调用Activity的onResume时，SDK需要在Activity的onResume中进行对应处理
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        this.mAgent.onResume(activity);
    }

    /**
     * 当调用Activity的onPause时，SDK需要在Activity的onPause中进行对应处理
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        this.mAgent.onPause(activity);
    }

    /**
     * 当调用Activity的onStart时，SDK需要在Activity的onStart中进行对应处理
     *
     * @param activity
     */
    public void onStart(Activity activity) {
        this.mAgent.onStart(activity);
    }

    /**
     * 当调用Activity的onRestart时，SDK需要在Activity的onRestart中进行对应处理
     *
     * @param activity
     */
    public void onRestart(Activity activity) {
        this.mAgent.onRestart(activity);
    }

    /**
     * 当调用Activity的onNewIntent时，SDK需要在Activity的onNewIntent中进行对应处理
     *
     * @param intent
     */
    public void onNewIntent(Intent intent) {
        // Forwards only the intent; the agent gets no Activity here.
        this.mAgent.onNewIntent(intent);
    }

    /**
     * 当调用Activity的onActivityResult时，SDK需要在Activity的onActivityResult中进行对应处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three values are passed through unchanged so the agent can match its own request
        // codes.
        this.mAgent.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当调用Activity的onRequestPermissionsResult时，SDK需要在Activity的onRequestPermissionsResult中进行对应处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.mAgent.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 当调用Activity的onConfigurationChanged时，SDK需要在Activity的onConfigurationChanged中进行对应处理
     *
     * @param newConfig
     */
    public void onConfigurationChanged(Configuration newConfig) {
        this.mAgent.onConfigurationChanged(newConfig);
    }

    /**
     * 当调用Activity的onSaveInstanceState时，SDK需要在Activity的onSaveInstanceState中进行对应处理
     *
     * @param outState
     */
    public void onSaveInstanceState(Bundle outState) {
        this.mAgent.onSaveInstanceState(outState);
    }

    /**
     * 乐牛登录
     *
     * @param activity
     */
    public void valroVanLogin(final Activity activity) {
        // Returns before the login starts; the agent call runs later on the UI thread, or at once
        // if the caller is already on it.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgent.valroVanLogin(activity);
            }
        });
    }

    /**
     * 乐牛注销
     *
     * @param activity
     */
    public void valroVanLogout(final Activity activity) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgent.valroVanLogout(activity);
            }
        });
    }

    /**
     * 角色数据上传
     *
     * @param context  Context
     * @param gameRole 角色信息
     */
    public void setRoleData(final Context context, final GameRoleBean gameRole) {
        // The gameRole reference is read when the runnable runs, so changing the bean after this
        // call can change what the agent receives.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgent.setRoleData(context, gameRole);
            }
        });
    }

    /**
     * 乐牛退出（已弃用）
     *
     * @param activity       Activity
     * @param onExitListener 退出监听器
     * @deprecated
     */
    @Deprecated
    public void ValroVanExit(Activity activity, CallbackHandler.OnExitListener onExitListener) {
        // Old capitalised name kept as a plain alias of valroVanExit.
        valroVanExit(activity, onExitListener);
    }

    /**
     * 乐牛退出
     *
     * @param activity       Activity
     * @param onExitListener 退出监听器
     */
    public void valroVanExit(final Activity activity, final CallbackHandler.OnExitListener onExitListener) {
        // The agent's two exit outcomes are wrapped so each is posted to the UI thread; with a
        // null listener the agent still runs and both outcomes are dropped.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgent.valroVanExit(activity, new CallbackHandler.OnExitListener() {

                    @Override
                    public void onGameExit() {
                        if (onExitListener != null) {
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onExitListener.onGameExit();
                                }
                            });
                        }
                    }

                    @Override
                    public void onChannelExit() {
                        if (onExitListener != null) {
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onExitListener.onChannelExit();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * 充值
     *
     * @param context          Context
     * @param order            游戏方订单号
     * @param goodsName        商品名称
     * @param totalAmount      商品金额
     * @param serverId         服务器id
     * @param roleName         角色名称
     * @param level            角色等级
     * @param flag             是否固定金额
     * @param extension        扩展信息
     * @param onChargeListener 充值监听器
     */
    public void valroVanCharge(final Context context, final String order, final String goodsName, final long totalAmount,
                            final String serverId, final String roleName, final String level, final boolean flag,
                            final String extension, final CallbackHandler.OnChargeListener onChargeListener) {
        // Fills isLockPayWay and payCallbackUrl with empty strings and goes through the full
        // overload below.
        valroVanCharge(context, order, goodsName, totalAmount, serverId, roleName, level, flag, extension, "", "", onChargeListener);
    }

    /**
     * 充值
     *
     * @param context          Context
     * @param order            游戏方订单号
     * @param goodsName        商品名称
     * @param totalAmount      商品金额
     * @param serverId         服务器id
     * @param roleName         角色名称
     * @param level            角色等级
     * @param flag             是否固定金额
     * @param extension        扩展信息
     * @param payCallback      支付回调地址
     * @param onChargeListener 充值监听器
     */
    public void valroVanCharge(final Context context, final String order, final String goodsName, final long totalAmount,
                            final String serverId, final String roleName, final String level, final boolean flag,
                            final String extension, final String payCallback, final CallbackHandler.OnChargeListener onChargeListener) {
        // Passes payCallback on as payCallbackUrl with an empty isLockPayWay; for example,
        // payCallback "x" reaches the agent as ("", "x").
        valroVanCharge(context, order, goodsName, totalAmount, serverId, roleName, level, flag, extension, "", payCallback, onChargeListener);
    }

    /**
     * 充值
     *
     * @param context          Context
     * @param order            游戏方订单号
     * @param goodsName        商品名称
     * @param totalAmount      商品金额
     * @param serverId         服务器id
     * @param roleName         角色名称
     * @param level            角色等级
     * @param flag             是否固定金额
     * @param extension        扩展信息
     * @param isLockPayWay     标记
     * @param payCallbackUrl   回调地址
     * @param onChargeListener 充值监听器
     */
    public void valroVanCharge(final Context context, final String order, final String goodsName, final long totalAmount,
                            final String serverId, final String roleName, final String level, final boolean flag,
                            final String extension, final String isLockPayWay, final String payCallbackUrl, final CallbackHandler.OnChargeListener onChargeListener) {
        // All three charge overloads end here. totalAmount stays a long and every argument is
        // captured unchanged for the posted call.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgent.valroVanCharge(context, order, goodsName, totalAmount, serverId, roleName, level,
                        flag, extension, isLockPayWay, payCallbackUrl, new CallbackHandler.OnChargeListener() {

                            @Override
                            public void onSuccess(final PayResult payResult) {
                                // With a null listener the charge still goes to the agent, but its
                                // result is dropped.
                                if (onChargeListener != null) {
                                    mMainActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            onChargeListener.onSuccess(payResult);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(final int errorCode, final String errorMsg) {
                                if (onChargeListener != null) {
                                    mMainActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            onChargeListener.onFailure(errorCode, errorMsg);
                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }

    /**
     * 按方法名调用SDK方法
     *
     * @param activity   Activity
     * @param methodName 方法名
     * @param httpParams String
     * @return Object
     */
    public Object valroVanInvokeMethod(Activity activity, String methodName, String httpParams) {
        // Runs at once on the caller's thread because a value has to be returned; the agent's
        // result is passed back as it is.
        return mAgent.valroVanInvokeMethod(activity, methodName, httpParams);
    }

    /**
     * 校验手机
     *
     * @param context                   Context
     * @param onVerifiMobileListener    校验手机监听器
     */
    public void valroVanVerifiMobile(final Context context, final CallbackHandler.OnVerifiMobileListener onVerifiMobileListener) {
        // Same posting pattern as charge: the request runs on the UI thread and each agent result
        // is posted again before it reaches the caller's listener.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgent.valroVanVerifiMobile(context, new CallbackHandler.OnVerifiMobileListener() {

                    @Override
                    public void onSuccess() {
                        if (onVerifiMobileListener != null) {
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onVerifiMobileListener.onSuccess();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(final int errorCode, final String errorMsg) {
                        if (onVerifiMobileListener != null) {
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onVerifiMobileListener.onFailure(errorCode, errorMsg);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * 绑定手机
     *
     * @param activity Activity
     */
    public void valroVanBindPhone(final Activity activity) {
        // Fire-and-forget: nothing reports the outcome back through this method.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgent.valroVanBindPhone(activity);
            }
        });
    }

    /**
     * 打开游戏内H5
     *
     * @param activity Activity
     * @param url      网页地址
     */
    public void valrovanOpenWeb(final Activity activity, final String url) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The url is passed through as given; no check is made here.
                mAgent.valrovanOpenWeb(activity, url);
            }
        });
    }

    /**
     * 获取当前包的渠道号
     *
     * @param activity Activity
     * @return 渠道号
     */
    public String getChannelLabel(Activity activity) {
        // Runs at once on the caller's thread and returns the agent's value.
        return mAgent.getChannelLabel(activity);
    }

    /**
     * 获取校验秘钥
     *
     * @return 返回校验秘钥
     * @deprecated
     */
    @Deprecated
    private String getVertifyKey() {
        // Returns the same agent value as getVerifyKey below.
        return mAgent.getVerifyKey();
    }

    /**
     * 获取校验秘钥
     *
     * @return 返回校验秘钥
     */
    private String getVerifyKey() {
        return mAgent.getVerifyKey();
    }

    /**
     * 是否需要校验
     *
     * @return false：不校验
     * @deprecated
     */
    @Deprecated
    private boolean isVertify() {
        // Returns the same agent value as isVerify below.
        return mAgent.isVerify();
    }

    /**
     * 是否需要校验
     *
     * @return false：不校验
     */
    private boolean isVerify() {
        return mAgent.isVerify();
    }

    /**
     * 获取H5地址
     */
    private String getH5Url() {
        return mAgent.getH5Url();
    }
}
