/*
 * Robolectric tests that follow login from the game page's login() through the official screens:
 * index, mobile registration, account registration, agreement dialog and notice page. Each login
 * result is then checked as the callback the page receives. Callbacks are read from log lines
 * under tag "pipa" that start with "gson:". awaitCallback() takes the next one past mSeen and
 * checks that the page's last URL carries exactly that JSON. Each test must therefore call
 * awaitCallback() once per callback it expects, in order. Server init flags and the test OAID are
 * shared state, so they are set before startGame().
 */
package com.milarel.mjsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.valrovan.h5frame.MainActivity;
import com.valrovan.official.activity.AccountRegistActivity;
import com.valrovan.official.activity.IndexActivity;
import com.valrovan.official.activity.MobileRegistActivity;
import com.valrovan.official.activity.NoticeDialogActivity;
import com.valrovan.official.activity.ProtocalDialogActivity;
import com.valrovan.official.common.ValroVanContext;
import com.valrovan.sdk.agent.SdkAgent;
import com.valrovan.stub.server.SdkServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Login from the game page through the official screens, and the result back on the page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String GAME_URL = "https://game.example/h5plat/play/package_code/P0008065";
    private static final String CALLBACK = "javascript:valrovanH5Sdk.callback(";
    private final AppDriver mDriver = new AppDriver();
    /**
     * Set by startGame() or directly by launch; page and callback checks read it.
     */
    private MainActivity mMain;
    /**
     * The number of logged callbacks already consumed by awaitCallback(). Each test instance
     * starts it at 0.
     */
    private int mSeen;

    private SdkServer server() throws Exception {
        return AppDriver.server();
    }

    private void startGame() {
        mMain = mDriver.launch(MainActivity.class, new Intent());
        assertTrue(mDriver.await(() -> GAME_URL.equals(AppDriver.page(mMain))));
    }

    /** The page's valrovanJS.login(), up to the index screen. */
    private IndexActivity openIndex() {
        AppDriver.pageJs(mMain).login();
        assertTrue(mDriver.await(() -> mDriver.top(IndexActivity.class) != null));
        return mDriver.top(IndexActivity.class);
    }

    /**
     * Clicks the view with that id, fails unless an activity of class next turns up, and returns
     * it.
     */
    private <T extends Activity> T tapTo(Activity a, String id, Class<T> next) {
        AppDriver.view(a, id).performClick();
        assertTrue(mDriver.await(() -> mDriver.top(next) != null));
        return mDriver.top(next);
    }

    /**
     * The id must name a TextView or subclass such as an EditText, or the cast throws.
     */
    private static void type(Activity a, String id, String text) {
        ((TextView) AppDriver.view(a, id)).setText(text);
    }

    /**
     * Drops the five-character "gson:" prefix, so "gson:{...}" becomes "{...}". The list is in
     * logging order.
     */
    private static List<String> posted() {
        return ShadowLog.getLogsForTag("pipa").stream().filter(l -> l.msg.startsWith("gson:"))
                .map(l -> l.msg.substring(5)).collect(Collectors.toList());
    }

    /** The next login callback the page loads, as {funcName, status, params}. */
    private JSONObject awaitCallback() throws Exception {
        // Waits for at least one callback past those already seen, then takes the newest. Any
        // skipped ones are counted as consumed too.
        assertTrue(mDriver.await(() -> posted().size() > mSeen));
        List<String> posted = posted();
        mSeen = posted.size();
        String json = posted.get(mSeen - 1);
        // The page must have loaded this same JSON wrapped as CALLBACK + json + ");", which ties
        // the log line to what the page actually got.
        assertEquals(CALLBACK + json + ");", AppDriver.page(mMain));
        JSONObject cb = new JSONObject(json);
        assertEquals("login", cb.getString("funcName"));
        return cb;
    }

    private boolean toast(String text) {
        // String.valueOf turns "no toast yet" into the text "null" instead of a
        // NullPointerException, so the wait simply keeps failing.
        return mDriver.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private MobileRegistActivity openMobile() {
        return tapTo(openIndex(), "ln4_index_regist_btn", MobileRegistActivity.class);
    }

    private MobileRegistActivity mobileWithCode(String mobile) {
        MobileRegistActivity reg = openMobile();
        type(reg, "ln4_mobile_regist_accout_edt", mobile);
        AppDriver.view(reg, "ln4_mobile_regist_code_btn").performClick();
        // The code button turns disabled once the countdown starts, so this marks the SMS request
        // as accepted.
        assertTrue(mDriver.await(() -> !AppDriver.view(reg, "ln4_mobile_regist_code_btn").isEnabled()));
        return reg;
    }

    private AccountRegistActivity submitAccount(MobileRegistActivity reg, String account) {
        AccountRegistActivity acc = tapTo(reg, "ln4_mobile_regist_account_regist_txt", AccountRegistActivity.class);
        // Going to account registration closes the mobile screen.
        assertTrue(reg.isFinishing());
        type(acc, "ln4_account_regist_account_edt", account);
        type(acc, "ln4_account_regist_psw_edt", "secret7");
        AppDriver.view(acc, "ln4_account_regist_submit_btn").performClick();
        return acc;
    }

    /**
     * A successful login's params are, in order, the user id, the server's openId for the account,
     * and the session id.
     */
    private void assertIds(JSONObject cb, String account) throws Exception {
        assertEquals(0, cb.getInt("status"));
        assertEquals(ValroVanContext.user.getUserId(), cb.getJSONArray("params").getString(0));
        assertEquals(server().openId(account), cb.getJSONArray("params").getString(1));
        assertEquals(ValroVanContext.user.getSessionId(), cb.getJSONArray("params").getString(2));
    }

    @Test
    public void registerByMobileFromIndexReachesThePageCallback() throws Exception {
        startGame();
        // The count is read before, because registration is reported at submit time, before the
        // agreement is answered.
        int registers = GameReportHelper.registerCount();
        MobileRegistActivity reg = mobileWithCode("13900000301");
        NoticeDialogActivity notice = tapTo(reg, "ln4_mobile_regist_protocal_txt", NoticeDialogActivity.class);
        // The protocol link opens a notice screen whose web view loads the protocol URL from the
        // init result.
        assertEquals(ValroVanContext.initResultBean.protocalUrl,
                shadowOf((WebView) AppDriver.view(notice, "ln_notice_content_web")).getLastLoadedUrl());
        tapTo(notice, "ln_notice_close_btn", MobileRegistActivity.class);

        // Uses the code the server actually sent to this number.
        type(reg, "ln4_mobile_regist_code_edt", server().lastSmsCode("13900000301"));
        type(reg, "ln4_mobile_regist_psw_edt", "secret7");
        ((CheckBox) AppDriver.view(reg, "ln4_mobile_regist_protocal_chk")).setChecked(true);
        ProtocalDialogActivity dialog = tapTo(reg, "ln4_mobile_regist_submit_btn", ProtocalDialogActivity.class);
        assertEquals(registers + 1, GameReportHelper.registerCount());
        AppDriver.view(dialog, "ln4_protocal_agree").performClick();

        assertIds(awaitCallback(), "13900000301");
        assertTrue(reg.isFinishing());
        // Once the login is done, the game's activity is back on top.
        assertEquals(mMain, mDriver.top());
    }

    @Test
    public void guestLoginFromIndexReachesThePageCallback() throws Exception {
        MdidSdkHelper.setTestOaid("OAID-h3-guest");
        startGame();
        IndexActivity index = openIndex();
        ProtocalDialogActivity dialog = tapTo(index, "ln4_index_guest_btn", ProtocalDialogActivity.class);
        AppDriver.view(dialog, "ln4_protocal_agree").performClick();
        JSONObject cb = awaitCallback();
        String account = server().accountOf(cb.getJSONArray("params").getString(1));
        // Guest accounts are named with the prefix "guest".
        assertTrue(account.startsWith("guest"));
        assertIds(cb, account);
        assertTrue(index.isFinishing());
    }

    @Test
    public void guestEntriesHiddenWhenInitDisablesGuests() throws Exception {
        // Turning off the first flag (guest login) hides the guest entries on both the index and
        // the mobile screen.
        server().setInitFlags(false, true, true);
        startGame();
        IndexActivity index = openIndex();
        assertEquals(View.GONE, AppDriver.view(index, "ln4_index_guest_btn").getVisibility());
        MobileRegistActivity reg = tapTo(index, "ln4_index_regist_btn", MobileRegistActivity.class);
        assertEquals(View.GONE, AppDriver.view(reg, "ln4_mobile_regist_guest_txt").getVisibility());
    }

    @Test
    public void accountRegistrationLogsInWithTheNewAccount() throws Exception {
        startGame();
        AccountRegistActivity acc = submitAccount(openMobile(), "h3_player");
        // With the default flags the agreement dialog appears after account registration. It is
        // fetched through the driver because it is not a tapTo result.
        assertTrue(mDriver.await(() -> mDriver.top(ProtocalDialogActivity.class) != null));
        AppDriver.view(mDriver.top(), "ln4_protocal_agree").performClick();
        assertIds(awaitCallback(), "h3_player");
        assertTrue(acc.isFinishing());
    }

    @Test
    public void serverRefusalsShowTheScreensMessage() throws Exception {
        // The third flag off means the logins below skip the agreement dialog.
        server().setInitFlags(true, true, false);
        MdidSdkHelper.setTestOaid("");
        startGame();
        MobileRegistActivity reg = mobileWithCode("13900000302");
        String code = server().lastSmsCode("13900000302");
        // Picks a code sure to differ from the real one: if the server sent "000000", it types
        // "111111", otherwise "000000".
        type(reg, "ln4_mobile_regist_code_edt", code.equals("000000") ? "111111" : "000000");
        type(reg, "ln4_mobile_regist_psw_edt", "secret7");
        ((CheckBox) AppDriver.view(reg, "ln4_mobile_regist_protocal_chk")).setChecked(true);
        AppDriver.view(reg, "ln4_mobile_regist_submit_btn").performClick();
        assertTrue(toast("验证码错误"));
        assertEquals(reg, mDriver.top());
        // A refused registration posts no callback and leaves the mobile screen in place.
        assertEquals(0, posted().size());

        // With is_barrage off the login needs no agreement; the second registration is refused.
        submitAccount(reg, "h3_taken");
        assertIds(awaitCallback(), "h3_taken");
        // Same account name a second time: the server refuses it, the account screen stays, and no
        // new callback is posted.
        AccountRegistActivity again = submitAccount(openMobile(), "h3_taken");
        assertTrue(toast("账号已存在"));
        assertEquals(again, mDriver.top());
        assertEquals(mSeen, posted().size());
        // Back from account registration leads to the index screen.
        again.onBackPressed();
        assertTrue(mDriver.await(() -> mDriver.top(IndexActivity.class) != null));

        // Without an OAID the server can't tell the device.
        AppDriver.view(mDriver.top(), "ln4_index_guest_btn").performClick();
        assertTrue(toast("无法获取设备号"));
    }

    @Test
    public void mobileScreenChecksInputBeforeAskingTheServer() throws Exception {
        startGame();
        MobileRegistActivity reg = openMobile();
        // Ten digits, one short of a valid number, so the screen refuses it itself.
        type(reg, "ln4_mobile_regist_accout_edt", "1390000030");
        AppDriver.view(reg, "ln4_mobile_regist_code_btn").performClick();
        assertTrue(toast("请输入正确的手机号"));
        mDriver.settle();
        // No SMS was asked for that number, and the code button is still enabled.
        assertNull(server().lastSmsCode("1390000030"));
        assertTrue(AppDriver.view(reg, "ln4_mobile_regist_code_btn").isEnabled());
        type(reg, "ln4_mobile_regist_code_edt", "123456");
        type(reg, "ln4_mobile_regist_psw_edt", "secret7");
        // The protocol box is left unchecked, so submit is stopped with the agreement toast even
        // with the other fields filled.
        AppDriver.view(reg, "ln4_mobile_regist_submit_btn").performClick();
        assertTrue(toast("请先同意用户协议"));
    }

    @Test
    public void agreementIsSavedOncePerAccountAndDecliningFailsTheLogin() throws Exception {
        MdidSdkHelper.setTestOaid("OAID-h3-agree");
        startGame();
        IndexActivity index = openIndex();
        // Both declining routes are tried: the back key and the cancel button.
        for (String answer : new String[]{"back", "ln4_protocal_cancel"}) {
            ProtocalDialogActivity dialog = tapTo(index, "ln4_index_guest_btn", ProtocalDialogActivity.class);
            if (answer.equals("back")) {
                dialog.onBackPressed();
            } else {
                AppDriver.view(dialog, answer).performClick();
            }
            JSONObject cb = awaitCallback();
            // Declining fails the login with -3 and "用户拒绝协议". No user is kept, and the index
            // screen stays for another try.
            assertEquals(-3, cb.getInt("status"));
            assertEquals("用户拒绝协议", cb.getJSONArray("params").getString(0));
            assertNull(ValroVanContext.user);
            assertEquals(index, mDriver.top());
        }
        ProtocalDialogActivity dialog = tapTo(index, "ln4_index_guest_btn", ProtocalDialogActivity.class);
        AppDriver.view(dialog, "ln4_protocal_agree").performClick();
        assertEquals(0, awaitCallback().getInt("status"));

        // A second login of the same guest skips the dialog, because agreement is saved per
        // account once given.
        AppDriver.view(openIndex(), "ln4_index_guest_btn").performClick();
        assertEquals(0, awaitCallback().getInt("status"));
        assertNull(mDriver.top(ProtocalDialogActivity.class));
    }

    @Test
    public void smsCountDownResumesOnANewScreen() throws Exception {
        startGame();
        MobileRegistActivity reg = mobileWithCode("13900000303");
        // One second after the code request the button reads "  59s  ", with two spaces on each
        // side.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("  59s  ", ((Button) AppDriver.view(reg, "ln4_mobile_regist_code_btn")).getText().toString());

        IndexActivity index = tapTo(reg, "ln4_mobile_regist_back_ibtn", IndexActivity.class);
        MobileRegistActivity again = tapTo(index, "ln4_index_regist_btn", MobileRegistActivity.class);
        Button codeBtn = (Button) AppDriver.view(again, "ln4_mobile_regist_code_btn");
        // A new mobile screen shows the countdown already running, so its state outlives the
        // screen that started it.
        assertEquals("  59s  ", codeBtn.getText().toString());
        assertFalse(codeBtn.isEnabled());
        // 1 + 29 seconds gives "  30s  ". After 30 more seconds (60 in all), the button is back to
        // "获取验证码" and enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals("  30s  ", codeBtn.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("获取验证码", codeBtn.getText().toString());
        assertTrue(codeBtn.isEnabled());
    }

    @Test
    public void loginBeforeInitFailsOnThePage() throws Exception {
        // With the server stopped, init fails and the error dialog titled "出错了" appears.
        server().stop();
        try {
            mMain = mDriver.launch(MainActivity.class, new Intent());
            assertTrue(mDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "出错了".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
            AppDriver.pageJs(mMain).login();
            JSONObject cb = awaitCallback();
            // Login before a successful init answers -2 and "未初始化", and no login screen opens.
            assertEquals(-2, cb.getInt("status"));
            assertEquals("未初始化", cb.getJSONArray("params").getString(0));
            assertEquals(mMain, mDriver.top());
        } finally {
            // Restarts the server even if an assertion failed, since later tests share it.
            server().start();
        }
    }

    @Test
    public void repackagedBuildTakesTheFusionIdsOthersTheLoginIds() throws Exception {
        server().setInitFlags(true, true, false);
        MdidSdkHelper.setTestOaid("OAID-h3-fusion");
        // Cleared first, so the null read after the plain login proves that path leaves the AppLog
        // id alone.
        AppLog.setUserUniqueID(null);
        startGame();
        AppDriver.view(openIndex(), "ln4_index_guest_btn").performClick();
        JSONObject plain = awaitCallback();
        String account = server().accountOf(plain.getJSONArray("params").getString(1));
        assertIds(plain, account);
        assertNull(AppLog.getUserUniqueID());

        // Turns on the repackaged path through SdkAgent's static flag. It is not switched back off
        // in this test.
        AppDriver.setStatic(SdkAgent.class, "sRepackage", true);
        AppDriver.view(openIndex(), "ln4_index_guest_btn").performClick();
        JSONObject fusion = awaitCallback();
        String openId = server().openId(account);
        assertEquals(0, fusion.getInt("status"));
        // In the repackaged build, user id and session id come back prefixed with "F". The openId
        // is unchanged, and it also becomes AppLog's user unique id.
        assertEquals("F" + ValroVanContext.user.getUserId(), fusion.getJSONArray("params").getString(0));
        assertEquals(openId, fusion.getJSONArray("params").getString(1));
        assertEquals("F" + ValroVanContext.user.getSessionId(), fusion.getJSONArray("params").getString(2));
        assertEquals(openId, AppLog.getUserUniqueID());
    }
}
