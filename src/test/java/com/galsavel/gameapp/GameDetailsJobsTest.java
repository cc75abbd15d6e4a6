/*
 * Drives the game-details screen under Robolectric against the test backend. Each test opens a
 * game by id, mostly through openGame and once from the home feed, and waits for its asynchronous
 * answer to bind. It then taps rows, tabs and buttons and checks texts, visibilities and the
 * intents those taps start. Waiting and screen capture come from the shared helpers (waitUntil,
 * advance, row, started, follow, open). Login-gated actions go through afterLoginGate, which first
 * shows that a guest's tap starts the login screen.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.DetailsOpenTableActivity;
import com.galsavel.gameapp.ui.activity.game.GameActInfoActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.game.WebGameActivity;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;
import com.galsavel.gameapp.ui.activity.photo.EnlargeImageActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;
import com.galsavel.gameapp.ui.activity.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A game's details screen, its tabs, trailer, server table, H5 play and share. */
public class GameDetailsJobsTest extends GameJobsSupport {

    @Test
    public void aGameOfTheHomeFeedOpensItsDetails() {
        MainActivity main = startApp();
        // The feed loads asynchronously, so the tap waits until the game's name is on screen;
        // tapping earlier would find no view with that text.
        waitUntil("the home feed", () -> screenText(main).contains("星辰传说"));
        tap(main, "星辰传说");
        // follow opens the screen that the tap started, so page is the live details screen; its
        // gameInfo stays null until the details answer is bound.
        GameInfoActivity page = follow(main, GameInfoActivity.class);
        waitUntil("the details", () -> page.gameInfo != null);

        assertEquals("星辰传说", page.mTvGameName.getText().toString());
        // The label joins the game's name and its tag with a full-width colon.
        assertEquals("星辰传说：送VIP10", page.tv_game_name_label.getText().toString());
        assertEquals("角色扮演 | 仙侠", page.mTvGameCategory.getText().toString());
        assertTrue(shown(page.goodsTagGroupView).contains("送VIP10"));
        // First charge of the day 1.0, later charges 5.0; 2 gifts, 2 activities, coupons worth 15 yuan.
        assertEquals("当日首充", page.tvFirstAndFilling.getText().toString());
        // The first-charge and later-charge rates are rendered with one decimal and the 折 suffix.
        assertEquals("1.0折", page.tvFirstChargeDiscount.getText().toString());
        assertEquals("5.0折", page.tvContinueChargeDiscount.getText().toString());
        assertEquals("2", page.tvNumGift.getText().toString());
        assertEquals("2", page.textNumActivity.getText().toString());
        // The coupon row shows the coupons' total value in parentheses, not their count.
        assertEquals("(15元)", page.tvCouponNumber.getText().toString());
        // The opening-time row holds the next server's name among other text, so only containment
        // is checked.
        assertTrue(page.tvOpenTableTime.getText().toString().contains("S3区 玄武"));
        // No trailer for this game, and it is no H5 game.
        assertEquals(View.GONE, page.mFlVideoContainer.getVisibility());
        assertEquals(View.GONE, page.mTvPlayOnline.getVisibility());
    }

    @Test
    public void theTrailerPlaysMutedOnTheVideoPlayer() {
        // Game 5's details carry a trailer, so the video container is visible as soon as openGame
        // returns.
        GameInfoActivity page = openGame(5);
        assertEquals(View.VISIBLE, page.mFlVideoContainer.getVisibility());
        // The stand-in renders a blank frame: it has been prepared and plays, muted.
        waitUntil("the trailer plays", () -> page.mVideoView.isPlaying());
        assertTrue(page.mVideoView.isMute());
    }

    @Test
    public void theDetailsTabShowsIntroScreenshotsAndGamesYouMayLike() {
        GameInfoActivity page = openGame(1);
        View tab = page.gameInfoFragment.getView();
        // The games-you-may-like list fills from its own answer after the details, so the test
        // waits on the adapter's items before reading the tab's text.
        waitUntil("the games you may like", () -> !page.gameInfoFragment.guessLikeAdapter.items.isEmpty());
        assertTrue(shown(tab).contains("《星辰传说》是一款角色扮演、仙侠手游。送VIP10、首充1折，开服即送豪礼。"));
        assertTrue(shown(tab).contains("充值返利12%"));

        // row waits until at least 3 screenshot rows are laid out and returns the second (index
        // 1); its click must start the enlarge screen with all 3 images and position 1.
        row(page.gameInfoFragment.detailsScreenshot_rec, 3, 1).findViewById(R.id.details_details_screen_iv_img).performClick();
        Intent enlarge = started(page, EnlargeImageActivity.class);
        assertEquals(3, ((List<?>) enlarge.getSerializableExtra("imageData")).size());
        assertEquals(1, enlarge.getIntExtra("postion", -1));
        // Opening the enlarge screen from the captured intent shows that it starts with these
        // extras.
        open(EnlargeImageActivity.class, enlarge);

        // The id is read before the click so it can be compared with the id that the newly opened
        // details load.
        int liked = page.gameInfoFragment.guessLikeAdapter.items.get(0).id;
        row(page.gameInfoFragment.detailsLike, 1, 0).findViewById(R.id.rou_hor_recycleview_img).performClick();
        GameInfoActivity other = follow(page, GameInfoActivity.class);
        waitUntil("the liked game's details", () -> other.gameInfo != null);
        assertEquals(liked, other.gameInfo.getId());
    }

    @Test
    public void theActivitiesTabListsActivitiesAndTheVipTable() {
        GameInfoActivity page = openGame(1);
        // The activities row switches the pager to page 1, where gameActFragment is shown.
        page.rl_details_activity.performClick();
        assertEquals(1, page.mViewPager.getCurrentItem());
        View tab = page.gameActFragment.getView();
        // The VIP table is filled from its own answer, so the test waits for all 5 levels before
        // joining the tab's text.
        waitUntil("the VIP table", () -> page.gameActFragment.vipAdapter.getData().size() == 5);
        // Called only to wait until two limited-time rows are laid out; the returned view is not
        // used.
        row(page.gameActFragment.recLimitedTime, 2, 0);
        String text = shown(tab);
        // Title, state and rebate mode are neighbouring views, so the joined text separates them
        // with '|'.
        assertTrue(text, text.contains("星辰传说 开服冲榜|进行中|自动返利"));
        assertTrue(text, text.contains("VIP10|1000"));

        tap(tab, "星辰传说 开服冲榜");
        GameActInfoActivity info = follow(page, GameActInfoActivity.class);
        assertEquals("星辰传说 开服冲榜", info.tvAdvisoryTitle.getText().toString());
        assertEquals("自动发放", info.grant.getText().toString());
        assertEquals("道具", info.reward.getText().toString());
        // This activity is paid out automatically, so it has no rebate button; its body is the web
        // page for activity 1.
        assertEquals(View.GONE, info.mBtnRebate.getVisibility());
        assertTrue(loadedUrl(info.webView).endsWith("/h5/activity/1"));
        tap(info, "申请记录");
        // The test checks only that an intent for the rebate order screen was started; that screen
        // is not opened.
        started(info, RebateOrderActivity.class);

        // A web activity opens the web screen instead.
        tap(tab, "星辰传说 单日充值返利");
        WebActivity web = follow(page, WebActivity.class);
        assertTrue(shown(web).contains("星辰传说 单日充值返利"));
    }

    @Test
    public void theOpeningTimeShowsTheServerTableThatExpandsAndCollapses() {
        GameInfoActivity page = openGame(1);
        page.tvOpenTableTime.performClick();
        DetailsOpenTableActivity table = follow(page, DetailsOpenTableActivity.class);
        waitUntil("the server table", () -> shown(table).contains("S3区 玄武"));
        String text = shown(table);
        assertTrue(text, text.contains("S5区 白虎") && text.contains("S4区 青龙"));
        // Five servers opened before today: three are shown until the list is expanded.
        View section = table.recGamedetailsOpentable.getChildAt(0);
        assertFalse(text.contains("双线1区"));
        section.findViewById(R.id.icon_lastopen_more).performClick();
        // advance(50) lets the toggled list lay out before its text is read again.
        advance(50);
        assertTrue(shown(table).contains("双线1区"));
        section.findViewById(R.id.icon_lastopen_more_down).performClick();
        advance(50);
        assertFalse(shown(table).contains("双线1区"));
    }

    @Test
    public void playOnlineNeedsLoginThenOpensTheH5Game() {
        // Game 4 is an H5 game; afterLoginGate taps its play button as a guest, expects the login
        // screen, logs player01 in and returns freshly opened details.
        GameInfoActivity page = afterLoginGate(4, p -> p.mTvPlayOnline);
        assertEquals(View.VISIBLE, page.mTvPlayOnline.getVisibility());
        page.mTvPlayOnline.performClick();
        // The game screen does not start within the click, so the test waits for the next start
        // before reading the intent.
        waitForNextStart(page);
        Intent play = started(page, WebGameActivity.class);
        String url = play.getStringExtra("game_url");
        // The URL must be the backend's play page for game 4 with a ticket parameter; the ticket's
        // value is not checked.
        assertTrue(url, url.startsWith(backend.url() + "/h5/play/4.html?ticket="));

        WebGameActivity game = open(WebGameActivity.class, play);
        assertEquals(url, loadedUrl(game.webGame));
        // The floating button opens the menu; "退出游戏" closes the game.
        game.iv_floating.performClick();
        // The floating button's click fills popupWindow, which is then expected to be showing.
        PopupWindow menu = game.popupWindow;
        assertTrue(menu.isShowing());
        tap(menu.getContentView(), "退出游戏");
        assertTrue(game.isFinishing());
    }

    @Test
    public void shareNeedsLoginThenOpensTheShareScreen() {
        GameInfoActivity page = afterLoginGate(1, p -> p.toolbar_share_welfare_btn);
        page.toolbar_share_welfare_btn.performClick();
        AlnoNoActivity share = follow(page, AlnoNoActivity.class);
        // The share screen loads its rebate rate asynchronously, so the test waits until the field
        // reads 10%.
        waitUntil("the share rebate", () -> "10%".equals(share.tv_percent.getText().toString()));
    }

    @Test
    public void theTradeTabListsAccountsForSaleOfTheGame() {
        GameInfoActivity page = openGame(5);
        // Game 5 has one account for sale, and the counter on the trade row shows it before the
        // tab is opened.
        assertEquals("1", page.tvNumTransaction.getText().toString());
        page.rl_details_transaction.performClick();
        // The trade tab is page 3 of the details pager.
        assertEquals(3, page.mViewPager.getCurrentItem());
        View listing = row(page.transactionFragment.hotRecycler, 1, 0);
        assertTrue(shown(listing), shown(listing).contains("满级剑客，全身神装|¥ 388.00"));
        tap(listing, "满级剑客，全身神装");
        Intent details = started(page, TransactionDetailsActivity.class);
        // The listing's tap passes its order number under the ordernumber extra.
        assertEquals("TR20240101000001", details.getStringExtra("ordernumber"));

        // Game 1 has no listings, so its trade tab fills with the empty text instead of rows.
        GameInfoActivity none = openGame(1);
        waitUntil("the empty trade tab", () -> shown(none.transactionFragment.getView()).contains("暂无交易哦"));
    }

    @Test
    public void theDiscountRowExplainsTheRatesAndGamesWithoutDiscountHideIt() {
        GameInfoActivity page = openGame(1);
        page.rlDiscount.performClick();
        PopupWindow popup = latestPopup();
        // The explanation repeats the two rates shown on the details, 1.0 for the first charge of
        // the day and 5.0 after.
        assertTrue(shown(popup.getContentView()).contains("首次充值自然日内享受1.0折，后续充值5.0折"));

        // Game 12 has no discount, so the discount row is hidden rather than left empty.
        GameInfoActivity full = openGame(12);
        assertEquals(View.GONE, full.rlDiscount.getVisibility());
    }

    @Test
    public void detailsArrivingAfterTheScreenIsClosedAreDropped() {
        // The id goes in as a string extra, the way openGame passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameInfoActivity.class).putExtra("game_id", "5");
        ActivityController<GameInfoActivity> screen;
        // The backend answers only once the screen is closed.
        synchronized (backend) {
            // setup runs create, start and resume, so the details request goes out inside the
            // block; pause, stop and destroy close the screen before the lock is released.
            screen = Robolectric.buildActivity(GameInfoActivity.class, intent).setup();
            screen.pause().stop().destroy();
        }
        // Once getDetailList is no longer pending, its answer has been delivered, so the nulls
        // below are checked after the callback ran.
        waitUntil("the details' answer", () -> !network.NetKit.pendingCalls.containsKey("getDetailList"));
        // The answer binds nothing into the closed screen: no details, no tabs.
        assertNull(screen.get().gameInfo);
        assertNull(screen.get().gameInfoFragment);
    }
}
