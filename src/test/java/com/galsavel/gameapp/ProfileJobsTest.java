/*
 * Drives the profile, settings, About, account-deletion and official-account screens under
 * Robolectric by tapping the real views, then reads the results back from screen text, toasts, the
 * clipboard and the user cached in AuthUtils. Each test starts from a chain of helpers. mineTabOf
 * signs a user in and waits for the profile fetch, profileOf taps into EditUserInfoActivity under
 * a controller, and returnTo replays the lifecycle so the profile refreshes after a child screen
 * finishes. The phone tests read whichever fragment sits in one frame through shown, and the
 * deletion tests share applyForDeletion and confirm. Server work counts as done when its call name
 * is gone from NetKit.pendingCalls.
 */
package com.galsavel.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;
import com.galsavel.gameapp.ui.activity.mine.banner.OfficialAccountsActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.AboutActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.AccDestorySuccessActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.AccountDestoryActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.ApplyAcDestoryActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.SettingActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditEmailActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditNickNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditPasswordActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditRealNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;
import com.galsavel.gameapp.ui.activity.mine.user.UpdatePasswordActivity;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.BindPhoneFragment;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.BoundPhoneFragment;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.FormerPhoneFragment;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.NewPhoneFragment;
import com.galsavel.gameapp.ui.fragment.MineFragment2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util2.AuthUtils;

/** The profile and its edits, settings, About, agreements, deleting the account, the official account. */
public class ProfileJobsTest extends AppTest {

    /** The mine tab of a started app, for a user logged in through the app's account screen. */
    static MineFragment2 mineTabOf(String user) {
        MineFragment2 mine = openMineTab(startAppAs(user));
        // Both conditions are needed: a non-empty nickname shows the fetched user reached the
        // fragment, and no pending getUserInfo shows the fetch has settled before callers read the
        // tab.
        waitUntil("the mine tab's profile", () -> mine.currentUser != null && !mine.currentUser.nickname.isEmpty()
                && !network.NetKit.pendingCalls.containsKey("getUserInfo"));
        return mine;
    }

    /** The profile screen as the mine tab's header opens it, kept under a controller to go back to it. */
    static ActivityController<EditUserInfoActivity> profileOf(String user) {
        MineFragment2 mine = mineTabOf(user);
        // The click only records a start request; the activity itself is built next from that
        // request.
        mine.user_info_rl.performClick();
        // The profile is built from the Intent the header click started, so it gets the same
        // extras the app passed; setup() drives it to resumed.
        ActivityController<EditUserInfoActivity> c = Robolectric.buildActivity(EditUserInfoActivity.class,
                started(mine.getActivity(), EditUserInfoActivity.class)).setup();
        // Waits until no getUserInfo call is pending, covering any refresh the new screen starts
        // on setup.
        waitUntil("the profile's refresh", () -> !network.NetKit.pendingCalls.containsKey("getUserInfo"));
        return c;
    }

    /** Android coming back to the screen after the one it opened closed. */
    static void returnTo(ActivityController<?> c) {
        // Replays pause, stop, restart, start and resume, the order Android uses when a covering
        // screen closes, so the profile's restart and resume code runs again; the wait then lets a
        // triggered refresh finish before assertions read the screen.
        c.pause().stop().restart().start().resume();
        waitUntil("the refresh", () -> !network.NetKit.pendingCalls.containsKey("getUserInfo"));
    }

    /**
     * Returns the fragment currently in bind_phone_frame_layout as the expected type; advancing
     * first lets queued fragment work run, and a wrong type fails with a message naming the
     * fragment actually found.
     */
    static <F extends Fragment> F shown(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        advance(50);
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.bind_phone_frame_layout);
        assertTrue("showing " + f, type.isInstance(f));
        return type.cast(f);
    }

    @Test
    public void viewProfile() {
        EditUserInfoActivity info = profileOf("player01").get();
        // Checks that the username, nickname, masked mobile, email and real name of player01 all
        // appear somewhere in the profile's text; the mobile is shown with its middle four digits
        // as asterisks.
        String text = screenText(info);
        assertTrue(text, text.contains("player01"));
        assertTrue(text, text.contains("星辰旅人"));
        assertTrue(text, text.contains("138****0001"));
        assertTrue(text, text.contains("player01@example.com"));
        assertTrue(text, text.contains("张三"));
    }

    /** The gallery's answer for a picked picture: its file path in the `_data` column. */
    public static final class Gallery extends ContentProvider {
        /**
         * Read by query on every call, so it must be set before the app queries the provider.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri, projection, selection and sort, answering any query with one row
            // whose _data column holds the picked file's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{picked.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG.
            return "image/jpeg";
        }

        /**
         * Writes are not supported: insert returns no uri, and delete and update report zero rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Creates missing parent folders, then writes size zero bytes, e.g. size 2048 gives a
     * 2048-byte file; only the file's existence and length matter, not its content.
     */
    static void writeBytes(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void changeAvatar() throws Exception {
        EditUserInfoActivity info = profileOf("player01").get();
        // The portrait before the change, compared against in the final wait.
        String before = AuthUtils.getUser().portrait;
        info.layout_user_icon.performClick();
        // Tapping the avatar row shows a popup; its xiangce button starts an ACTION_PICK request
        // rather than returning a picture at once.
        assertTrue(info.photoPopup.isShowing());
        info.photoPopup.getContentView().findViewById(R.id.xiangce).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The gallery hands back a picture; the crop screen is asked for a square of it.
        Gallery.picked = new File(Environment.getExternalStorageDirectory(), "Pictures/holiday.jpg");
        writeBytes(Gallery.picked, 2048);
        // Registering Gallery under the media authority makes the images content uri handed back
        // below resolve through Gallery.query, so the app finds the file written above.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Delivers the pick as a gallery would: a content uri for image 7 in the external images
        // table.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // It writes through the app's FileProvider, whose "pictures" root is the public Pictures folder.
        assertEquals("pictures", output.getPathSegments().get(0));
        // Maps the FileProvider uri back to a real file by dropping the /pictures/ prefix, e.g.
        // /pictures/x.jpg becomes x.jpg in the public Pictures folder, and writes 4096 bytes there
        // as the cropped square.
        File square = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getPath().substring("/pictures/".length()));
        writeBytes(square, 4096);
        // The crop result carries no data, so the app has to take the picture from the output file
        // it named.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Polls until the cached portrait differs from before, then checks it points under
        // /uploads/, which shows both the upload and the user update finished.
        waitUntil("the new avatar", () -> !AuthUtils.getUser().portrait.equals(before));
        assertTrue(AuthUtils.getUser().portrait, AuthUtils.getUser().portrait.contains("/uploads/"));
    }

    @Test
    public void changeNickname() {
        ActivityController<EditUserInfoActivity> c = profileOf("player01");
        c.get().layoutNickName.performClick();
        EditNickNameActivity page = follow(c.get(), EditNickNameActivity.class);
        // Saving with an empty box is refused with a toast, and the page stays open.
        page.tvSaveNickname.performClick();
        assertEquals("请输入昵称", latestToast());
        // A name at the length limit is typed over whole.
        page.editTextNickname.setText("abcdefghijkl");
        // The replaced range 0 to 12 spans the whole 12-character text, so the box holds exactly
        // the new name.
        page.editTextNickname.getText().replace(0, 12, "夜行者");
        page.tvSaveNickname.performClick();
        // The page finishing marks the save as done; returnTo then makes the profile re-read the
        // user so the new name shows there too.
        waitUntil("the save", page::isFinishing);
        assertEquals("夜行者", AuthUtils.getUser().nickname);
        returnTo(c);
        assertTrue(screenText(c.get()).contains("夜行者"));
    }

    @Test
    public void bindAPhone() {
        ActivityController<EditUserInfoActivity> c = profileOf("player03");
        c.get().layoutPhoneNum.performClick();
        EditPhoneNumActivity page = follow(c.get(), EditPhoneNumActivity.class);
        // player03 has no phone, so the phone page opens on BindPhoneFragment.
        BindPhoneFragment bind = shown(page, BindPhoneFragment.class);
        bind.etNewPhone.setText("13800000002");
        bind.tvGetVerificationCode.performClick();
        // A number already bound to another account is refused after the code request, and the
        // button shows the retry label instead of counting down.
        waitForToast("该手机号已被绑定");
        assertEquals("重新获取", bind.tvGetVerificationCode.getText().toString());

        bind.etNewPhone.setText("13900000003");
        bind.tvGetVerificationCode.performClick();
        // The code typed in is the one smsCodeSentTo reports for this number.
        bind.etVerificationCode.setText(smsCodeSentTo("13900000003"));
        bind.tvBind.performClick();
        waitUntil("the binding", page::isFinishing);
        assertEquals("13900000003", AuthUtils.getUser().mobile);
        returnTo(c);
        // The profile masks the new number as its first three digits, four asterisks and its last
        // four: 13900000003 becomes 139****0003.
        assertTrue(screenText(c.get()).contains("139****0003"));
    }

    @Test
    public void changeThePhone() {
        ActivityController<EditUserInfoActivity> c = profileOf("player02");
        c.get().layoutPhoneNum.performClick();
        EditPhoneNumActivity page = follow(c.get(), EditPhoneNumActivity.class);
        // player02 already has a phone, so the page opens on the bound view with the masked
        // number.
        BoundPhoneFragment bound = shown(page, BoundPhoneFragment.class);
        assertEquals("138****0002", bound.tvPhoneNum.getText().toString());
        bound.tvToChangeBind.performClick();
        FormerPhoneFragment former = shown(page, FormerPhoneFragment.class);
        // The first step of a change is prefilled with the current number, whose code must be
        // verified before the frame moves on.
        assertEquals("13800000002", former.etFormerPhone.getText().toString());
        former.tvGetVerificationCode.performClick();
        former.etVerificationCode.setText(smsCodeSentTo("13800000002"));
        former.tvNext.performClick();
        // The frame is polled directly because the swap to NewPhoneFragment waits for the server's
        // answer; shown only advances once.
        waitUntil("the second step", () -> page.getSupportFragmentManager()
                .findFragmentById(R.id.bind_phone_frame_layout) instanceof NewPhoneFragment);
        NewPhoneFragment fresh = shown(page, NewPhoneFragment.class);
        fresh.etNewPhone.setText("13900000012");
        fresh.tvGetVerificationCode.performClick();
        fresh.etVerificationCode.setText(smsCodeSentTo("13900000012"));
        fresh.tvBind.performClick();
        waitUntil("the change", page::isFinishing);
        returnTo(c);
        // Checked after returnTo, so both the cached user and the refreshed profile row show the
        // new number.
        assertEquals("13900000012", AuthUtils.getUser().mobile);
        assertTrue(screenText(c.get()).contains("139****0012"));
    }

    @Test
    public void bindAnEmail() {
        ActivityController<EditUserInfoActivity> c = profileOf("player02");
        c.get().layoutEmail.performClick();
        EditEmailActivity page = follow(c.get(), EditEmailActivity.class);
        page.editTextEmail.setText("dragon@");
        page.tvSaveEmail.performClick();
        // An address with nothing after the @ fails the local check with a toast, and the page
        // stays open.
        assertEquals("请输入正确的邮箱", latestToast());
        page.editTextEmail.setText("dragon@example.com");
        page.tvSaveEmail.performClick();
        waitUntil("the binding", page::isFinishing);
        assertEquals("dragon@example.com", AuthUtils.getUser().email);
        returnTo(c);
        // Once bound, the row only says so.
        c.get().layoutEmail.performClick();
        assertEquals("已绑定", latestToast());
        // No next started activity means the tap on the bound row launched nothing.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void realNameVerification() {
        ActivityController<EditUserInfoActivity> c = profileOf("player02");
        c.get().layoutRealName.performClick();
        EditRealNameActivity page = follow(c.get(), EditRealNameActivity.class);
        // An unverified account sees the input layout rather than the record.
        assertEquals(View.VISIBLE, page.layoutNotVerified.getVisibility());
        page.editRealName.setText("Li Si");
        page.editIdCard.setText("11010119900202567X");
        page.tvVerified.performClick();
        // The Latin-letter name is refused with a toast; the well-formed 18-character ID number
        // stays in its box for the second try.
        assertEquals("请输入正确真实姓名", latestToast());
        page.editRealName.setText("李四");
        page.tvVerified.performClick();
        waitUntil("the verification", page::isFinishing);
        assertEquals("认证成功", latestToast());
        returnTo(c);
        // The record is shown masked afterwards.
        c.get().layoutRealName.performClick();
        EditRealNameActivity done = follow(c.get(), EditRealNameActivity.class);
        assertEquals(View.VISIBLE, done.layoutVerified.getVisibility());
        assertEquals("李四", done.tvRealName.getText().toString());
        // Masking keeps the first five and last two characters of the 18-character ID and puts 11
        // asterisks between them: 11010119900202567X becomes 11010***********7X.
        assertEquals("11010***********7X", done.tvIdcard.getText().toString());
    }

    @Test
    public void changePasswordLogsOut() {
        ActivityController<EditUserInfoActivity> c = profileOf("player02");
        c.get().layoutChangePassword.performClick();
        UpdatePasswordActivity update = follow(c.get(), UpdatePasswordActivity.class);
        update.layoutChangePassword.performClick();
        EditPasswordActivity page = follow(update, EditPasswordActivity.class);
        page.editOldPassword.setText("abc000000");
        page.editNewPassword.setText("newpw2024");
        page.editAgainPassword.setText("newpw2024");
        page.btnCommit.performClick();
        waitForToast("修改密码失败");
        // A wrong old password fails on the server and leaves the user signed in.
        assertNotNull(AuthUtils.getUser());

        advance(100);
        page.editOldPassword.setText("abc123456");
        page.btnCommit.performClick();
        // The success signal waited for is the cached user being cleared, not the toast.
        waitUntil("the change", () -> AuthUtils.getUser() == null);
        assertEquals("修改密码成功，请重新登录", latestToast());
        advance(600);
        assertTrue(page.isFinishing());
        assertTrue(update.isFinishing());
        // After the further advance, the edit page, the update page and the profile are all
        // finishing, so the whole chain back from the profile closes.
        assertTrue(c.get().isFinishing());
        // Logging in with the new password shows the server stored it.
        login("player02", "newpw2024");
    }

    /** The settings screen, from the mine tab's gear. */
    static SettingActivity settings(MineFragment2 mine) {
        // The gear is on the mine tab, so the settings page is followed from the fragment's
        // activity.
        mine.ivSettings.performClick();
        return follow(mine.getActivity(), SettingActivity.class);
    }

    @Test
    public void clearTheCache() throws Exception {
        // A 300 KB file in the cache folder makes the shown size nonzero; the regex takes any
        // number starting 1 to 9 and ending in K, so the exact formatting is not fixed.
        writeBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumbs/a.jpg"), 300 * 1024);
        MainActivity main = startApp();
        SettingActivity page = settings(openMineTab(main));
        assertTrue(page.setCleanCacheSizeTv.getText().toString().matches("[1-9][0-9.]*K"));
        page.setCleanCacheRl.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // Confirming in the dialog closes it and resets the shown size to 0KB; a second tap with
        // nothing left only toasts.
        assertEquals("0KB", page.setCleanCacheSizeTv.getText().toString());
        page.setCleanCacheRl.performClick();
        assertEquals("暂无缓存垃圾", latestToast());
    }

    @Test
    public void settingsShowANewerVersionByItsNumbers() throws Exception {
        MainActivity main = startApp();
        // Publishes a version code one above the installed one, named 2.3.10, so the server has a
        // newer version to report.
        backend.publishAppVersion(main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionCode + 1,
                "2.3.10", 0);
        SettingActivity settings = settings(openMineTab(main));
        waitUntil("the versions", () -> settings.setCheckUpdateVersion.getText().toString().startsWith("当前版本"));
        // The installed name is v2.3.2; 2.3.10 is the higher of the two only when parts are
        // compared as numbers (10 > 2), since as plain strings it sorts lower.
        assertEquals("当前版本:v2.3.2 最新版本:v2.3.10", settings.setCheckUpdateVersion.getText().toString());
    }

    @Test
    public void aboutAndItsWebsite() {
        MainActivity main = startApp();
        SettingActivity settings = settings(openMineTab(main));
        settings.setAboutRl.performClick();
        AboutActivity page = follow(settings, AboutActivity.class);
        waitUntil("the contacts", () -> page.aboutRecycle.getAdapter() != null);
        // The list is measured and laid out by hand at 1000 by 2000 so its rows are bound and
        // their text reaches screenText.
        page.aboutRecycle.measure(0, 0);
        page.aboutRecycle.layout(0, 0, 1000, 2000);
        String text = screenText(page);
        assertTrue(text, text.contains("客服QQ") && text.contains("官方公众号"));
        page.tv_web.performClick();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The website link opens an ACTION_VIEW intent whose uri starts with http.
        assertTrue(browser.getData().toString().startsWith("http"));
    }

    /** The deletion screen, reached from the settings of a logged-in user. */
    static ApplyAcDestoryActivity applyForDeletion(String user) {
        SettingActivity settings = settings(mineTabOf(user));
        // The deletion row must be visible for this signed-in user before it is tapped.
        assertEquals(View.VISIBLE, settings.set_account_destory.getVisibility());
        settings.set_account_destory.performClick();
        AccountDestoryActivity notice = follow(settings, AccountDestoryActivity.class);
        // The notice shows the account to be deleted, which equals the username here.
        assertEquals(user, notice.yc_account.getText().toString());
        notice.yc_cancellation.performClick();
        return follow(notice, ApplyAcDestoryActivity.class);
    }

    /** Confirms in the deletion dialog, its notice ticked or not. */
    static void confirm(ApplyAcDestoryActivity page, boolean ticked) {
        page.yc_next.performClick();
        // The dialog opened by yc_next is taken as the latest one; the checkbox is set before
        // yc_sure so the app reads the state chosen here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) dialog.findViewById(R.id.yc_checkbox)).setChecked(ticked);
        dialog.findViewById(R.id.yc_sure).performClick();
    }

    @Test
    public void deleteTheAccountBySmsCode() {
        ApplyAcDestoryActivity page = applyForDeletion("player01");
        page.tvGetCode.performClick();
        // The 60S label shows the code request went through and the countdown began; only then is
        // the backend's last code for player01's number read.
        waitUntil("the code's countdown", () -> "60S".equals(page.tvGetCode.getText().toString()));
        String code = backend.lastSmsCode("13800000001");
        // Picks a wrong code that cannot equal the real one: 2222 if the real code is 1111,
        // otherwise 1111.
        page.inputCode.setText(code.equals("1111") ? "2222" : "1111");
        confirm(page, false);
        assertEquals("请勾选阅读协议", latestToast());
        confirm(page, true);
        // Unticked, the confirm is refused locally; ticked with the wrong code, it reaches the
        // server and fails there.
        waitForToast("验证码错误");

        page.inputCode.setText(code);
        confirm(page, true);
        waitUntil("the deletion", page::isFinishing);
        follow(page, AccDestorySuccessActivity.class);
        assertNull(AuthUtils.getUser());
        // Advancing 61000, past the 60-second countdown, restores the button's label even though
        // the page has finished.
        advance(61000);
        assertEquals("获取验证码", page.tvGetCode.getText().toString());
    }

    @Test
    public void deleteAnAccountWithoutPhoneByPassword() {
        ApplyAcDestoryActivity page = applyForDeletion("player03");
        // player03 has no phone, so the password form is shown instead of the code form.
        assertEquals(View.VISIBLE, page.without_phone.getVisibility());
        page.inputPassword.setText("abc123456");
        confirm(page, true);
        waitUntil("the deletion", page::isFinishing);
        follow(page, AccDestorySuccessActivity.class);
        assertNull(AuthUtils.getUser());
        // The account is gone from the server too.
        LoginAccountActivity again = open(LoginAccountActivity.class);
        again.etInputPhone.setText("player03");
        again.etInputPassword.setText("abc123456");
        // The password that worked before is now refused with the wrong-credentials toast.
        again.tvLogin.performClick();
        waitForToast("账号或密码错误");
    }

    @Test
    public void copyTheOfficialAccount() {
        OfficialAccountsActivity page = openFromMineTab(startApp(), R.id.iv_wechat_official_account, OfficialAccountsActivity.class);
        page.tv_copy.performClick();
        assertEquals("复制成功~", latestToast());
        // The clipboard receives exactly the account text shown on the page.
        assertEquals(page.tv_official_account.getText().toString(), clipboardText());
    }
}
