package com.galsavel.gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;
import com.galsavel.gameapp.ui.activity.launcher.WelcomeActivity;

import app.util2.AuthUtils;
import app.util2.DatabaseHolder;
import model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;

import standin.backend.BackendServer;

/** What the job tests share: a fresh backend stand-in, the main looper run while the app waits on it, screens. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void freshBackend() throws Exception {
        backend = Backend.fresh();
        // The app keeps its database settings in statics: start each test logged out.
        DatabaseHolder.getDatabase().delete(UserInfo.class);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(WelcomeActivity.REQUIRED_PERMISSIONS);
    }

    /** The program's start as Android runs it: the launcher's WelcomeActivity, its splash, then MainActivity. */
    protected static MainActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = open(WelcomeActivity.class, launch);
        advance(200);
        return follow(welcome, MainActivity.class);
    }

    /** Logs in through the app's own account-login screen, as a user does, and returns to the caller. */
    protected static void login(String account, String password) {
        LoginAccountActivity page = open(LoginAccountActivity.class);
        page.etInputPhone.setText(account);
        page.etInputPassword.setText(password);
        page.tvLogin.performClick();
        waitUntil("the login of " + account, () -> AuthUtils.getUser() != null);
    }

    /** Runs the main looper (answers from the stand-in arrive there) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's clock run on, so its delayed messages (timers, countdowns) fire. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Starts an activity as Android does, up to resumed and visible. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Follows the activity that `from` started last, as Android would, and checks its class. */
    protected static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return open(type, next);
    }

    /** The texts of the visible TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String screenText(Activity activity) {
        return String.join("\n", texts(activity.getWindow().getDecorView()));
    }
}
