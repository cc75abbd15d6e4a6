/*
 * Drives the task, welfare, weekly-gift, share, invite, earnings and withdrawal screens end to
 * end, mostly by tapping real views and checking which screen each tap starts and with what
 * extras. The task hall test calls the JsBridge registered as youchen on its web view directly and
 * follows each method to the screen it opens. Share tests build on openShare, which waits for the
 * share URL, and openEarnings and openWithdrawal chain from it. Server results are read back as
 * balances from MyWelfareActivity and EarnDetailActivity, and Platform's test hook decides whether
 * a share succeeds.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.findFragment;
import static com.galsavel.gameapp.UiActions.fragment;
import static com.galsavel.gameapp.UiActions.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.gifts.GiftDetailActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditNickNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditRealNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;
import com.galsavel.gameapp.ui.activity.order.TeacheringActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.share.EarnDetailActivity;
import com.galsavel.gameapp.ui.activity.share.InvitateListActivity;
import com.galsavel.gameapp.ui.activity.share.QRCodeInviteActivity;
import com.galsavel.gameapp.ui.activity.share.WithdrawalActivity;
import com.galsavel.gameapp.ui.activity.share.WithdrawalSuccessActivity;
import com.galsavel.gameapp.ui.activity.task.WeekReceiveActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;
import com.galsavel.gameapp.ui.activity.web.PlugInScreenH5Activity;
import com.galsavel.gameapp.ui.activity.web.X5TaskActivity;
import com.galsavel.gameapp.ui.activity.web.X5WebActivity;
import com.galsavel.gameapp.ui.fragment.HomeFragment;
import com.galsavel.gameapp.ui.fragment.TaskFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import app.dialog.EarnDetailDialog;
import cn.sharesdk.framework.Platform;
import model.WeekGiftBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The task hall, welfare list, weekly gifts, share and invite, earnings and withdrawal. */
public class TaskShareJobsTest extends AppTest {

    @Test
    public void taskHallLoadsItsPageAndItsBridgeOpensTheAppsScreens() throws Exception {
        MainActivity main = startApp();
        main.rbTask.performClick();
        X5TaskActivity hall = follow(main, X5TaskActivity.class);
        // The guest page is recognised by its URL ending in /h5/task.
        waitUntil("the guest page", () -> String.valueOf(loadedUrl(hall.webView)).endsWith("/h5/task"));
        // The bridge object is taken from the web view under the name youchen, and its methods are
        // then called through fromPage.
        X5TaskActivity.JsBridge bridge = (X5TaskActivity.JsBridge) shadowOf(hall.webView).getJavascriptInterface("youchen");

        fromPage(bridge::jumpToLogin);
        started(hall, LoginVerActivity.class);
        login("player01", "abc123456");
        // Logging in reloads the hall with a ticket in its URL; the rest of the bridge calls wait
        // for that.
        waitUntil("the user's page", () -> loadedUrl(hall.webView).contains("/h5/task?ticket="));

        fromPage(bridge::BindPhoneNumber);
        started(hall, EditPhoneNumActivity.class);
        fromPage(bridge::Go2Welfare);
        started(hall, MyWelfareActivity.class);
        fromPage(bridge::Go2CouponCentre);
        // The coupon centre opens the generic web screen with webType 3.
        assertEquals(3, started(hall, X5WebActivity.class).getIntExtra("webType", 0));
        fromPage(bridge::jumpToAlnoNo);
        started(hall, AlnoNoActivity.class);
        fromPage(bridge::Certification);
        started(hall, EditRealNameActivity.class);
        fromPage(bridge::SetNickname);
        started(hall, EditNickNameActivity.class);
        fromPage(bridge::RebateGuide);
        started(hall, TeacheringActivity.class);
        fromPage(bridge::ChangeHeadIcon);
        // ChangeHeadIcon passes the current user as the serializable userInfoBean extra, here
        // player01.
        assertEquals("player01", ((model.UserInfo) started(hall, EditUserInfoActivity.class)
                .getSerializableExtra("userInfoBean")).username);
        fromPage(bridge::ShowBindDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Pins the dialog's views to the main looper's thread.
        assertSame(Looper.getMainLooper(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getHandler().getLooper());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_tv).performClick();
        started(hall, EditPhoneNumActivity.class);
        fromPage(bridge::GoBack);
        // GoBack finishes the hall.
        assertTrue(hall.isFinishing());
    }

    @Test
    public void welfareListOpensEachKindOfActivity() {
        MainActivity main = startApp();
        main.rbTask.performClick();
        // Clears earlier starts so the checks below see only the taps on the list.
        shadowOf(main).clearNextStartedActivities();
        waitUntil("the task page", () -> findFragment(main, TaskFragment.class) != null);
        TaskFragment task = fragment(main, TaskFragment.class);
        RecyclerView list = task.getView().findViewById(R.id.recyclerView);
        // Waits for all five welfare rows before tapping by position.
        waitUntil("the welfare activities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals("648周周领", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        row(list, 0).findViewById(R.id.ll_item).performClick();
        started(main, WeekReceiveActivity.class);
        row(list, 3).findViewById(R.id.ll_item).performClick();
        assertEquals("1", started(main, GameInfoActivity.class).getStringExtra("game_id"));
        row(list, 4).findViewById(R.id.ll_item).performClick();
        // Row 0 opens the weekly gifts, row 3 the page of game 1, and row 4 an H5 screen on the
        // task page.
        assertTrue(started(main, PlugInScreenH5Activity.class).getStringExtra("url").endsWith("/h5/task"));
    }

    @Test
    public void weeklyGiftIsClaimedAndThenItsCodeCopied() {
        login("player01", "abc123456");
        WeekReceiveActivity week = open(WeekReceiveActivity.class);
        waitUntil("the weekly gifts", () -> !week.adapter.getData().isEmpty());
        TextView receive = row(week.recyclerView, 0).findViewById(R.id.tv_receive);
        assertEquals("领取", receive.getText().toString());
        receive.performClick();
        waitForToast("领取成功，礼包码已发放");
        // Claiming sets gift_status to 2, after which the same button turns into the copy-code
        // button.
        waitUntil("the code", () -> ((WeekGiftBean) week.adapter.getData().get(0)).getGift_status() == 2);
        String code = ((WeekGiftBean) week.adapter.getData().get(0)).getKey();
        TextView copy = row(week.recyclerView, 0).findViewById(R.id.tv_receive);
        assertEquals("复制礼包码", copy.getText().toString());
        copy.performClick();
        assertEquals(code, clipboardText());
        // The code starts with G followed by the gift id, e.g. G5 for gift 5.
        assertTrue(code.startsWith("G" + ((WeekGiftBean) week.adapter.getData().get(0)).getId()));
        assertEquals("礼包码已复制", latestToast());
    }

    @Test
    public void loggedOutWeeklyGiftAsksForLoginAndTheRulesOpen() {
        WeekReceiveActivity week = open(WeekReceiveActivity.class);
        waitUntil("the weekly gifts", () -> !week.adapter.getData().isEmpty());
        row(week.recyclerView, 0).findViewById(R.id.tv_receive).performClick();
        // Signed out, the claim button starts the login screen.
        started(week, LoginVerActivity.class);
        row(week.recyclerView, 0).performClick();
        assertEquals(((WeekGiftBean) week.adapter.getData().get(0)).getId(),
                ((WeekGiftBean) started(week, GiftDetailActivity.class).getSerializableExtra("gift_info")).getId());
        week.Rule648.performClick();
        // The rules link passes Rule as 648Rules.
        assertEquals("648Rules", started(week, com.galsavel.gameapp.ui.activity.web.ZeroAndGmRuleActivity.class).getStringExtra("Rule"));
    }

    private static AlnoNoActivity openShare(String user) {
        MainActivity main = startAppAs(user);
        fragment(main, HomeFragment.class).lottie_share_welfare.performClick();
        AlnoNoActivity share = follow(main, AlnoNoActivity.class);
        // A non-empty shareUrl marks the share totals as answered.
        waitUntil("the share totals", () -> !share.shareUrl.isEmpty());
        return share;
    }

    /** Taps "invite" and returns the share sheet's content. */
    private static View shareSheet(AlnoNoActivity share) {
        share.invita_new.performClick();
        // latestPopup can be null before the sheet appears, hence the null check.
        waitUntil("the share sheet", () -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    private static String welfare() {
        MyWelfareActivity page = open(MyWelfareActivity.class);
        // An empty tvMoney means the balance has not loaded yet.
        waitUntil("the welfare balance", () -> page.tvMoney.getText().length() > 0);
        return page.tvMoney.getText().toString();
    }

    @Test
    public void shareShowsTotalsAndReportsTheDailyShareOnlyAfterARealSuccess() {
        AlnoNoActivity share = openShare("player01");
        assertEquals("135.00", share.tv_count_earn_number.getText().toString());
        assertEquals("2", share.tv_count_person_number.getText().toString());
        assertEquals("10%", share.tv_percent.getText().toString());

        shareSheet(share).findViewById(R.id.pop_wechat).performClick();
        waitForToast("分享失败");
        // Without the test hook the share fails and the welfare balance stays 60, so a failed
        // share reports no reward.
        assertEquals("60", welfare());

        Platform.setNextShareSucceedsForTest(true);
        shareSheet(share).findViewById(R.id.pop_qq).performClick();
        waitForToast("分享成功");
        // With the hook on, the next share succeeds and the balance rises by 10, from 60 to 70.
        waitUntil("the daily share reward", () -> "70".equals(welfare()));

        shareSheet(share).findViewById(R.id.pop_linkage).performClick();
        // The link option copies shareUrl itself.
        assertEquals(share.shareUrl, clipboardText());
        assertEquals("复制成功", latestToast());
    }

    @Test
    public void qrPosterEncodesTheInviteLinkAndSavesThePicture() throws Exception {
        AlnoNoActivity share = openShare("player01");
        shareSheet(share).findViewById(R.id.pop_qr_code).performClick();
        QRCodeInviteActivity poster = follow(share, QRCodeInviteActivity.class);
        Bitmap qr = ((BitmapDrawable) poster.iv_qr_code.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(share.shareUrl, read);

        waitUntil("the poster's layout", () -> poster.ll_qr_code.getHeight() > 0);
        poster.tv_save_picture.performClick();
        waitForToast("图片保存图库成功");
        // The saved file at imagePath must be non-empty.
        assertTrue(new File(poster.imagePath).length() > 0);
    }

    @Test
    public void inviteListShowsTheInviteesAndSaysWhenThereAreNoMore() {
        AlnoNoActivity share = openShare("player01");
        share.Invitate.performClick();
        InvitateListActivity list = follow(share, InvitateListActivity.class);
        waitUntil("the invitees", () -> list.adapter.items.size() == 2);
        waitUntil("their rows", () -> screenText(list).contains("龙城战神") && screenText(list).contains("新手小白"));
        // Calling start() asks for more; with only 2 invitees it toasts that there is no more, and
        // the count stays 2.
        list.start();
        waitForToast("没有更多数据了");
        assertEquals(2, list.adapter.items.size());
    }

    private static EarnDetailActivity openEarnings(String user) {
        AlnoNoActivity share = openShare(user);
        share.Share.performClick();
        EarnDetailActivity earn = follow(share, EarnDetailActivity.class);
        // Both the total and the visible withdraw button are needed before callers tap it.
        waitUntil("the earnings", () -> earn.gainCount.getText().length() > 0 && earn.withdrawal.getVisibility() == View.VISIBLE);
        return earn;
    }

    @Test
    public void earningsShowTheTotalsAndAskAnUnboundUserToBindAPhone() {
        EarnDetailActivity earn = openEarnings("player01");
        assertEquals("135.00", earn.gainCount.getText().toString());
        assertEquals("0.00", earn.advanceMoney.getText().toString());
        earn.withdrawal.performClick();
        waitForNextStart(earn);
        Intent withdraw = started(earn, WithdrawalActivity.class);
        assertEquals("135.00", withdraw.getStringExtra("Advance"));
        // The withdraw screen receives the advance amount 135.00 and cashBrokerage 1.
        assertEquals(1, withdraw.getIntExtra("cashBrokerage", 0));

        login("player03", "abc123456");
        EarnDetailActivity unbound = open(EarnDetailActivity.class);
        waitUntil("the withdraw button", () -> unbound.withdrawal.getVisibility() == View.VISIBLE);
        unbound.withdrawal.performClick();
        // player03 has no phone, so withdraw shows a bind prompt whose button opens phone binding.
        waitUntil("the bind prompt", () -> ShadowDialog.getLatestDialog() instanceof EarnDetailDialog);
        EarnDetailDialog prompt = (EarnDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("您暂未绑定手机号，请先绑定手机号", prompt.titleView.getText().toString());
        prompt.actionButton.performClick();
        started(unbound, EditPhoneNumActivity.class);
    }

    private static WithdrawalActivity openWithdrawal() {
        EarnDetailActivity earn = openEarnings("player01");
        earn.withdrawal.performClick();
        waitForNextStart(earn);
        return follow(earn, WithdrawalActivity.class);
    }

    @Test
    public void withdrawalWithTheSmsCodeShowsTheReceipt() {
        WithdrawalActivity form = openWithdrawal();
        form.alipayName.setText("张三");
        form.alipayAccount.setText("player01@alipay.example");
        form.getCode.performClick();
        waitUntil("the countdown", () -> "60S".equals(form.getCode.getText().toString()));
        // The code is read only once the countdown shows the request was sent.
        form.code.setText(backend.lastSmsCode("13800000001"));
        row(form.recyclerView, 1).findViewById(R.id.tv_money).performClick();
        form.sure.performClick();
        // Row 1's amount is refused with the insufficient-quota toast.
        assertEquals("提现额度不足", latestToast());

        row(form.recyclerView, 0).findViewById(R.id.tv_money).performClick();
        // Row 0 is 100.00; a fee of 1.00 leaves 99.00 paid out.
        assertEquals("本次提现手续费：1.00（实际到账金额99.00）", form.withdrawal_toast.getText().toString());
        form.sure.performClick();
        waitForNextStart(form);
        WithdrawalSuccessActivity receipt = follow(form, WithdrawalSuccessActivity.class);
        assertEquals("¥100.00", receipt.tv_advanceMoney.getText().toString());
        assertEquals("¥1.00", receipt.tv_serviceCharge.getText().toString());
        assertEquals("张三", receipt.tv_advanceName.getText().toString());
        assertEquals("player01@alipay.example", receipt.tv_advanceAccount.getText().toString());
        receipt.tv_back_to_menu.performClick();
        // Going back to the menu restarts MainActivity with FLAG_ACTIVITY_CLEAR_TOP set, checked
        // by masking the flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(receipt, MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        EarnDetailActivity after = open(EarnDetailActivity.class);
        // The earnings page then shows 100.00 as withdrawn.
        waitUntil("the withdrawn total", () -> "100.00".equals(after.advanceMoney.getText().toString()));
    }

    @Test
    public void withdrawalNeedsANameAndTheRightCode() {
        WithdrawalActivity form = openWithdrawal();
        form.getCode.performClick();
        // Asking for a code without a name is refused locally.
        assertEquals("请输入姓名", latestToast());

        form.alipayName.setText("张三");
        form.alipayAccount.setText("player01@alipay.example");
        form.code.setText("0000");
        row(form.recyclerView, 0).findViewById(R.id.tv_money).performClick();
        form.sure.performClick();
        // A wrong code passes the local checks and is refused by the server.
        waitForToast("验证码错误或已过期");
    }
}
