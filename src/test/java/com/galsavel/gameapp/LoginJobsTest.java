/*
 * Tests the ways into and out of an account: SMS code login, first-time password setting, password
 * login, registration, password reset, authorisation requested by another game through a deep
 * link, logout, and an expired session. loginScreen opens the code-login screen the way a guest
 * does, and typeCode requests a code and reads back the code the backend sent. broadcasts counts
 * login-state changes and answers to the game. installCaller and runningTask prepare the package
 * and activity managers before openDeepLink resolves the link. Outcomes are read from
 * AuthUtils.getUser, toasts, recorded broadcasts and whether screens finish.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;
import com.galsavel.gameapp.ui.activity.login.ForgetPasswordActivity;
import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerSetPassActivity;
import com.galsavel.gameapp.ui.activity.login.SDKLoginAuthorizationActivity;
import com.galsavel.gameapp.ui.activity.login.SetNewPasswordActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;
import com.galsavel.gameapp.ui.fragment.MineFragment2;
import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.AuthUtils;
import model.UserInfo;

/** Login, registration, passwords, the game SDK's authorisation, logging out. */
public class LoginJobsTest extends AppTest {
    /**
     * Broadcast action sent when the user logs in or out; tests count these.
     */
    static final String LOGIN_STATE = "com.galsavel.gameapp.LOGIN_STATE";
    /**
     * Package of the game that asks for authorisation and receives the answer.
     */
    static final String CALLER = "com.example.somegame";

    /** The code-login screen, opened from the mine tab's header as a logged-out user does. */
    static LoginVerActivity loginScreen() {
        // Starts the app and taps the mine tab's header, which opens code login for a guest.
        return openFromMineTab(startApp(), R.id.user_info_rl, LoginVerActivity.class);
    }

    /**
     * Collects every broadcast the application has sent so far with this action. Counts include
     * broadcasts from earlier steps of the same test, which is why logOut takes a count first.
     */
    static List<Intent> broadcasts(String action) {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                out.add(i);
            }
        }
        return out;
    }

    /** Asks for a code on the code-login screen and types it in as the user reads it. */
    void typeCode(LoginVerActivity page, String phone) {
        page.etInputPhone.setText(phone);
        page.tvGetCode.performClick();
        // Reads the code the backend sent to this number, as the user would read the SMS.
        page.etInputVerCode.setText(smsCodeSentTo(phone));
    }

    @Test
    public void smsCodeLogin() {
        MainActivity main = startApp();
        MineFragment2 mine = openMineTab(main);
        mine.user_info_rl.performClick();
        LoginVerActivity page = follow(main, LoginVerActivity.class);
        typeCode(page, "13800000001");
        advance(1000);
        // One second after requesting, the 60-second countdown shows 59s on the button.
        assertEquals("59s", page.tvGetCode.getText().toString());
        page.iVagreement.performClick();
        page.tvLogin.performClick();
        waitUntil("the login", () -> AuthUtils.getUser() != null);
        assertEquals("登录成功", latestToast());
        assertEquals("player01", AuthUtils.getUser().username);
        assertEquals(1, broadcasts(LOGIN_STATE).size());
        assertTrue(page.isFinishing());
        // onResume is called by hand so the mine tab re-reads the now logged-in user.
        mine.onResume();
        assertEquals("星辰旅人", mine.tvNickname.getText().toString());
        advance(60000);
        // After a full minute more, the countdown ends and the button's text goes back to asking
        // again.
        assertEquals("重新获取", page.tvGetCode.getText().toString());
    }

    @Test
    public void codeLoginChecksPhoneCodeAndAgreement() {
        LoginVerActivity page = loginScreen();
        page.etInputPhone.setText("1380000");
        page.tvGetCode.performClick();
        assertEquals(View.VISIBLE, page.tvTipsPhone.getVisibility());
        // A seven-digit number shows the phone tip, and no code is sent to it.
        assertNull(backend.lastSmsCode("1380000"));

        page.etInputPhone.setText("13800000001");
        page.etInputVerCode.setText("12");
        page.tvLogin.performClick();
        // A two-digit code shows the code tip before any request is made.
        assertEquals(View.VISIBLE, page.tvTipsCode.getVisibility());

        typeCode(page, "13800000001");
        sleepWallClock(1000);
        page.tvLogin.performClick();
        assertEquals("请先勾选协议", latestToast());

        page.iVagreement.performClick();
        String code = backend.lastSmsCode("13800000001");
        // Picks a code sure to differ from the one sent: 2222 if 1111 was sent, else 1111.
        page.etInputVerCode.setText(code.equals("1111") ? "2222" : "1111");
        sleepWallClock(1000);
        page.tvLogin.performClick();
        waitForToast("验证码错误或已过期");
        assertNull(AuthUtils.getUser());
        assertFalse(page.isFinishing());
    }

    @Test
    public void firstCodeLoginSetsAPassword() throws Exception {
        LoginVerActivity page = loginScreen();
        typeCode(page, "13900000009");
        page.iVagreement.performClick();
        page.tvLogin.performClick();
        // A number with no account is not logged in yet; it goes on to the set-password screen.
        waitForNextStart(page);
        LoginVerSetPassActivity setPass = follow(page, LoginVerSetPassActivity.class);
        assertNull(AuthUtils.getUser());

        setPass.et_setpassword.setText("123456");
        setPass.tvConfirm.performClick();
        advance(100);
        // A six-digit password is rejected by the format check, so no login happens.
        assertEquals("密码格式不正确~", latestToast());

        setPass.et_setpassword.setText("newpass123");
        setPass.tvConfirm.performClick();
        waitUntil("the login", () -> AuthUtils.getUser() != null);
        assertEquals("登录成功", latestToast());
        assertEquals("13900000009", AuthUtils.getUser().mobile);
        assertTrue(setPass.isFinishing());
        // Both the password screen and the code screen under it finish after the login.
        assertTrue(page.isFinishing());

        // The password now opens the account on the password screen.
        app.util2.DatabaseHolder.getDatabase().delete(UserInfo.class);
        login("13900000009", "newpass123");
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginVerActivity code = loginScreen();
        code.tvPasswordLogin.performClick();
        LoginAccountActivity page = follow(code, LoginAccountActivity.class);
        // Switching to password login finishes the code-login screen instead of stacking on it.
        assertTrue(code.isFinishing());
        page.etInputPhone.setText("player02");
        page.tvLogin.performClick();
        // A username with no password is refused locally with a toast.
        assertEquals("密码不能为空", latestToast());

        page.etInputPassword.setText("wrong999");
        page.tvLogin.performClick();
        waitForToast("账号或密码错误");
        assertNull(AuthUtils.getUser());

        page.etInputPassword.setText("abc123456");
        page.tvLogin.performClick();
        waitUntil("the login", () -> AuthUtils.getUser() != null);
        assertEquals("龙城战神", AuthUtils.getUser().nickname);
        assertTrue(page.isFinishing());
        // The LOGIN_STATE broadcast is sent once, for the successful attempt only.
        assertEquals(1, broadcasts(LOGIN_STATE).size());
    }

    @Test
    public void registerWithAGeneratedName() {
        LoginVerActivity code = loginScreen();
        code.tvAccountRegister.performClick();
        AccountRegisterActivity page = follow(code, AccountRegisterActivity.class);
        waitUntil("the generated name", () -> page.edtUser.getText().length() > 0);
        String name = page.edtUser.getText().toString();
        // The suggested name is yx followed by eight digits.
        assertTrue(name, name.matches("yx\\d{8}"));
        page.edtPwd.setText("game2024");
        page.edtRepwd.setText("game2025");
        page.tvToLogin.performClick();
        // Mismatched passwords are refused before the agreement is ticked.
        assertEquals("两次密码不一致", latestToast());

        page.edtRepwd.setText("game2024");
        page.checkBox.performClick();
        // Real time passes before the next tap.
        sleepWallClock(2100);
        page.tvToLogin.performClick();
        waitUntil("the new account", () -> AuthUtils.getUser() != null);
        assertEquals("注册成功", latestToast());
        assertEquals(name, AuthUtils.getUser().username);
        assertTrue(page.isFinishing());
        assertEquals(1, broadcasts(LOGIN_STATE).size());
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginVerActivity code = loginScreen();
        code.tvPasswordLogin.performClick();
        LoginAccountActivity account = follow(code, LoginAccountActivity.class);
        account.tvForgetPassword.performClick();
        ForgetPasswordActivity forget = follow(account, ForgetPasswordActivity.class);
        forget.etInputPhone.setText("13800000001");
        forget.tvGetCode.performClick();
        waitForToast("验证码已发送");
        forget.etInputVerCode.setText("12");
        forget.tvNextStep.performClick();
        // A two-digit code is refused together with the phone number check.
        assertEquals("请正确输入手机号和验证码~", latestToast());

        forget.etInputVerCode.setText(backend.lastSmsCode("13800000001"));
        forget.tvNextStep.performClick();
        waitForNextStart(forget);
        SetNewPasswordActivity set = follow(forget, SetNewPasswordActivity.class);
        set.etFirstPass.setText("fresh2024");
        set.etLastPass.setText("fresh2025");
        set.tvDetermine.performClick();
        assertEquals(View.VISIBLE, set.tv_tips_atypism.getVisibility());

        set.etLastPass.setText("fresh2024");
        set.tvDetermine.performClick();
        waitForToast("修改密码成功，请登录");
        // Resetting the password does not log in; the user has to log in again with the new one.
        assertNull(AuthUtils.getUser());
        assertTrue(set.isFinishing());
        assertTrue(forget.isFinishing());

        login("player01", "fresh2024");
    }

    /** A game on the device that asks the app to log its player in. */
    static void installCaller() {
        // Registers a launcher activity for the caller's package so the app can find and bring
        // that game back.
        ComponentName game = new ComponentName(CALLER, CALLER + ".MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);
    }

    /** What the system reports as the running task: one whose base activity is `base`. */
    static void runningTask(Class<? extends Activity> base) {
        // Makes the activity manager report one running task with this base activity, which the
        // authorisation screen reads when it finishes.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), base);
        task.numActivities = 1;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** The game's deep link, opened as Android opens it. */
    static SDKLoginAuthorizationActivity openDeepLink() {
        // The link carries the login type, the caller's package, its access key and the game id;
        // resolving it checks that the app's manifest routes it to the authorisation screen.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("galsavel://sdklogin?type=1&user_package_name=" + CALLER + "&accesskey=k1&game_id=1"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName target = link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        assertEquals(SDKLoginAuthorizationActivity.class.getName(), target.getClassName());
        return open(SDKLoginAuthorizationActivity.class, link.setComponent(target));
    }

    @Test
    public void gameSdkAuthorisation() {
        installCaller();
        // The running task here starts at the authorisation screen itself, and the check below
        // expects main to be started after answering.
        runningTask(SDKLoginAuthorizationActivity.class);
        login("player01", "abc123456");
        SDKLoginAuthorizationActivity page = openDeepLink();
        waitUntil("the account line", () -> page.tvLoginInfo.getText().toString().contains("player01"));
        page.tvEnterNow.performClick();
        waitUntil("the answer to the game", () -> !broadcasts("com.galsavel.gameapp.authorization").isEmpty());
        Intent answer = broadcasts("com.galsavel.gameapp.authorization").get(0);
        assertEquals(CALLER, answer.getPackage());
        // Code 200 is the success answer, sent only to the caller's package.
        assertEquals(200, answer.getIntExtra("code", 0));
        assertEquals("player01", answer.getStringExtra("username"));
        assertEquals(1, answer.getIntExtra("game_id", 0));
        String token = answer.getStringExtra("token");
        assertFalse(token.isEmpty());
        // The game gets a token of its own, different from the app's session token.
        assertFalse(token.equals(AuthUtils.getUser().token));
        // The game is brought back, and the app's main screen opens under it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CALLER, started.getComponent().getPackageName());
        started(page, MainActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void gameSdkAuthorisationBackAndLoggedOut() {
        installCaller();
        runningTask(MainActivity.class);
        SDKLoginAuthorizationActivity page = openDeepLink();
        advance(100);
        // No user: the code login opens with the game's parameters, and the login answers the game.
        LoginVerActivity login = follow(page, LoginVerActivity.class);
        assertEquals("1", login.sdkType);
        typeCode(login, "13800000002");
        login.iVagreement.performClick();
        login.tvLogin.performClick();
        waitUntil("the answer to the game", () -> !broadcasts("com.galsavel.gameapp.authorization").isEmpty());
        Intent answer = broadcasts("com.galsavel.gameapp.authorization").get(0);
        // The number used here belongs to the second seeded account, so the game is answered with
        // that username.
        assertEquals("player02", answer.getStringExtra("username"));
        assertTrue(login.isFinishing());

        // "Switch account" opens the code login with the game's parameters.
        SDKLoginAuthorizationActivity other = openDeepLink();
        waitUntil("the account line", () -> other.tvLoginInfo.getText().toString().contains("player02"));
        other.tvSwitchAccount.performClick();
        // The link's access key "k1" reaches the login screen as sdkSign.
        assertEquals("k1", follow(other, LoginVerActivity.class).sdkSign);
        assertTrue(other.isFinishing());

        // Back on the authorisation screen answers the game with code 101.
        SDKLoginAuthorizationActivity again = openDeepLink();
        advance(100);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        List<Intent> answers = broadcasts("com.galsavel.gameapp.authorization");
        // The latest answer carries 101, the back-out code.
        assertEquals(101, answers.get(answers.size() - 1).getIntExtra("code", 0));
        assertTrue(again.isFinishing());
    }

    @Test
    public void gameSdkAuthorisationWithAnExpiredToken() {
        installCaller();
        runningTask(MainActivity.class);
        login("player01", "abc123456");
        SDKLoginAuthorizationActivity page = openDeepLink();
        // Waits until the screen's icon request has finished, so only the entry request below
        // meets the expired token.
        waitUntil("the game's icon", () -> !network.NetKit.pendingCalls.containsKey("getIcon"));
        backend.expireToken(AuthUtils.getUser().token);
        page.tvEnterNow.performClick();
        // With the token expired, the entry request clears the local user and starts login instead
        // of answering the game.
        waitUntil("the forced login", () -> AuthUtils.getUser() == null && shadowOf(page).peekNextStartedActivity() != null);
        started(page, LoginVerActivity.class);
    }

    @Test
    public void logOut() {
        MainActivity main = startAppAs("player01");
        // A main screen that was left earlier hears no more login changes.
        ActivityController<MainActivity> earlier = Robolectric.buildActivity(MainActivity.class).setup();
        // Its home fragment is created first so the earlier screen is fully set up before it is
        // destroyed.
        fragment(earlier.get(), HomeRecommendFragment.class);
        earlier.destroy();
        MineFragment2 mine = openMineTab(main);
        // Waits for the profile with a mobile number, since the header tap needs a loaded user to
        // open the profile editor.
        waitUntil("the profile", () -> mine.currentUser != null && mine.currentUser.mobile.length() > 0);
        mine.user_info_rl.performClick();
        EditUserInfoActivity info = follow(main, EditUserInfoActivity.class);
        int before = broadcasts(LOGIN_STATE).size();
        info.tvToLoginOut.performClick();
        assertNull(AuthUtils.getUser());
        // Logging out clears the user and sends exactly one more login-state broadcast.
        assertEquals(before + 1, broadcasts(LOGIN_STATE).size());
        assertTrue(info.isFinishing());
        mine.onResume();
        assertEquals(View.VISIBLE, mine.tvPleaseLogin.getVisibility());
    }

    @Test
    public void expiredSessionLogsOutSilently() {
        login("player01", "abc123456");
        // The token expires before the start, so the first authenticated request on start finds
        // the session invalid.
        backend.expireToken(AuthUtils.getUser().token);
        MainActivity main = startApp();
        MineFragment2 mine = openMineTab(main);
        // The user is cleared with no screen opened, and the mine tab then shows the please-login
        // view.
        waitUntil("the local logout", () -> AuthUtils.getUser() == null);
        mine.onResume();
        assertEquals(View.VISIBLE, mine.tvPleaseLogin.getVisibility());
    }
}
