/*
 * Robolectric tests that drive the game's ValroVanSdk calls in two ways: through the page's bridge
 * object from AppDriver.pageJs, and directly on ValroVanSdk with listeners. Page tests first run
 * loaded(), which launches MainActivity and waits for the game URL. Most also run loggedIn(),
 * which adds a guest login and waits for its success callback. Answers to the page are read back
 * from the last URL the page loaded, parsed by callback(). Server state such as the paid flag and
 * the init flags sits on the shared AppDriver.server(), so each test sets what it needs before
 * acting. Tests that need no page use a bare Activity, and initialised() when the SDK must have
 * finished valroVanInit.
 */
package com.milarel.mjsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.applog.AppLog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrovan.h5frame.MainActivity;
import com.valrovan.official.activity.IndexActivity;
import com.valrovan.official.common.ValroVanContext;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.open.ValroVanSdk;
import com.valrovan.sdk.platform.TouTiaoLogPlatform;
import com.valrovan.sdk.vo.PayResult;
import com.valrovan.stub.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Pay, role data, logout, exit and the other ValroVanSdk calls, from the page and from ValroVanSdk. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    /**
     * The URL loaded() waits for; the page is only driven once it shows this.
     */
    private static final String GAME_URL = "https://game.example/h5plat/play/package_code/P0008065";
    /**
     * The bridge answers the page by loading a javascript: URL of the form CALLBACK + json + ");".
     * callback() and pageGot() both rely on that exact shape.
     */
    private static final String CALLBACK = "javascript:valrovanH5Sdk.callback(";
    /** The page's order, keyed by valroVanCharge's parameter names. */
    private static final String ORDER = "{\"order\":\"CP-1\",\"goodsName\":\"60元宝\",\"totalAmount\":600,\"serverId\":\"s1\","
            + "\"roleName\":\"阿青\",\"level\":\"12\",\"flag\":true,\"extension\":\"ext-1\"}";
    /**
     * One driver per test instance; JUnit makes a new instance for every test method.
     */
    private final AppDriver mDriver = new AppDriver();

    /** Starts the game page and logs in as a new guest from the page's login(); returns the game's activity. */
    private MainActivity loggedIn() throws Exception {
        // A fresh random OAID makes the server see a device it has not met, so every call logs in
        // as a different guest.
        MdidSdkHelper.setTestOaid("OAID-" + UUID.randomUUID());
        // With the agreement flag off, tapping the guest button leads straight to the login
        // callback, with no ProtocalDialogActivity in between.
        AppDriver.server().setInitFlags(true, false, false); // guest login on, no agreement dialog
        MainActivity main = loaded();
        AppDriver.pageJs(main).login();
        // The assertTrue around await fails the test if the index screen never comes up.
        assertTrue(mDriver.await(() -> mDriver.top(IndexActivity.class) != null));
        AppDriver.view(mDriver.top(IndexActivity.class), "ln4_index_guest_btn").performClick();
        // callback() is null until a javascript: URL has been loaded, so it is checked before its
        // funcName is read.
        assertTrue(mDriver.await(() -> callback(main) != null && "login".equals(callback(main).get("funcName").getAsString())));
        // Status 0 is success; the failures seen in these tests are 2001 (unpaid), -5 (not logged
        // in), -3 and -2.
        assertEquals(0, callback(main).get("status").getAsInt());
        return main;
    }

    private MainActivity loaded() {
        MainActivity main = mDriver.launch(MainActivity.class, new Intent());
        assertTrue(mDriver.await(() -> GAME_URL.equals(AppDriver.page(main))));
        return main;
    }

    /** The last valrovanH5Sdk.callback({...}) the page got, or null. */
    private static JsonObject callback(MainActivity main) {
        String url = AppDriver.page(main);
        if (url == null || !url.startsWith(CALLBACK)) {
            return null;
        }
        // Takes off the prefix and the last two characters ");". For example,
        // "javascript:valrovanH5Sdk.callback({\"a\":1});" gives {"a":1}. A URL ending any other
        // way would hand broken JSON to the parser.
        return JsonParser.parseString(url.substring(CALLBACK.length(), url.length() - 2)).getAsJsonObject();
    }

    private boolean pageGot(MainActivity main, String expected) {
        // Matches the whole URL exactly, so the expected JSON must use the same key order and
        // escaping as the bridge.
        return mDriver.await(() -> (CALLBACK + expected + ");").equals(AppDriver.page(main)));
    }

    /**
     * Records each result as one string: "amount payId" on success, "code message" on failure.
     * Tests can then compare results in call order.
     */
    private static class Charge implements CallbackHandler.OnChargeListener {
        final List<String> results = new ArrayList<>();

        @Override
        public void onSuccess(PayResult payResult) {
            results.add(payResult.getAmount() + " " + payResult.getPayIdentify());
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            results.add(errorCode + " " + errorMsg);
        }
    }

    /**
     * Counts which exit path fired, so a test can tell the game's own exit from the channel's.
     */
    private static class Exit implements CallbackHandler.OnExitListener {
        int game;
        int channel;

        @Override
        public void onGameExit() {
            game++;
        }

        @Override
        public void onChannelExit() {
            channel++;
        }
    }

    private Activity activity() {
        // A plain Activity taken through its whole lifecycle, for SDK calls that need no game
        // page.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ValroVanSdk initialised(Activity activity) {
        ValroVanSdk sdk = ValroVanSdk.getInstance(activity);
        // An array, because the anonymous listener can only write to an effectively final local.
        boolean[] done = new boolean[1];
        // onFailure does nothing, so a failed init shows up only as the await at the next step
        // returning false.
        sdk.valroVanInit(activity, null, new CallbackHandler.OnInitListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
        assertTrue(mDriver.await(() -> done[0]));
        return sdk;
    }

    @Test
    public void pagePayIsRefusedWhileUnpaidAndAnswersAmountAndPayIdOncePaid() throws Exception {
        MainActivity main = loggedIn();
        AppDriver.pageJs(main).pay(ORDER);
        // While the server is unpaid, the page's pay is answered with 2001 and the message
        // "支付未完成".
        assertTrue(pageGot(main, "{\"funcName\":\"pay\",\"status\":2001,\"params\":[\"支付未完成\"]}"));

        AppDriver.server().setPaid(true);
        AppDriver.pageJs(main).pay(ORDER);
        // callback(main) is not null here: the refused pay's callback is still the last URL until
        // the paid one replaces it.
        assertTrue(mDriver.await(() -> callback(main).get("status").getAsInt() == 0));
        JsonObject paid = callback(main);
        assertEquals("pay", paid.get("funcName").getAsString());
        // The amount comes back as a string and equals ORDER's totalAmount of 600.
        assertEquals("600", paid.getAsJsonArray("params").get(0).getAsString());
        assertTrue(paid.getAsJsonArray("params").get(1).getAsString().startsWith("PAY"));
    }

    @Test
    public void eachChargeOverloadReachesTheServerAndItsAnswer() throws Exception {
        MainActivity main = loggedIn();
        ValroVanSdk sdk = ValroVanSdk.getInstance(main);
        Charge charge = new Charge();
        // The shortest overload: order, goods, amount, server, role name, level, flag, extension
        // and listener. Unpaid, it fails with the same 2001 answer the page gets.
        sdk.valroVanCharge(main, "CP-2", "月卡", 3000, "s1", "阿青", "12", true, "e", charge);
        assertTrue(mDriver.await(() -> charge.results.size() == 1));
        assertEquals("2001 支付未完成", charge.results.get(0));

        AppDriver.server().setPaid(true);
        // The same call plus a callback URL, this time with the flag false.
        sdk.valroVanCharge(main, "CP-3", "月卡", 3000, "s1", "阿青", "12", false, "e", "https://cp.example/cb", charge);
        assertTrue(mDriver.await(() -> charge.results.size() == 2));
        // A third overload, with another string ("1") before the callback URL. Its amount of 100
        // is checked at the end.
        sdk.valroVanCharge(main, "CP-4", "礼包", 100, "s1", "阿青", "12", true, "e", "1", "https://cp.example/cb", charge);
        assertTrue(mDriver.await(() -> charge.results.size() == 3));
        // The first argument is the failure message, so a mismatch prints the actual result. A
        // passing value looks like "3000 PAY" followed by digits.
        assertTrue(charge.results.get(1), charge.results.get(1).matches("3000 PAY\\d+"));
        assertTrue(charge.results.get(2), charge.results.get(2).matches("100 PAY\\d+"));
    }

    @Test
    public void payBeforeLoginFails() throws Exception {
        // The server is set to paid first, so the failure can only come from there being no login.
        AppDriver.server().setPaid(true);
        MainActivity main = loaded();
        Charge charge = new Charge();
        ValroVanSdk.getInstance(main).valroVanCharge(main, "CP-5", "月卡", 3000, "s1", "阿青", "12", true, "e", charge);
        assertTrue(mDriver.await(() -> charge.results.size() == 1));
        // Not logged in gives -5 and "请先登录", even with the server paid.
        assertEquals("-5 请先登录", charge.results.get(0));
    }

    @Test
    public void pageRoleDataIsKeptByTheServerForTheLoggedInUser() throws Exception {
        MainActivity main = loggedIn();
        // The login callback's params are userId, openId and sessionId, so index 1 is the openId
        // the server files role data under.
        String openId = callback(main).getAsJsonArray("params").get(1).getAsString();
        Map<String, String> role = new LinkedHashMap<>();
        // Twelve keys, each given the value key + "-值"; for example "vip" maps to "vip-值". Map
        // equality ignores order, so the LinkedHashMap only fixes the order of the JSON sent.
        String[] fields = {"balance", "channel", "level", "mount", "partyname", "roleid", "rolename", "server_id",
                "sex", "sword", "type", "vip"};
        for (String f : fields) {
            role.put(f, f + "-值");
        }
        // Gson turns the map into one flat JSON object string, which is the form the page passes
        // to setRoleData.
        AppDriver.pageJs(main).setRoleData(new com.google.gson.Gson().toJson(role));
        SdkServer server = AppDriver.server();
        assertTrue(mDriver.await(() -> server.role(openId) != null));
        // The server keeps exactly the fields sent, with nothing added or dropped.
        assertEquals(role, server.role(openId));
        assertEquals("setRoleData", callback(main).get("funcName").getAsString());
    }

    @Test
    public void pageLogoutForgetsTheUserClearsAppLogAndReachesThePage() throws Exception {
        MainActivity main = loggedIn();
        // A value is set first, so the null read afterwards proves that logout cleared it.
        AppLog.setUserUniqueID("someone");
        AppDriver.pageJs(main).logout();
        // Logout answers with status 0 and an empty params array.
        assertTrue(pageGot(main, "{\"funcName\":\"logout\",\"status\":0,\"params\":[]}"));
        assertNull(ValroVanContext.user);
        assertNull(AppLog.getUserUniqueID());
    }

    @Test
    public void exitBeforeInitIsTheGamesOwnExit() {
        Activity activity = activity();
        ValroVanSdk sdk = ValroVanSdk.getInstance(activity);
        Exit exit = new Exit();
        // Both spellings are called. Before init, each one goes straight to onGameExit, so game
        // ends at 2.
        sdk.ValroVanExit(activity, exit);
        sdk.valroVanExit(activity, exit);
        mDriver.follow();
        assertEquals(2, exit.game);
        assertEquals(0, exit.channel);
        // Before init, no confirmation dialog is shown at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitAfterInitAsksInTheDialogInstead() {
        Activity activity = activity();
        ValroVanSdk sdk = initialised(activity);
        Exit exit = new Exit();
        sdk.valroVanExit(activity, exit);
        mDriver.follow();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // After init, exit first asks in a dialog, and neither listener method runs before it is
        // answered.
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        assertEquals(0, exit.game + exit.channel);
        // The negative button only has to close the dialog; the listener counters are not checked
        // after it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        mDriver.follow();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void channelLabelIsTheConfigs() {
        Activity activity = activity();
        // The label comes from the build's channel config, which here is "toutiao".
        assertEquals("toutiao", ValroVanSdk.getInstance(activity).getChannelLabel(activity));
    }

    @Test
    public void invokeMethodRunsThePlatformsMethodOfThatName() {
        Activity activity = activity();
        ValroVanSdk sdk = initialised(activity);
        // "toString" resolves to Object's default toString on the platform instance, giving "class
        // name@hash". That proves the platform behind the SDK is TouTiaoLogPlatform.
        assertTrue(((String) sdk.valroVanInvokeMethod(activity, "toString", null))
                .startsWith(TouTiaoLogPlatform.class.getName() + "@"));
        // An unknown method name gives null instead of throwing.
        assertNull(sdk.valroVanInvokeMethod(activity, "noSuchMethod", null));
        // "login" also gives null, since it returns nothing, yet it still runs and opens the index
        // screen.
        assertNull(sdk.valroVanInvokeMethod(activity, "login", null));
        assertTrue(mDriver.await(() -> mDriver.top(IndexActivity.class) != null));
    }

    @Test
    public void openWebSendsTheUrlToABrowser() {
        Activity activity = activity();
        ValroVanSdk.getInstance(activity).valrovanOpenWeb(activity, "https://game.example/notice");
        mDriver.follow();
        // mDriver.outside holds the intents sent outside the app. Exactly one is expected: an
        // ACTION_VIEW carrying the same URI.
        assertEquals(1, mDriver.outside.size());
        assertEquals(Intent.ACTION_VIEW, mDriver.outside.get(0).getAction());
        assertEquals(Uri.parse("https://game.example/notice"), mDriver.outside.get(0).getData());
    }

    @Test
    public void verifiMobileHearsThatThePlatformOffersNone() {
        Activity activity = activity();
        List<String> heard = new ArrayList<>();
        ValroVanSdk.getInstance(activity).valroVanVerifiMobile(activity, new CallbackHandler.OnVerifiMobileListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                heard.add(errorCode + " " + errorMsg);
            }
        });
        mDriver.follow();
        // Only onFailure is heard, once, with -1 and the platform's "not supported" message.
        assertEquals(List.of("-1 该渠道不支持手机校验"), heard);
    }

    @Test
    public void bindPhoneAndTheActivityHooksReachThePlatformsDefaults() {
        Activity activity = activity();
        ValroVanSdk sdk = initialised(activity);
        sdk.valroVanBindPhone(activity);
        sdk.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{0});
        sdk.onConfigurationChanged(new Configuration());
        Bundle state = new Bundle();
        sdk.onSaveInstanceState(state);
        mDriver.follow();
        // The tag is matched exactly as spelled, "ThridPartyPlatform". The default bind-phone
        // handler only logs that binding is unsupported.
        assertTrue(ShadowLog.getLogsForTag("ThridPartyPlatform").stream().anyMatch(l -> l.msg.contains("不支持绑定手机")));
        // The default onSaveInstanceState writes nothing into the bundle.
        assertTrue(state.isEmpty());
    }
}
