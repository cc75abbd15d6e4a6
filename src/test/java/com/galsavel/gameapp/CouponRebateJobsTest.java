/*
 * Drives coupon and rebate flows against the test backend's seed users player01 to player04: my
 * coupons by status, the coupon-centre page's bridge, newcomer rewards, the 0-yuan and GM pages,
 * and rebate help, applying, records and resubmission. The static helpers reach each flow's screen
 * (a home-grid tile, a mine-tab entry, or a game's activities tab) and are reused across tests.
 * Tests check screen texts, toasts and the clipboard, and they read the backend's last table rows
 * to confirm what a submit stored. Users log in through the real login screen before the screens
 * they need are opened.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.row;
import static com.galsavel.gameapp.UiActions.tap;
import static com.galsavel.gameapp.UiActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CouponDetailsActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouNotUsedFragment;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouponFragment;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.order.ApplyRebateActivity;
import com.galsavel.gameapp.ui.activity.order.OrderHelpActivity;
import com.galsavel.gameapp.ui.activity.order.ProblemActivity;
import com.galsavel.gameapp.ui.activity.order.ProblemDetailsActivity;
import com.galsavel.gameapp.ui.activity.order.RebateDetailsActivity;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;
import com.galsavel.gameapp.ui.activity.order.SubmitRebateActivity;
import com.galsavel.gameapp.ui.activity.order.TeacheringActivity;
import com.galsavel.gameapp.ui.activity.order.fragment.AllStateFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.RejectedFragment;
import com.galsavel.gameapp.ui.activity.web.WebViewRuleActivity;
import com.galsavel.gameapp.ui.activity.web.X5WebActivity;
import com.galsavel.gameapp.ui.activity.web.ZeroAndGmRuleActivity;
import com.galsavel.gameapp.ui.card.NewcomerAwardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** My coupons, the coupon centre, newcomer rewards, 0-yuan and GM pages, rebates. */
public class CouponRebateJobsTest extends AppTest {

    /** A home-grid tile (领券中心, 0元畅玩 ...), scrolled into view and tapped; the screen it opens. */
    static <A extends Activity> A openHomeTile(MainActivity main, String title, Class<A> type) {
        // The grid is a RecyclerView, so a tile that is off screen has no view to find by text
        // yet.
        RecyclerView grid = main.findViewById(R.id.home_recommend_grid_list);
        waitUntil("the home grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // Scrolls one position at a time, and lays out after each step, until the title is bound
        // or every item has been tried.
        for (int i = 0; withText(grid, title) == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            idleMainLooper();
        }
        tap(grid, title);
        return follow(main, type);
    }

    @Test
    public void myCouponsListByStatusLoadMoreAndOpenDetails() {
        // player02's seed coupons fill the lists below, reached from the mine tab's cash-coupon
        // entry.
        CardRollActivity roll = openFromMineTab(startAppAs("player02"), R.id.rlCashCoupon, CardRollActivity.class);
        // The first page brings ten of the unused coupons.
        waitUntil("the unused coupons", () -> roll.couponFragment != null && roll.couponFragment.notUsedFragment != null
                && roll.couponFragment.notUsedFragment.adapter.items.size() == 10);
        CouponFragment coupons = roll.couponFragment;
        CouNotUsedFragment unused = coupons.notUsedFragment;
        // The tab label counts all eleven unused coupons, although only ten are loaded so far.
        assertEquals("未使用(11)", coupons.notUsedTab.getText().toString());

        // Scrolling far past the end triggers load-more, and the second page adds the eleventh
        // coupon.
        unused.recNotused.scrollBy(0, 100000);
        waitUntil("the second page", () -> unused.adapter.items.size() == 11);

        tap(row(unused.recNotused, 0), "适用范围:仅限三国群英志使用");
        CouponDetailsActivity details = follow(roll, CouponDetailsActivity.class);
        assertTrue(screenText(details).contains("三国群英志 10元代金券"));

        // Each status tab switches the coupon pager: "已使用" is item 1, and each tab's list loads on
        // its own.
        tap(coupons.tabCoupon, "已使用");
        assertEquals(1, coupons.vpCoupon.getCurrentItem());
        waitUntil("the used coupon", () -> texts(coupons.usedFragment.getView()).contains("适用范围:仅限海岛物语使用"));
        tap(coupons.tabCoupon, "已过期");
        waitUntil("the expired coupon", () -> texts(coupons.overdueFragment.getView()).contains("适用范围:仅限龙城霸业使用"));

    }

    @Test
    public void couponCentrePageClaimsThroughItsBridge() {
        MainActivity main = startAppAs("player01");
        X5WebActivity centre = openHomeTile(main, "领券中心", X5WebActivity.class);
        // The page has loaded once its URL contains the coupon-centre path, and only then is the
        // bridge registered as "youchen".
        waitUntil("the page", () -> loadedUrl(centre.mWebView) != null && loadedUrl(centre.mWebView).contains("/h5/coupon-center"));
        X5WebActivity.JsBridge page = (X5WebActivity.JsBridge) shadowOf(centre.mWebView).getJavascriptInterface("youchen");

        page.receiveCoupon("19");
        // The claim's result comes back to the page as a loaded "javascript:receiveCall(" URL, and
        // receiveStatus 1 means claimed.
        waitUntil("the claim's answer", () -> loadedUrl(centre.mWebView).startsWith("javascript:receiveCall("));
        assertTrue(loadedUrl(centre.mWebView).contains("\"receiveStatus\":1"));
        assertEquals("领取成功，可至我的卡券查看", latestToast());
        // The backend's last user_coupons row confirms coupon 19 was stored.
        assertEquals("19", lastRow("user_coupons", "coupon_id"));

        // Claiming the same coupon again answers receiveStatus 2 with the "already claimed" toast.
        page.receiveCoupon("19");
        waitUntil("the second answer", () -> loadedUrl(centre.mWebView).contains("\"receiveStatus\":2"));
        assertEquals("已经领取了~", latestToast());
        // An empty id is refused before any request, so the toast can be checked right away.
        page.receiveCoupon("");
        assertEquals("参数错误", latestToast());

        // The rule text the page passes is shown as is on the rule screen.
        page.jumpToCouponRule("满100元可用");
        assertEquals("满100元可用", follow(centre, WebViewRuleActivity.class).ruleText.getText().toString());
        // The toolbar button leads to my coupons.
        centre.mToolbarBtn.performClick();
        follow(centre, CardRollActivity.class);
    }

    /** Taps "立即领取" in row n of the newcomer rewards, once the three are listed. */
    static void claimReward(NewcomerAwardActivity award, int n) {
        // All three rewards must be listed before a row is tapped, or the row may not exist yet.
        waitUntil("the rewards", () -> award.adapter.getItemCount() == 3);
        tap(row(award.findViewById(R.id.newcomer_award_list), n), "立即领取");
    }

    @Test
    public void newcomerRewardClaimMarksTheRowReceived() {
        MainActivity main = startAppAs("player04");
        NewcomerAwardActivity award = openHomeTile(main, "新人福利", NewcomerAwardActivity.class);
        claimReward(award, 0);
        RecyclerView rewards = award.findViewById(R.id.newcomer_award_list);
        waitUntil("the row received", () -> texts(row(rewards, 0)).contains("已领取"));
        // Claiming the first reward stores coupon 22 for player04, and the row turns to "已领取".
        assertEquals("22", lastRow("user_coupons", "coupon_id"));
    }

    @Test
    public void newcomerClaimAsksGuestsToLogInAndUsersWithoutPhoneToBindOne() {
        MainActivity main = startApp();
        NewcomerAwardActivity guest = openHomeTile(main, "新人福利", NewcomerAwardActivity.class);
        // A guest's claim starts the login screen.
        claimReward(guest, 1);
        follow(guest, LoginVerActivity.class);

        login("player03", "abc123456");
        NewcomerAwardActivity award = open(NewcomerAwardActivity.class);
        claimReward(award, 1);
        // The bind-phone screen opens only on the backend's answer, so the test waits for the
        // start before following it.
        waitForNextStart(award);
        follow(award, EditPhoneNumActivity.class);
        // The last user_coupons row still belongs to player02, so player03's claim added no row.
        assertEquals("player02", lastRow("user_coupons", "username"));
    }

    @Test
    public void zeroYuanAndGmPagesOpenTheirRules() {
        MainActivity main = startApp();
        // Both tiles open X5WebActivity on different pages, and each page's rule button shows its
        // own rules string.
        X5WebActivity zero = openHomeTile(main, "0元畅玩", X5WebActivity.class);
        waitUntil("the 0-yuan page", () -> loadedUrl(zero.mWebView) != null && loadedUrl(zero.mWebView).contains("/h5/zero-play"));
        zero.Rule_zero.performClick();
        assertEquals(zero.getString(R.string.zero_rules), follow(zero, ZeroAndGmRuleActivity.class).ruleText.getText().toString());

        X5WebActivity gm = openHomeTile(main, "GM大全", X5WebActivity.class);
        waitUntil("the GM page", () -> loadedUrl(gm.mWebView) != null && loadedUrl(gm.mWebView).contains("/h5/free-gm"));
        gm.Rule_zero.performClick();
        assertEquals(gm.getString(R.string.gm_rules), follow(gm, ZeroAndGmRuleActivity.class).ruleText.getText().toString());
    }

    /** A game's details page (as a game row opens it), its activities loaded. */
    static GameInfoActivity game(String id) {
        GameInfoActivity game = open(GameInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameInfoActivity.class).putExtra("game_id", id));
        // The page asks for its details once its pager is laid out: let the frames run.
        waitUntil("the game's activities", () -> {
            // Each pass moves the app clock by 20 ms, so layout frames and delayed messages run
            // until the activities tab has its adapter.
            advance(20);
            return game.gameActFragment != null && game.gameActFragment.gameAdapter != null;
        });
        return game;
    }

    /** The activities tab's apply button ("申请返利"), enabled for every game, unlike the disabled "自动返利" of its activities. */
    static void rebateButton(GameInfoActivity game) {
        game.gameActFragment.tvApply.performClick();
    }

    static OrderHelpActivity rebateHelp() {
        // rebateHelp logs in player01 and taps apply on game 1, and the help page appears because
        // skipping it is not yet remembered.
        login("player01", "abc123456");
        GameInfoActivity game = game("1");
        rebateButton(game);
        OrderHelpActivity help = follow(game, OrderHelpActivity.class);
        waitUntil("the help", () -> screenText(help).contains("如何申请返利"));
        return help;
    }

    @Test
    public void rebateHelpLeadsToRecordsAndRemembersSkippingIt() {
        OrderHelpActivity help = rebateHelp();
        assertTrue(screenText(help).contains("返利多久到账？"));
        help.llRecord.performClick();
        follow(help, RebateOrderActivity.class);

        // The checkbox makes the next apply tap skip help and open ApplyRebateActivity, with game
        // 1 chosen as the game.
        help.checkBox.performClick();
        GameInfoActivity again = game("1");
        rebateButton(again);
        assertEquals(1, follow(again, ApplyRebateActivity.class).gameItem.getId());
    }

    /** Picks row n of the list dialog shown last (the sub-account picker). */
    static void pick(int n) {
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The click gets a freshly built row view for position n, and the idle lets the
        // selection's handler and its request go out.
        rows.performItemClick(rows.getAdapter().getView(n, null, rows), n, n);
        idleMainLooper();
    }

    @Test
    public void applyingForARebateChecksTheAmountAndSubmits() {
        OrderHelpActivity help = rebateHelp();
        help.tv_goApply.performClick();
        ApplyRebateActivity apply = follow(help, ApplyRebateActivity.class);
        // The first sub-account recharged 98.0 today in the seed data.
        waitUntil("today's recharge", () -> apply.et_recharge_money.getText().toString().equals("98.0"));
        letAnswersLand(); // each sub-account of the list asks for today's recharge once
        assertEquals("星辰-小号1", apply.spinner_RechargeLittle.getText().toString());
        apply.et_game_service.setText("S1区 白虎");
        apply.et_role_name.setText("星河");

        apply.spinner_RechargeLittle.performClick();
        pick(1);
        // The second sub-account has 0.0 today, so the submit below is refused with a toast.
        waitUntil("the other sub-account's recharge", () -> apply.et_recharge_money.getText().toString().equals("0.0"));
        apply.mBtnSubmit.performClick();
        assertEquals("充值金额不能为0~", latestToast());
        // Waits more than the 2 s repeated-tap guard, which reads wall-clock time, so the next
        // submit tap is not ignored.
        sleepWallClock(2100);

        apply.spinner_RechargeLittle.performClick();
        pick(0);
        waitUntil("today's recharge again", () -> apply.et_recharge_money.getText().toString().equals("98.0"));
        apply.rel_limited.performClick();
        // Three days back, the first sub-account recharged 648.0, and the date field shows the
        // chosen day as yyyy-MM-dd.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("that day's recharge", () -> apply.et_recharge_money.getText().toString().equals("648.0"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), apply.et_recharge_time1.getText().toString());

        apply.mBtnSubmit.performClick();
        Dialog success = waitForDialogWith("the success dialog", R.id.rel_item);
        assertEquals("上传成功", latestToast());
        // The backend stores the amount with two decimals, so 648.0 is saved as "648.00",
        // alongside the role name entered.
        assertEquals("648.00", lastRow("rebates", "recharge_money"));
        assertEquals("星河", lastRow("rebates", "role_name"));
        // Tapping the success dialog's item finishes the apply screen.
        success.findViewById(R.id.rel_item).performClick();
        assertTrue(apply.isFinishing());
    }

    @Test
    public void rebateRecordsByStatusLoadMoreAndShowARejection() {
        // player02 has twelve records, which load as a page of ten and then two more.
        RebateOrderActivity records = records(startAppAs("player02"));
        waitUntil("all records", () -> records.allStateFragment != null && records.allStateFragment.adapter != null);
        AllStateFragment all = records.allStateFragment;
        assertEquals(10, all.adapter.getData().size());
        all.allstatsRec.scrollBy(0, 100000);
        waitUntil("the second page", () -> all.adapter.getData().size() == 12);

        tap(records.mTabLayout, "已驳回");
        RejectedFragment rejected = records.rejectedFragment;
        waitUntil("the rejected record", () -> rejected.adapter != null && rejected.adapter.getData().size() == 1);
        // The one rejected record shows its rejection reason in its row.
        assertTrue(texts(row(rejected.allstatsRec, 0)).contains("驳回原因：角色名与区服不符"));

        tap(row(rejected.allstatsRec, 0), "前往");
        RebateDetailsActivity details = follow(records, RebateDetailsActivity.class);
        assertEquals("驳回原因", details.tv_admin_remarks_name.getText().toString());
        details.tvCopy.performClick();
        // The copy button puts the record's order number on the clipboard.
        assertEquals("BT20240101000101", clipboardText());
    }

    /** The rebate records, opened from the mine tab's "返利记录". */
    static RebateOrderActivity records(MainActivity main) {
        return openFromMineTab(main, R.id.llRechargeBack, RebateOrderActivity.class);
    }

    @Test
    public void resubmittingARejectedRebateSendsItForReviewAgain() {
        MainActivity main = startAppAs("player02");
        RebateOrderActivity records = records(main);
        tap(records.mTabLayout, "已驳回");
        waitUntil("the rejected record", () -> records.rejectedFragment.adapter != null);
        tap(row(records.rejectedFragment.allstatsRec, 0), "前往");
        RebateDetailsActivity details = follow(records, RebateDetailsActivity.class);
        details.btn_sub.performClick();
        SubmitRebateActivity submit = follow(details, SubmitRebateActivity.class);
        // The resubmit form is filled from the rejected record, including its role name and its
        // single sub-account.
        assertEquals("剑心", submit.et_role_name.getText().toString());
        waitUntil("the sub-accounts", () -> submit.subAccounts != null && submit.subAccounts.size() == 1);

        // The role name is changed so the re-reviewed record can be told apart in the list.
        submit.et_role_name.setText("剑心二号");
        submit.mBtnSubmit.performClick();
        Dialog success = waitForDialogWith("the success dialog", R.id.rel_item);
        assertEquals("上传成功", latestToast());
        success.findViewById(R.id.rel_item).performClick();
        assertTrue(submit.isFinishing());

        RebateOrderActivity again = records(main);
        tap(again.mTabLayout, "待审核");
        // The resubmitted record joins the one already awaiting review, making two, and it is
        // listed first.
        waitUntil("two in review", () -> again.tobeauditedFragment.adapter != null && again.tobeauditedFragment.adapter.getData().size() == 2);
        assertEquals("剑心二号", again.tobeauditedFragment.adapter.getData().get(0).getRole_name());
    }

    @Test
    public void rebateFaqAndTutorialOpenTheirPages() {
        OrderHelpActivity help = rebateHelp();
        help.llProblem.performClick();
        ProblemActivity faq = follow(help, ProblemActivity.class);
        waitUntil("the questions", () -> screenText(faq).contains("返利被驳回怎么办？"));
        tap(faq, "返利被驳回怎么办？");
        ProblemDetailsActivity answer = follow(faq, ProblemDetailsActivity.class);
        // Each answer and the tutorial are loaded from their own article page, 3 and 4.
        assertTrue(loadedUrl(answer.xtQuestionInfoTvContent).endsWith("/h5/article/3"));

        help.llTeaching.performClick();
        TeacheringActivity tutorial = follow(help, TeacheringActivity.class);
        waitUntil("the tutorial", () -> tutorial.teacher_title.getText().toString().equals("返利教程"));
        assertTrue(loadedUrl(tutorial.webTeachering).endsWith("/h5/article/4"));
    }
}
