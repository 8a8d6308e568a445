/*
 * Tests the real-name certification step of login from end to end. loginToCert has the shared
 * SdkServer mark the login as due for certification, loads the game page, calls login() on its
 * valrovanJS object, taps the guest button and waits for the expected certification screen. The
 * tests then fill in the form, press back and answer the dialog, or call the web screen's
 * setCertType. They check the javascript: callback the page receives, ValroVanContext's user and
 * certResult, and the status the server recorded. A random OAID per run gives each test a new
 * guest.
 */
package com.milarel.mjsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.valrovan.h5frame.MainActivity;
import com.valrovan.official.activity.CertActivity;
import com.valrovan.official.activity.CertWebviewActivity;
import com.valrovan.official.activity.IndexActivity;
import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.common.WebViewJS;
import com.valrovan.official.vo.UserBean;
import com.valrovan.stub.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Properties;
import java.util.UUID;

/** Real-name certification at login, from the page's login() to its callback. */
@RunWith(RobolectricTestRunner.class)
public class CertTest {

    private static final String GAME_URL = "https://game.example/h5plat/play/package_code/P0008065";
    /**
     * 18 characters; used where certification must succeed.
     */
    private static final String ADULT_ID = "110101199001011234";
    private final AppDriver mDriver = new AppDriver();
    private MainActivity mMain;
    /**
     * The user held when the certification screen opened; success checks expect this very object
     * to remain in ValroVanContext.
     */
    private UserBean mUser;

    /** The game page logs in as a new guest that the server says is due for certification. */
    private <T extends Activity> T loginToCert(Class<T> screen, boolean force, String url) throws Exception {
        SdkServer server = AppDriver.server();
        // force decides whether the screen may be left; a non-empty url brings up
        // CertWebviewActivity, an empty one CertActivity.
        server.setCertAtLogin(true, force, url);
        server.setInitFlags(true, false, false); // guest button on, no agreement dialog
        MdidSdkHelper.setTestOaid("OAID-" + UUID.randomUUID());
        mMain = mDriver.launch(MainActivity.class, new Intent());
        assertTrue(mDriver.await(() -> GAME_URL.equals(AppDriver.page(mMain))));
        AppDriver.pageJs(mMain).login();
        assertTrue(mDriver.await(() -> mDriver.top(IndexActivity.class) != null));
        AppDriver.view(mDriver.top(IndexActivity.class), "ln4_index_guest_btn").performClick();
        assertTrue(mDriver.await(() -> mDriver.top(screen) != null));
        mUser = ValroVanContext.user;
        // time 1 and the force flag show that the server's answer reached certResult before the
        // screen opened.
        assertEquals(1, ValroVanContext.certResult.getTime());
        assertEquals(force, ValroVanContext.certResult.isForce());
        return mDriver.top(screen);
    }

    /**
     * An empty string leaves its field empty; the submit button is pressed every time.
     */
    private void fill(Activity cert, String name, String mobile, String idNo) {
        ((EditText) AppDriver.view(cert, "ln4_cert_name_edt")).setText(name);
        ((EditText) AppDriver.view(cert, "ln4_cert_mobile_edt")).setText(mobile);
        ((EditText) AppDriver.view(cert, "ln4_cert_num_edt")).setText(idNo);
        AppDriver.view(cert, "ln4_cert_submit_btn").performClick();
    }

    /**
     * Waits for the last loaded URL to become a javascript: call, then compares the whole text.
     * Each param is quoted and joined with commas, e.g. status 0 with three ids gives
     * "status":0,"params":["a","b","c"].
     */
    private void assertPageLogin(int status, String... params) {
        assertTrue(mDriver.await(() -> AppDriver.page(mMain).startsWith("javascript:")));
        StringBuilder json = new StringBuilder();
        for (String p : params) {
            json.append(json.length() == 0 ? "" : ",").append('"').append(p).append('"');
        }
        assertEquals("javascript:valrovanH5Sdk.callback({\"funcName\":\"login\",\"status\":" + status
                + ",\"params\":[" + json + "]});", AppDriver.page(mMain));
    }

    private void assertLoginSucceeded() {
        // Status 0 with user id, open id and session id, in that order.
        assertPageLogin(0, mUser.getUserId(), mUser.getOpenId(), mUser.getSessionId());
        assertSame(mUser, ValroVanContext.user);
    }

    /**
     * The system back key on a screen above another: Android 12+ closes it through finishAfterTransition(),
     * which calls the screen's finish() (Robolectric's onBackPressed would skip that override).
     */
    private static void back(Activity a) {
        a.finishAfterTransition();
    }

    /**
     * Looks up a string resource by name, so the checks follow the app's own text.
     */
    private static String text(Activity a, String name) {
        return a.getString(a.getResources().getIdentifier(name, "string", a.getPackageName()));
    }

    @Test
    public void adultCertifiesOnTheFormAndThePageGetsTheLogin() throws Exception {
        CertActivity cert = loginToCert(CertActivity.class, false, "");
        // Without force the form shows its back button.
        assertEquals(View.VISIBLE, AppDriver.view(cert, "ln4_cert_back_ibtn").getVisibility());
        fill(cert, "张三", "13800138000", ADULT_ID);
        assertLoginSucceeded();
        assertTrue(cert.isFinishing());
        // Status 2 on the server and in force_cert_status after an adult submits, and time is back
        // to 0.
        assertEquals(2, AppDriver.server().certStatus(mUser.getOpenId()));
        assertEquals(2, ValroVanContext.certResult.getForce_cert_status());
        assertEquals(0, ValroVanContext.certResult.getTime());
    }

    @Test
    public void minorIsRefusedOnlineWithTheServersMessage() throws Exception {
        CertActivity cert = loginToCert(CertActivity.class, false, "");
        // yyyyMMdd for the day ten years ago. Put between a six-digit prefix and four more
        // characters it gives 6 + 8 + 4 = 18 characters, the same length as ADULT_ID.
        String birth = LocalDate.now().minusYears(10).format(DateTimeFormatter.BASIC_ISO_DATE);
        fill(cert, "李四", "13800138001", "110101" + birth + "0021");
        // Status -4 with the server's message; the user is cleared, and status 1 is recorded on
        // both sides.
        assertPageLogin(-4, "根据国家规定，未成年人当前时段不可登录游戏");
        assertTrue(cert.isFinishing());
        assertNull(ValroVanContext.user);
        assertEquals(1, AppDriver.server().certStatus(mUser.getOpenId()));
        assertEquals(1, ValroVanContext.certResult.getForce_cert_status());
    }

    @Test
    public void backWithoutForceClosesTheFormAndTheLoginGoesOn() throws Exception {
        CertActivity cert = loginToCert(CertActivity.class, false, "");
        // Leaving an unforced form still completes the login, and the server's status stays 0.
        AppDriver.view(cert, "ln4_cert_back_ibtn").performClick();
        assertLoginSucceeded();
        assertTrue(cert.isFinishing());
        assertEquals(0, AppDriver.server().certStatus(mUser.getOpenId()));
    }

    @Test
    public void forcedFormAsksOnBackYesStaysNoFailsTheLogin() throws Exception {
        CertActivity cert = loginToCert(CertActivity.class, true, "");
        // Forced: the back button is hidden, so only the system back can leave, and it asks first.
        assertEquals(View.GONE, AppDriver.view(cert, "ln4_cert_back_ibtn").getVisibility());
        back(cert);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(cert, "ln4_cert_title"), shadowOf(dialog).getTitle().toString());
        assertEquals(text(cert, "ln4_cert_warning_login"), shadowOf(dialog).getMessage().toString());
        // The positive button means stay: the dialog closes, the form remains, and no callback
        // reaches the page, whose last URL is still the game URL.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        mDriver.settle();
        assertFalse(dialog.isShowing());
        assertFalse(cert.isFinishing());
        assertEquals(GAME_URL, AppDriver.page(mMain));

        back(cert);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button carries the ln4_cert_no text and fails the login with status -4.
        assertEquals(text(cert, "ln4_cert_no"), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertPageLogin(-4, "实名认证未完成");
        assertTrue(cert.isFinishing());
        assertNull(ValroVanContext.user);
    }

    @Test
    public void webScreenLoadsTheUrlAndThePagesSetCertTypeZeroEndsTheForcedLogin() throws Exception {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/ln_config.properties")) {
            config.load(in);
        }
        // Built from ln_host in the same config that server() reads, so the screen's loaded URL
        // can be compared exactly.
        String url = config.getProperty("ln_host") + "cert.html";
        CertWebviewActivity cert = loginToCert(CertWebviewActivity.class, true, url);
        WebView web = (WebView) AppDriver.view(cert, "ln4_webview_web");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(text(cert, "ln4_cert_title"), ((TextView) AppDriver.view(cert, "ln4_webview_title")).getText().toString());
        WebViewJS.Cert page = (WebViewJS.Cert) shadowOf(web).getJavascriptInterface("valrovanCert");
        // The activity itself is the object registered as valrovanCert.
        assertSame(cert, page);

        page.setCertType(1); // not done: the screen stays, and back asks as the form does
        mDriver.settle();
        assertFalse(cert.isFinishing());
        AppDriver.view(cert, "ln4_webview_back_ibtn").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(cert, "ln4_cert_warning_login"), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(cert.isFinishing());

        Thread js = new Thread(() -> page.setCertType(0)); // the page calls in off the main thread
        js.start();
        // join only waits for the call to return; the callback reaches the page through
        // main-thread work that assertPageLogin's await runs.
        js.join();
        assertLoginSucceeded();
        assertTrue(cert.isFinishing());
        assertEquals(0, ValroVanContext.certResult.getTime());
    }

    @Test
    public void incompleteOrMalformedInputIsToldAndTheFormStays() throws Exception {
        CertActivity cert = loginToCert(CertActivity.class, false, "");
        // With the mobile number empty, a toast is shown at once and nothing is submitted.
        fill(cert, "张三", "", ADULT_ID);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // 14 characters instead of 18; this message appears only after background work, hence
        // await.
        fill(cert, "张三", "13800138000", "11010119900101");
        assertTrue(mDriver.await(() -> "证件号码格式错误".equals(ShadowToast.getTextOfLatestToast())));
        // Two toasts in all, one per submit.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(cert.isFinishing());
        assertEquals(GAME_URL, AppDriver.page(mMain));
        // Status still 0: neither submit certified the user.
        assertEquals(0, AppDriver.server().certStatus(mUser.getOpenId()));
    }
}
