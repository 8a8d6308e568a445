/*
 * Tests the app's start-up and the SDK's init: the splash's permission request and what follows a
 * grant or a denial, the game page loading and its link handling, AppLog's ids, init retries when
 * the server refuses, init's handling of repeated and failed calls, the stored OAID, and lifecycle
 * calls reaching Api only after init. Each test gets a new AppDriver, which resets the SDK's
 * statics and the shared SdkServer. Most checks wait through await for work finished on background
 * threads, and tests that stop the shared server start it again in finally so later tests find it
 * running.
 */
package com.milarel.mjsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.applog.AppLog;
import com.valrovan.activity.SplashActivity;
import com.valrovan.h5frame.H5FrameAplication;
import com.valrovan.h5frame.MainActivity;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.open.ValroVanSdk;
import com.valrovan.stub.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

/** The app starts, initialises the SDK through the whole chain and loads the game page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Compared with AppDriver.page to tell that the game page has loaded.
     */
    private static final String GAME_URL = "https://game.example/h5plat/play/package_code/P0008065";
    private final AppDriver mDriver = new AppDriver();

    /**
     * Checks the exact permissions and their order, then answers both with phoneResult. Only a
     * grant is also recorded in the shadow application, so the app's own permission checks agree
     * with the result array.
     */
    private SplashActivity launchSplash(int phoneResult) {
        SplashActivity splash = mDriver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked));
        if (phoneResult == PackageManager.PERMISSION_GRANTED) {
            shadowOf(splash.getApplication()).grantPermissions(asked);
        }
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{phoneResult, phoneResult});
        return splash;
    }

    @Test
    public void splashShowsImageThenOpensMainActivityOncePhonePermissionIsGranted() {
        SplashActivity splash = launchSplash(PackageManager.PERMISSION_GRANTED);
        assertNotNull(((ImageView) AppDriver.view(splash, "ln_splash_img")).getDrawable());
        // MainActivity appears only through follow, after the splash asked for it; by then the
        // splash is finishing.
        assertTrue(mDriver.await(() -> mDriver.top(MainActivity.class) != null));
        assertTrue(splash.isFinishing());
        MainActivity main = mDriver.top(MainActivity.class);
        assertTrue(mDriver.await(() -> GAME_URL.equals(AppDriver.page(main))));
    }

    @Test
    public void splashToldAndClosesWhenPhonePermissionIsDenied() throws Exception {
        SplashActivity splash = launchSplash(PackageManager.PERMISSION_DENIED);
        // Real time passes before follow runs what the splash posted; without a grant no splash
        // image is set.
        Thread.sleep(2300);
        mDriver.follow();
        assertNull(((ImageView) AppDriver.view(splash, "ln_splash_img")).getDrawable());
        assertNull(mDriver.top(MainActivity.class));
        assertEquals("请允许电话权限后重新打开游戏", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pageLinksToTheGameSiteStayOthersGoToTheBrowser() {
        // Launched directly, skipping the splash and its permission request.
        MainActivity main = mDriver.launch(MainActivity.class, new Intent());
        assertTrue(mDriver.await(() -> GAME_URL.equals(AppDriver.page(main))));
        WebView view = (WebView) AppDriver.webView(main).getView();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Called as the WebView would be for a link. A link off the game site leaves the page as
        // it was and sends a view intent, which follow puts in outside.
        client.shouldOverrideUrlLoading(view, "https://ads.example/win");
        mDriver.follow();
        assertEquals(GAME_URL, AppDriver.page(main));
        assertEquals(Intent.ACTION_VIEW, mDriver.outside.get(0).getAction());
        assertEquals("https://ads.example/win", mDriver.outside.get(0).getDataString());
        // A link on the game site is loaded in the same view at once, without a follow.
        client.shouldOverrideUrlLoading(view, "https://game.example/h5plat/play/next");
        assertEquals("https://game.example/h5plat/play/next", AppDriver.page(main));
    }

    @Test
    public void applicationStartsAppLogWithTheManifestIds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof H5FrameAplication);
        // Needs only the Application that Robolectric created from the manifest; no activity is
        // launched.
        assertEquals("175200", AppLog.getInitConfig().getAid());
        assertEquals("toutiao", AppLog.getInitConfig().getChannel());
    }

    @Test
    public void refusedInitIsRetriedThreeTimesThenTheRetryDialogStartsAgain() throws Exception {
        // The replacement server uses the same config except ln_appkey, so the app reaches it in
        // place of the shared one and init fails.
        SdkServer good = AppDriver.server();
        good.stop();
        Properties config = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/ln_config.properties")) {
            config.load(in);
        }
        config.setProperty("ln_appkey", "another_key");
        SdkServer wrongKey = new SdkServer(config);
        wrongKey.start();
        MainActivity main;
        try {
            main = mDriver.launch(MainActivity.class, new Intent());
            assertTrue(mDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "出错了".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        } finally {
            wrongKey.stop();
            good.start();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // One log line under tag pipa starting with "failed:" per failed attempt; exactly 3 before
        // the dialog.
        long retries = ShadowLog.getLogsForTag("pipa").stream().filter(l -> l.msg.startsWith("failed:")).count();
        assertEquals(3, retries);
        assertNull(AppDriver.page(main));
        // The negative button runs init again, and with the good server back the game page loads.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(mDriver.await(() -> GAME_URL.equals(AppDriver.page(main))));
    }

    /**
     * Counts callbacks, so a test can also show that a listener was never called.
     */
    private static class InitCount implements CallbackHandler.OnInitListener {
        int success;
        int failure;

        @Override
        public void onSuccess() {
            success++;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            failure++;
        }
    }

    @Test
    public void initDropsACallWhileOneRunsAndAnswersAtOnceAfterSuccess() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ValroVanSdk sdk = ValroVanSdk.getInstance(activity);
        InitCount first = new InitCount();
        InitCount second = new InitCount();
        // The second call comes while the first is still running; its listener must get no
        // callback at all, checked after the first succeeds.
        sdk.valroVanInit(activity, null, first);
        sdk.valroVanInit(activity, null, second);
        assertTrue(mDriver.await(() -> first.success == 1));
        assertEquals(0, second.success + second.failure);

        // With the server stopped, a call after success still reports success at once, asserted
        // with no await, so no request was needed.
        AppDriver.server().stop();
        try {
            InitCount later = new InitCount();
            sdk.valroVanInit(activity, null, later);
            assertEquals(1, later.success);
        } finally {
            startServerAgain();
        }
    }

    @Test
    public void initStartsOverAfterAFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ValroVanSdk sdk = ValroVanSdk.getInstance(activity);
        // Init fails against the stopped server; after the restart a new call must run again and
        // succeed rather than repeat the failure.
        AppDriver.server().stop();
        InitCount failed = new InitCount();
        try {
            sdk.valroVanInit(activity, null, failed);
            assertTrue(mDriver.await(() -> failed.failure == 1));
        } finally {
            startServerAgain();
        }
        InitCount again = new InitCount();
        sdk.valroVanInit(activity, null, again);
        assertTrue(mDriver.await(() -> again.success == 1));
    }

    private static void startServerAgain() {
        try {
            AppDriver.server().start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void oaidIsStoredOrEmptyWithoutSupport() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty OAID is stored as the empty string under ln_oaid; the null default would show a
        // key that was never written.
        MdidSdkHelper.setTestOaid("");
        ValroVanSdk.getInstance(activity);
        assertEquals("", activity.getSharedPreferences("oaid", Context.MODE_PRIVATE).getString("ln_oaid", null));

        // A new AppDriver clears ValroVanSdk's instance, so the next getInstance reads the OAID
        // again.
        new AppDriver();
        MdidSdkHelper.setTestOaid("OAID-7f3a");
        ValroVanSdk.getInstance(activity);
        assertEquals("OAID-7f3a", activity.getSharedPreferences("oaid", Context.MODE_PRIVATE).getString("ln_oaid", null));
    }

    @Test
    public void resumeAndPauseReachApiOnlyAfterInit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ValroVanSdk sdk = ValroVanSdk.getInstance(activity);
        InitCount init = new InitCount();
        sdk.valroVanInit(activity, null, init);
        // onStart and the first onResume arrive before init has finished. The log under
        // ValroVanApi must still show exactly one onStart, one onResume and one onPause, in that
        // order, though onResume is called twice.
        sdk.onStart(activity);
        sdk.onResume(activity);
        assertTrue(mDriver.await(() -> init.success == 1));
        sdk.onResume(activity);
        sdk.onPause(activity);
        assertEquals(Arrays.asList("onStart", "onResume", "onPause"),
                ShadowLog.getLogsForTag("ValroVanApi").stream().map(l -> l.msg).collect(java.util.stream.Collectors.toList()));
    }
}
