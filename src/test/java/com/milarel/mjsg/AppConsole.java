/*
 * Runs the app interactively under Robolectric. main passes its arguments through a system
 * property to a JUnit run of run(). run() replaces the shared SdkServer with one built from those
 * arguments, launches SplashActivity, grants every permission it asks for and waits for
 * MainActivity to load a page. After that it reads one command per line from standard input,
 * applies it to the top activity or to the page's JavaScript object, lets background work settle
 * through AppDriver, and reports what changed. The fields mShown, mPage, mToast and mDialog hold
 * what was last printed, so report prints only differences.
 */
package com.milarel.mjsg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovan.activity.SplashActivity;
import com.valrovan.h5frame.MainActivity;
import com.valrovan.stub.server.SdkServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * The program's start (README): the server stand-in, then the app launched from SplashActivity as
 * Android would, under Robolectric. It prints what the app shows, then takes the user's actions from
 * standard input, one a line (type "help").
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {

    /**
     * Built with each test instance, so the AppDriver constructor resets the SDK's static state
     * and the shared server before run starts.
     */
    private final AppDriver mDriver = new AppDriver();
    /**
     * Activity last printed as the screen; the screen command sets it to null, so the next report
     * prints the view tree again.
     */
    private Activity mShown;
    /**
     * URL last printed as the game page, compared by text.
     */
    private String mPage;
    /**
     * Toast text last printed, compared by reference.
     */
    private CharSequence mToast;
    /**
     * Dialog last printed, compared by reference, so each dialog is announced once.
     */
    private AlertDialog mDialog;

    /** args: the server stand-in's options (see SdkServer.fromArgs), e.g. --cert. */
    public static void main(String[] args) {
        // JUnitCore creates the test class itself, so the arguments cannot be handed to run
        // directly; they are joined with single spaces here and split again on runs of spaces in
        // run.
        System.setProperty("console.server", String.join(" ", args));
        Result result = JUnitCore.runClasses(AppConsole.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status is 0 only if run finished without throwing; exceptions from single commands
        // are caught and printed inside run, so they never fail the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The constructor has already started the default server from ln_config.properties. That
        // server is stopped so the one built from the arguments can take its place, and setStatic
        // makes AppDriver.server() return the new one from then on.
        AppDriver.server().stop();
        // With no arguments the property is empty, and "".split gives one empty string, so
        // fromArgs receives a single empty element.
        SdkServer server = SdkServer.fromArgs(System.getProperty("console.server", "").trim().split(" +"));
        server.start();
        AppDriver.setStatic(AppDriver.class, "sServer", server);
        // setup() inside launch runs the splash up to resumed, so its permission request has been
        // made by the time the next line reads it.
        SplashActivity splash = mDriver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        System.out.println("权限请求: " + String.join(", ", asked) + " -> 允许");
        // Marks the permissions granted in the shadow application, so later permission checks
        // agree with the result passed below.
        shadowOf(splash.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reports as granted.
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
        ImageView img = (ImageView) AppDriver.view(splash, "ln_splash_img");
        // Only a bitmap drawable's size is printed; with no image or another drawable type the
        // line is skipped.
        if (img.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable d = (BitmapDrawable) img.getDrawable();
            System.out.println("闪屏: splash.png " + d.getBitmap().getWidth() + "x" + d.getBitmap().getHeight());
        }
        // Waits, within AppDriver.await's time limit, for MainActivity to exist and for its web
        // view to have loaded a URL; the result is not checked, so the session starts after the
        // limit either way.
        mDriver.await(() -> main() != null && page() != null);
        report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.print("> ");
        System.out.flush();
        // readLine returns null at end of input, which ends the session the same way quit does.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) {
                break;
            }
            try {
                command(line);
            } catch (Exception e) {
                System.out.println("出错: " + e);
            }
            // Runs posted main-thread work and starts any activities the command asked for, so
            // report sees the result.
            mDriver.settle();
            report();
            System.out.print("> ");
            System.out.flush();
        }
        System.out.println();
    }

    private void command(String line) throws Exception {
        // Splits into at most three parts: command, id and the rest kept whole, so "type ID TEXT"
        // keeps the spaces inside TEXT.
        String[] w = line.split(" ", 3);
        Activity top = mDriver.top();
        switch (w[0]) {
            case "js": // js login() | js pay({...}) | js setRoleData({...}) | js logout()
                // For "js pay({...})": substring(3) drops "js ", name becomes "pay" and arg is the
                // text between the first "(" and the last ")". For "js login()" arg is empty.
                // Input without parentheses makes substring throw, and run prints that as an
                // error.
                String call = line.substring(3).trim();
                String name = call.substring(0, call.indexOf('('));
                String arg = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')).trim();
                Object js = AppDriver.pageJs(main());
                if (arg.isEmpty()) {
                    // With no argument the method taking no parameters is looked up by reflection;
                    // otherwise the one taking a single String, so the JSON goes in as raw text.
                    js.getClass().getMethod(name).invoke(js);
                } else {
                    Method m = js.getClass().getMethod(name, String.class);
                    m.invoke(js, arg);
                }
                break;
            case "tap":
                // ID is a resource entry name from the top activity, as report prints it; an
                // unknown name finds no view and the command fails with an exception.
                AppDriver.view(top, w[1]).performClick();
                break;
            case "type":
                ((TextView) AppDriver.view(top, w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "back": // as Android 12+ goes back on a screen above another (Robolectric's default skips finish())
                // getDeclaredMethod sees only an onBackPressed declared by the activity's own
                // class, not an inherited one; only such an override is called.
                try {
                    top.getClass().getDeclaredMethod("onBackPressed");
                    top.onBackPressed();
                } catch (NoSuchMethodException e) {
                    top.finishAfterTransition();
                }
                break;
            case "dialog": // dialog yes | dialog no
                // Always the latest dialog; any word other than yes presses the negative button,
                // and a missing word throws, which run prints.
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                dialog.getButton("yes".equals(w[1]) ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                break;
            case "screen":
                mShown = null;
                break;
            default:
                System.out.println("命令: js login() | js logout() | js pay(JSON) | js setRoleData(JSON) | "
                        + "tap ID | type ID TEXT | back | dialog yes|no | screen | quit");
        }
    }

    /**
     * Scans the whole stack, not just the top, so the page is still found while a login or
     * certification screen covers MainActivity; null before MainActivity is launched.
     */
    private MainActivity main() {
        for (Activity a : mDriver.activities()) {
            if (a instanceof MainActivity) {
                return (MainActivity) a;
            }
        }
        return null;
    }

    /**
     * Only valid while MainActivity is on the stack, because AppDriver.page reads that activity's
     * content view.
     */
    private String page() {
        return AppDriver.page(main());
    }

    /**
     * Prints the screen when the top activity changed, each intent in outside once, the page URL
     * when its text changed, and the latest toast and dialog when they are new objects.
     */
    private void report() {
        Activity top = mDriver.top();
        if (top != mShown) {
            mShown = top;
            System.out.println("画面: " + (top == null ? "(无)" : top.getClass().getSimpleName()));
            // MainActivity's content is a web view, so it is reported through the page URL rather
            // than its view tree.
            if (top != null && !(top instanceof MainActivity)) {
                print(top.getWindow().getDecorView(), "  ");
            }
        }
        for (Intent intent : mDriver.outside) {
            System.out.println("打开外部: " + intent);
        }
        // Cleared after printing, so each outside intent is shown once.
        mDriver.outside.clear();
        String page = page();
        if (page != null && !page.equals(mPage)) {
            mPage = page;
            System.out.println("游戏页: " + page);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && ShadowToast.getLatestToast() != null && toast != mToast) {
            mToast = toast;
            System.out.println("提示: " + toast);
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // isShowing keeps an already dismissed dialog from being printed.
        if (dialog != null && dialog != mDialog && dialog.isShowing()) {
            mDialog = dialog;
            ShadowAlertDialog d = shadowOf(dialog);
            System.out.println("对话框: " + d.getTitle() + " / " + d.getMessage());
        }
    }

    /**
     * Walks the tree depth first and skips an invisible view together with all its children;
     * indent is the same at every depth, so the listing is flat.
     */
    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids from the app's own resource package (0x7f prefix) are printed, which leaves out
        // framework containers such as android.R.id.content and views without ids.
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getResources().getResourceEntryName(v.getId())
                    + " (" + v.getClass().getSimpleName() + ")" + text + (v.isEnabled() ? "" : " [不可用]"));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent);
            }
        }
    }
}
