/*
 * Tests a game's gift and coupon flows: gifts reaches the gift list through the details' gift row,
 * and giftRow waits for list rows before any row is read or tapped. Each test checks row texts,
 * toasts, clipboard contents and the screens that taps start. Claims need login, so a test either
 * logs in first or starts as a guest to show the login screen and then logs in. Refusals are
 * checked through toasts whose text comes from the backend's answer.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.CouponReceiveActivity;
import com.galsavel.gameapp.ui.activity.game.DetailsCouponDetailsActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.gifts.GiftDetailActivity;
import com.galsavel.gameapp.ui.activity.gifts.GiftListActivity;
import com.galsavel.gameapp.ui.activity.gifts.MyGiftActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;

import org.junit.Test;

/** A game's gifts (list, claim, out of stock, detail with the code copied) and its coupons. */
public class GiftCouponJobsTest extends GameJobsSupport {

    /** The gift list of a game, reached through the gift row of its details. */
    private static GiftListActivity gifts(int gameId) {
        GameInfoActivity page = openGame(gameId);
        // rlGift is the details' gift row; its click starts the gift list, which follow opens and
        // returns.
        page.rlGift.performClick();
        return follow(page, GiftListActivity.class);
    }

    /** Row index of the gift list, once rows are shown. */
    private static View giftRow(GiftListActivity list, int count, int index) {
        // All gift-list reads go through row, so count is the minimum number of rows that must be
        // laid out before index is read.
        return row(list.recPresenter, count, index);
    }

    @Test
    public void theGiftListShowsRechargeAndFreeGiftsAndAClaimCopiesTheCode() {
        GiftListActivity guest = gifts(1);
        String recharge = shown(giftRow(guest, 2, 0));
        String free = shown(giftRow(guest, 2, 1));
        // A recharge gift's row shows its type, its name and the recharge threshold with its
        // contents.
        assertTrue(recharge, recharge.contains("充值礼包|星辰传说 充值礼包|累计充值100元可领：坐骑x1，元宝x5000"));
        assertTrue(free, free.contains("普通礼包|星辰传说 新手礼包"));
        // A guest's claim on the free gift starts the login screen instead of claiming.
        tap(giftRow(guest, 2, 1), "领取");
        started(guest, LoginVerActivity.class);

        login("player01", "abc123456");
        GiftListActivity list = gifts(1);
        // Waiting for the rows first makes sure the initial load has answered before the remaining
        // answers are let in.
        giftRow(list, 2, 1);
        letAnswersLand(); // opening loads the list twice (initData and onResume)
        tap(giftRow(list, 2, 1), "领取");
        waitForToast("礼包已领取，复制成功~");
        // The claim copies its code to the clipboard; only the code's prefix is checked.
        assertTrue(clipboardText(), clipboardText().startsWith("G1"));
        // The row's label is polled because it changes after the claim's toast, not with it.
        waitUntil("the claimed gift", () -> shown(giftRow(list, 2, 1)).contains("已领取"));
    }

    @Test
    public void aGiftOutOfStockOrBeyondTheUsersRechargeIsNotHandedOut() {
        login("player03", "abc123456");
        GiftListActivity list = gifts(2);
        // Game 2's list has three gifts; the third is out of stock and labelled 已领完.
        View limited = giftRow(list, 3, 2);
        assertTrue(shown(limited), shown(limited).contains("已领完|龙城霸业 限量礼包"));
        tap(limited, "已领完");
        // The out-of-stock tap is answered with a toast straight away, so no wait is needed before
        // reading it.
        assertEquals("没库存了~", latestToast());

        // The recharge gift needs 100 yuan spent in the game; the server says so.
        tap(giftRow(list, 3, 0), "领取");
        waitForToast("累计充值满100元才可领取");
    }

    @Test
    public void theGiftDetailClaimsCopiesTheCodeAndLeadsToMyGifts() throws Exception {
        login("player01", "abc123456");
        GiftListActivity list = gifts(1);
        giftRow(list, 2, 1).performClick();
        GiftDetailActivity detail = follow(list, GiftDetailActivity.class);
        assertEquals("星辰传说 新手礼包", detail.tv_gift_name.getText().toString());
        // Before a claim, the code field reads 未领取 and the button 领取; after it they become the
        // code and 复制.
        assertEquals("未领取", detail.tvActivationCode.getText().toString());
        assertEquals("领取", detail.tvCopy.getText().toString());
        // The related gifts come from their own answer, so the adapter can be null or empty at
        // first.
        waitUntil("the related gifts", () -> detail.recyclerView.getAdapter() != null && detail.recyclerView.getAdapter().getItemCount() == 2);

        detail.tvCopy.performClick();
        waitForToast("礼包领取成功~");
        String code = detail.tvActivationCode.getText().toString();
        assertTrue(code, code.startsWith("G1"));
        assertEquals("复制", detail.tvCopy.getText().toString());

        sleepWallClock(2100); // the button ignores a second tap within two seconds
        detail.tvCopy.performClick();
        // A tap after the claim copies the same code again and shows only the copy toast.
        assertEquals("复制成功", latestToast());
        assertEquals(code, clipboardText());

        // The game's other gift is claimed from the related list below.
        tap(row(detail.recyclerView, 2, 1), "领取");
        waitForToast("礼包已领取，复制成功~");
        assertTrue(clipboardText(), clipboardText().startsWith("G2"));
        // The related row is polled because its label changes after the claim's toast.
        waitUntil("the related gift claimed", () -> shown(row(detail.recyclerView, 2, 1)).contains("已领取"));

        detail.tvMyGift.performClick();
        MyGiftActivity mine = follow(detail, MyGiftActivity.class);
        waitUntil("my gifts", () -> shown(mine).contains("星辰传说 新手礼包"));
    }

    @Test
    public void aClaimTheServerRefusesOnTheGiftDetailLeavesTheClaimButton() {
        // player03 has not spent 100 yuan in game 2, so the server refuses the recharge gift.
        login("player03", "abc123456");
        GiftListActivity list = gifts(2);
        giftRow(list, 3, 0).performClick();
        GiftDetailActivity detail = follow(list, GiftDetailActivity.class);
        assertEquals("龙城霸业 充值礼包", detail.tv_gift_name.getText().toString());
        detail.tvCopy.performClick();
        waitForToast("累计充值满100元才可领取");
        // The refusal leaves both the code field and the button as they were before the tap.
        assertEquals("未领取", detail.tvActivationCode.getText().toString());
        assertEquals("领取", detail.tvCopy.getText().toString());
    }

    @Test
    public void theGamesCouponsAreClaimedFromTheListAndFromTheirDetails() {
        // The coupon row is login-gated, so the coupon list is reached as player01.
        GameInfoActivity page = afterLoginGate(1, p -> p.rl_coupon);
        page.rl_coupon.performClick();
        CouponReceiveActivity coupons = follow(page, CouponReceiveActivity.class);
        View first = row(coupons.recCoupon, 2, 0);
        assertTrue(shown(first), shown(first).contains("满30.00可用|适用范围:仅限星辰传说使用"));
        tap(first, "领取");
        waitForToast("领取成功，可至我的卡券查看");
        waitUntil("the claimed coupon", () -> shown(row(coupons.recCoupon, 2, 0)).contains("已领取"));
        // A coupon that is already claimed answers a second tap with a toast and no request.
        tap(row(coupons.recCoupon, 2, 0), "已领取");
        assertEquals("已经领取了~", latestToast());

        // Clicking the second row itself rather than its button starts the coupon's details
        // screen.
        row(coupons.recCoupon, 2, 1).performClick();
        Intent toDetails = started(coupons, DetailsCouponDetailsActivity.class);
        DetailsCouponDetailsActivity details = open(DetailsCouponDetailsActivity.class, toDetails);
        assertEquals("￥5", details.tvAmount.getText().toString());
        assertEquals("无门槛", details.tvStartfee.getText().toString());
        details.tv_receive.performClick();
        waitForToast("领取成功，可至我的卡券查看");
        // A successful claim on the details changes the button's label to 已领取.
        assertEquals("已领取", details.tv_receive.getText().toString());
        details.tvMycrads.performClick();
        started(details, CardRollActivity.class);
    }
}
