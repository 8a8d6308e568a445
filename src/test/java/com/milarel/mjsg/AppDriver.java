/*
 * Runs app activities under Robolectric the way the system would. launch builds an activity, sets
 * it up and pushes its controller on stack. follow idles the main looper and launches each
 * activity the app asked to start, and await and settle repeat follow while background threads
 * post their results. Activities that are finishing are taken off stack and destroyed, so top() is
 * the newest live one, while implicit intents are collected in outside. One SdkServer lives in a
 * static field shared by all instances, and each constructor resets the SDK's statics and that
 * server's settings, as a new process would find them.
 */
package com.milarel.mjsg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.valrovan.h5frame.logic.SdkApiAdapter;
import com.valrovan.h5frame.reactive.RxUtil;
import com.valrovan.h5frame.reactive.WebViewJavaScriptFunctionImpl;
import com.valrovan.h5frame.view.X5WebView;
import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.contract.impl.MobileRegistPresenter;
import com.valrovan.official.open.Api;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.CertResult;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.open.ValroVanSdk;
import com.valrovan.sdk.util.NicePermissionUtils;
import com.valrovan.stub.server.SdkServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/** Test helper: runs the app as Android would, following started activities, against the server stand-in. */
public class AppDriver {

    /**
     * Created lazily by server() and shared by every instance and test; AppConsole swaps it
     * through setStatic.
     */
    private static SdkServer sServer;
    /**
     * Oldest first; top() searches from the end.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (a browser, the system settings): not started here. */
    public final List<Intent> outside = new ArrayList<>();

    /**
     * synchronized, so concurrent first calls create only one server. The config path is relative
     * to the working directory. After the first call the same object is returned whether it is
     * running or not, and callers stop and start it themselves.
     */
    public static synchronized SdkServer server() throws Exception {
        if (sServer == null) {
            Properties config = new Properties();
            try (InputStream in = new FileInputStream("src/main/assets/ln_config.properties")) {
                config.load(in);
            }
            sServer = new SdkServer(config);
            sServer.start();
        }
        return sServer;
    }

    /**
     * A fresh start of the app's process: the SDK's singletons and contexts as a new process has them
     * (Robolectric keeps static fields between tests), and the server stand-in at its defaults.
     */
    public AppDriver() {
        // Each listed class must declare a static field named sInstance; getDeclaredField throws
        // otherwise, and that surfaces as an IllegalStateException.
        try {
            for (Class<?> c : new Class<?>[]{ValroVanSdk.class, Api.class, SdkApiAdapter.class, RxUtil.class,
                    NicePermissionUtils.class}) {
                setStatic(c, "sInstance", null);
            }
            setStatic(CallbackHelper.class, "sOnUserListener", null);
            setStatic(CallbackHelper.class, "sOnRegisterListener", null);
            setStatic(CallbackHandler.class, "sOnUserListener", null);
            // Clears the SMS countdown end time left by an earlier test.
            setStatic(MobileRegistPresenter.class, "sSmsCountDownEnd", 0L);
            ValroVanContext.user = null;
            ValroVanContext.appInfo = null;
            // certResult and initResultBean get new default objects rather than null.
            ValroVanContext.certResult = new CertResult();
            ValroVanContext.initResultBean = new ValroVanContext.InitResultBean();
            ValroVanContext.setInitSucc(false);
            MdidSdkHelper.setTestOaid(null);
            // Only the first instance starts the server; later ones just reset it: not paid, no
            // certification at login, and all three init flags true.
            SdkServer server = server();
            server.setPaid(false);
            server.setCertAtLogin(false, false, "");
            server.setInitFlags(true, true, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredField finds only fields declared on c itself, not inherited ones; setAccessible
     * lets private fields be written, and the null target means the field must be static.
     */
    public static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so it is on screen
        // when returned; the controller is kept so remove can later pause, stop and destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        return controller.get();
    }

    /** Idles the main looper and starts every activity that was asked for, until nothing is left. */
    @SuppressWarnings("unchecked")
    public void follow() {
        Application app = RuntimeEnvironment.getApplication();
        // At most 20 rounds, so an app that keeps starting activities cannot loop forever; if the
        // limit is reached the method returns without removing finishing activities.
        for (int i = 0; i < 20; i++) {
            // Runs everything posted to the main thread so far, which may itself start activities.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // Finishing activities are removed only once no start is pending. The loop walks
                // the list from activities(), not stack itself, so remove can change stack
                // meanwhile.
                for (Activity a : activities()) {
                    if (a.isFinishing()) {
                        remove(a);
                    }
                }
                return;
            }
            // An intent without a component is meant for another app, for example an ACTION_VIEW
            // for a link, and goes to outside. Robolectric's recorded permission request is
            // dropped instead.
            if (next.getComponent() == null) {
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    outside.add(next);
                }
                // A skipped intent still uses up one of the 20 rounds.
                continue;
            }
            try {
                // The class comes from the component name, and the intent itself is passed on so
                // the new activity sees its extras.
                launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits (bounded) for background work that posts to the main thread, following activities meanwhile. */
    public boolean await(BooleanSupplier done) {
        // Wall-clock limit of 8000 ms with a 20 ms pause between rounds. The condition is checked
        // after each follow, so it returns true as soon as it holds, and false on timeout or
        // interrupt.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            follow();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Lets background work run for a while, for steps that have no single thing to wait for. */
    public void settle() {
        // 15 rounds with 30 ms pauses, about 450 ms plus the work; the last follow handles
        // anything posted during the final pause.
        for (int i = 0; i < 15; i++) {
            follow();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
        follow();
    }

    /**
     * A new list on each call, in stack order.
     */
    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            list.add(c.get());
        }
        return list;
    }

    /**
     * Finishing activities can still sit on stack until the next follow, so they are skipped here;
     * null when nothing is launched or everything is finishing.
     */
    public Activity top() {
        List<Activity> list = activities();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isFinishing()) {
                return list.get(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity a = top();
        // Null when the top activity is of another class, even if an instance of cls lies deeper
        // in the stack.
        return cls.isInstance(a) ? (T) a : null;
    }

    /**
     * Matches by identity. The controller is taken off stack before the lifecycle calls, so the
     * activity leaves the stack even if one of them throws.
     */
    private void remove(Activity a) {
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get() == a) {
                ActivityController<? extends Activity> c = stack.remove(i);
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // already past that state
                }
                return;
            }
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, and then no view is found.
     */
    public static View view(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return a.findViewById(id);
    }

    /** The game page's web view in MainActivity (its content view). */
    public static X5WebView webView(Activity main) {
        // The cast fails if the first child of the content frame is not an X5WebView.
        ViewGroup content = main.findViewById(android.R.id.content);
        return (X5WebView) content.getChildAt(0);
    }

    /** The last URL the game page loaded: the game URL, or a javascript: callback. */
    public static String page(Activity main) {
        // getView() gives the view underneath, cast to the platform WebView so Robolectric's
        // shadow can report its last loaded URL.
        return shadowOf((WebView) webView(main).getView()).getLastLoadedUrl();
    }

    /** The object the page reaches as valrovanJS. */
    public static WebViewJavaScriptFunctionImpl pageJs(Activity main) {
        // Tests call methods on the returned object the way the page's script would.
        return (WebViewJavaScriptFunctionImpl) shadowOf((WebView) webView(main).getView()).getJavascriptInterface("valrovanJS");
    }
}
