/*
 * Plugs the official Api into the ThridPartyPlatform contract. init builds an AppInfo from the
 * channel properties, passes patch details to LnPatchBridge, starts Api initialisation and
 * registers the user and register listeners that report logins, logouts and registrations to
 * CallbackHandler and to AppLog reporting. The other methods forward to mApi only once init has
 * set it, converting between this SDK's role and payment types and the official ones. Before init
 * they do nothing, except exit, which reports a game exit directly. onResume and onPause are also
 * held back until initialisation succeeds.
 */
package com.valrovan.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.google.gson.JsonObject;
import com.valrovan.fix.LnPatchContext;
import com.valrovan.official.fix.LnPatchBridge;
import com.valrovan.official.open.Api;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.PayResult;
import com.valrovan.sdk.agent.SdkAgent;
import com.valrovan.sdk.common.FusionSdkContext;
import com.valrovan.sdk.common.ThridPartyPlatform;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.vo.GameRoleBean;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class TouTiaoLogPlatform extends ThridPartyPlatform {

    /**
     * Assigned only in init; each forwarding method checks it for null before use.
     */
    private Api mApi;
    private AppInfo appInfo;
    /**
     * Set only on a successful init and never cleared, so a failed init keeps onResume and onPause
     * from reaching the Api.
     */
    private boolean isInit;

    @Override
    public void init(final Activity activity, final Properties properties, final CallbackHandler.OnInitListener initListener) {

        mApi = Api.getInstance();
        appInfo = new AppInfo();
        // Properties.getProperty returns null for a missing key, so an absent channel setting
        // reaches AppInfo as null.
        appInfo.setAppId(properties.getProperty("ln_appid"));
        appInfo.setAppSeceret(properties.getProperty("ln_appkey"));
        appInfo.setAdVer(properties.getProperty("ln_fusion_ver"));
        appInfo.setHost(FusionSdkContext.host);
        appInfo.setLanguage(FusionSdkContext.language);

        // Patch details are handed over before valroVanInit is called.
        LnPatchBridge.setTo(LnPatchContext.getPackageName(activity),LnPatchContext.getVersion(),LnPatchContext.getResources(activity),LnPatchContext.hasPatch(),LnPatchContext.getCodePath(activity));

        mApi.valroVanInit(activity, appInfo, new CallbackHelper.OnInitListener() {
            @Override
            public void onSuccess() {
                // isInit is set with or without a listener, so onResume and onPause are forwarded.
                isInit = true;
                if (initListener != null) {
                    initListener.onSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (initListener != null) {
                    initListener.onFailure(errorCode, errorMsg);
                }
            }
        });

        // Registered right after the init request, so logins reported before init finishes still
        // reach this listener; each init call registers a new listener object.
        CallbackHelper.setOnUserListener(new CallbackHelper.OnUserListener() {
            @Override
            public void onLogout() {
                // Clears the AppLog user id so later events are not tied to the account that just
                // logged out.
                AppLog.setUserUniqueID(null);
                CallbackHandler.onLogoutSuccess();
            }

            @Override
            public void onLoginSuccess(String userId, String openId, String sessionId) {
                // In a repackaged build the openId becomes the AppLog user id and the login goes
                // through doFusionSdkLogin; otherwise the three ids go straight to
                // CallbackHandler.
                if (SdkAgent.isRepackage()) {
                    AppLog.setUserUniqueID(openId);
                    doFusionSdkLogin(activity, userId, openId, sessionId);
                } else {
                    CallbackHandler.onLoginSuccess(userId, openId, sessionId);
                }
            }

            @Override
            public void onLoginFailure(int errorCode, String errorMsg) {
                CallbackHandler.onLoginFailure(errorCode, errorMsg);
            }
        });

        CallbackHelper.setOnRegister(new CallbackHelper.OnRegisterListener() {
            @Override
            public void onRegister(String method, JSONObject result) {
                try {
                    String type = result.getString("type");
                    String isUpdate = result.getString("is_update");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reported with fixed values; it runs even when reading the result fields throws,
                // because that exception is caught and only printed.
                GameReportHelper.onEventRegister("valrovan", true);
            }
        });
    }

    @Override
    public void login(Activity activity) {
        if (mApi != null) {
            mApi.valroVanLogin(activity);
        }
    }

    @Override
    public void logout(Activity activity) {
        if (mApi != null) {
            mApi.valroVanLogout(activity);
        }
    }

    @Override
    public void exit(final Activity activity, final CallbackHandler.OnExitListener onExitListener) {
        if (mApi != null) {
            // Goes through the deprecated capitalised exit method of the official Api.
            mApi.ValroVanExit(activity, new CallbackHelper.OnExitListener() {
                @Override
                public void onGameExit() {
                    // On a game exit the confirmation dialog is shown in place of calling
                    // onExitListener.onGameExit; with a null listener nothing is shown.
                    if (onExitListener != null) {
                        showExitDialog(activity);
                        Log.e("valrovan", "dialog exit");
                    }
                }

                @Override
                public void onChannelExit() {
                    if (onExitListener != null) {
                        onExitListener.onChannelExit();
                        Log.e("valrovan", "channel exit");
                    }
                }
            });
        } else {
            // Without an Api there is nothing to ask, so a game exit is reported straight to the
            // listener.
            if (onExitListener != null) {
                onExitListener.onGameExit();
                Log.e("valrovan", "game have exit");
            }
        }
    }

    private void showExitDialog(final Activity activity) {
        // Confirming ends the process with System.exit(0); cancelling only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        }).setNegativeButton("取消", null).show();
    }

    @Override
    public void setRoleData(Context context, GameRoleBean gameRole) {
        if (mApi != null) {
            // Copies the role field by field into the official bean type; gameRole must be
            // non-null whenever mApi is set.
            com.valrovan.official.vo.GameRoleBean gameRoleBean = new com.valrovan.official.vo.GameRoleBean();
            gameRoleBean.setBalance(gameRole.getBalance());
            gameRoleBean.setChannel(gameRole.getChannel());
            gameRoleBean.setLevel(gameRole.getLevel());
            gameRoleBean.setMount(gameRole.getMount());
            gameRoleBean.setPartyname(gameRole.getPartyname());
            gameRoleBean.setRoleid(gameRole.getRoleid());
            gameRoleBean.setRolename(gameRole.getRolename());
            gameRoleBean.setServer_id(gameRole.getServer_id());
            gameRoleBean.setSex(gameRole.getSex());
            gameRoleBean.setSword(gameRole.getSword());
            gameRoleBean.setType(gameRole.getType());
            gameRoleBean.setVip(gameRole.getVip());
            mApi.setRoleData(context, gameRoleBean);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        if (mApi != null) {
            mApi.onCreate(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (mApi != null) {
            mApi.onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (mApi != null) {
            mApi.onDestroy(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        // Resume and pause events that arrive before initialisation succeeds are skipped, not
        // queued.
        if (mApi != null && isInit) {
            mApi.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (mApi != null && isInit) {
            mApi.onPause(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (mApi != null) {
            mApi.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (mApi != null) {
            mApi.onRestart(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (mApi != null) {
            mApi.onNewIntent(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mApi != null) {
            mApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected JSONObject getLoginParam(String... params) throws JSONException {
        JSONObject jObject = new JSONObject();
        jObject.put("account", params[0]);
        jObject.put("union_uid", params[1]);
        jObject.put("login_token", params[2]);
        return jObject;
    }

    @Override
    public void parseOrderAndPay(final Context context, JsonObject order, final CallbackHandler.OnChargeListener onChargeListener) {
        if (mApi != null) {
            // Gson's JsonObject.get returns null for a missing key, so an order without any of
            // these fields throws NullPointerException before any charge is made.
            String extension = order.get("ext").getAsString();
            // The "gold" value is read as a long and passed on as the charge amount.
            long totalAmount = order.get("gold").getAsLong();
            String orderNo = order.get("order_id").getAsString();
            String goodsName = order.get("cp_goodName").getAsString();
            String serverId = order.get("cp_serverNo").getAsString();
            String roleName = order.get("cp_roleName").getAsString();
            String level = order.get("cp_rolelevel").getAsString();
            boolean isFixed = order.get("cp_isFixed").getAsBoolean();

            // Uses the charge overload that takes no lock flag and no callback URL.
            mApi.valroVanCharge(context,
                    orderNo,
                    goodsName,
                    totalAmount,
                    serverId,
                    roleName,
                    level,
                    isFixed,
                    extension,
                    new CallbackHelper.OnChargeListener() {
                        @Override
                        public void onSuccess(PayResult payResult) {
                            if (onChargeListener != null) {
                                // Only the amount and the pay identify are copied into this SDK's
                                // PayResult.
                                com.valrovan.sdk.vo.PayResult payRsl = new com.valrovan.sdk.vo.PayResult();
                                payRsl.setAmount(payResult.getAmount());
                                payRsl.setPayIdentify(payResult.getPayIdentify());
                                onChargeListener.onSuccess(payRsl);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            // Error code and message are passed on unchanged; with a null listener
                            // the failure is dropped.
                            if (onChargeListener != null) {
                                onChargeListener.onFailure(errorCode, errorMsg);
                            }
                        }
                    });
        }
    }
}
