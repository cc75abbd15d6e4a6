/*
 * Robolectric tests that drive the account-trading screens as a user would, checking both what the
 * screens show and what the fake backend stores. Each test starts the app as a guest or a named
 * player, then chains shared steps. shop switches the main screen to its Shop tab and waits for
 * listings. details opens a listing row and waits for its data. followFocused and typePassword
 * drive the pay screen, and pickPictures feeds files through the system picker. followFocused
 * rebuilds the next screen from the intent the previous one started, so it must run right after
 * the click that started it.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.clickRow;
import static com.galsavel.gameapp.UiActions.findFragment;
import static com.galsavel.gameapp.UiActions.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.order.WaitingPayActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionChooseGamesActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionListActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionPayActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionScreenShotActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellActivity;
import com.galsavel.gameapp.ui.fragment.ShopFragment;
import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;
import com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions.NoticeToBuyerFragment;
import com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions.NoticeToSellerFragment;
import com.galsavel.gameapp.uitls.PaymentKeyboardPopup;

import app.callbacks.Startable;
import model.OrderBean;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The trading hall, search, listing details, buying, selling, trade instructions. */
public class TradeJobsTest extends AppTest {

    /** The Shop tab of the main screen, with its buy-account page loaded. */
    static BuyAccountFragment shop(MainActivity main) {
        // Clicking the shop radio button swaps the tab. Waiting for a listing title makes sure the
        // hall's first page has arrived before the fragment is looked up, since that lookup throws
        // when no such fragment is shown.
        main.findViewById(R.id.main_rb_shop).performClick();
        waitUntil("the listings", () -> screenText(main).contains("满级剑客"));
        return fragment(main, BuyAccountFragment.class);
    }

    /** The details of a listing, opened from its row in the trading hall. */
    static TransactionDetailsActivity details(MainActivity main, int row) {
        BuyAccountFragment buy = shop(main);
        // row scrolls the hall's list until that row is laid out; the click on its item view
        // starts the details screen picked up on the next line.
        clickRow(buy.recTransaction, row, R.id.item);
        TransactionDetailsActivity details = follow(main, TransactionDetailsActivity.class);
        // detail is set only once the listing's data has loaded, so callers may read it right
        // after this returns.
        waitUntil("the listing's details", () -> details.detail != null);
        return details;
    }

    /**
     * Covers the default order, the marquee of recent sales, switching to the low-price order
     * through the popup menu, and loading past the last page.
     */
    @Test
    public void browsingTheHallSortsListingsAndShowsTheLatestSales() {
        MainActivity main = startApp();
        BuyAccountFragment buy = shop(main);
        // Hot first: the highest recharge leads.
        assertEquals("仙剑区服前三", ((OrderBean) buy.adapter.getItem(0)).getTitle());
        waitUntil("the marquee", () -> texts(buy.marquee_root).contains("龙城霸业"));
        assertTrue(texts(buy.marquee_root).toString(), texts(buy.marquee_root).contains("\uffe5168.00"));

        buy.tvChooseList.performClick();
        // latestPopup is the sort menu the label just opened. Tapping its low-price item reorders
        // the list asynchronously, hence the wait below.
        View menu = latestPopup().getContentView();
        menu.findViewById(R.id.tv_low).performClick();
        waitUntil("the low-price order", () -> "满级剑客，全身神装".equals(((OrderBean) buy.adapter.getItem(0)).getTitle()));
        assertEquals("价格最低", buy.tvChooseList.getText().toString());
        assertEquals(2, buy.adapter.getItemCount());

        ((Startable) buy.smartRefreshTransaction.refreshListener).start();
        // The list's refresh listener is started directly rather than by a drag. With only two
        // listings it finds nothing further, shows the end-of-list toast and leaves page at 2.
        waitForToast("没有更多了~");
        assertEquals(2, buy.page);
    }

    /**
     * A search is stored as history, shown as a chip the next time the screen opens, and cleared
     * by the delete icon.
     */
    @Test
    public void searchingListingsKeepsAHistory() {
        MainActivity main = startApp();
        BuyAccountFragment buy = shop(main);
        buy.rlSearch.performClick();
        TransactionListActivity search = follow(main, TransactionListActivity.class);
        waitUntil("the first page", () -> search.adapter.getItemCount() == 2);

        // An empty query does not search; the prompt toast is checked without waiting, so it is
        // shown synchronously.
        search.editTextSearch.setText("");
        search.editTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", latestToast());

        search.editTextSearch.setText("仙剑");
        search.editTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the results", () -> search.adapter.getItemCount() == 1);
        assertTrue(screenText(search).contains("仙剑区服前三"));
        assertFalse(screenText(search).contains("满级剑客"));
        ((Startable) search.smartRec.refreshListener).start();
        // Loading more on a one-result search reports that the bottom is reached.
        waitForToast("已经到底了~");

        // Opening the search screen anew shows the earlier query as the only history chip. Tapping
        // the chip refills the box and reruns that search.
        TransactionListActivity again = open(TransactionListActivity.class);
        waitUntil("the first page again", () -> again.adapter.getItemCount() == 2);
        assertEquals(1, again.flexBoxLayoutHos.getChildCount());
        again.flexBoxLayoutHos.getChildAt(0).performClick();
        waitUntil("the results again", () -> again.adapter.getItemCount() == 1);
        assertEquals("仙剑", again.editTextSearch.getText().toString());

        // The delete icon clears the whole history, leaving no chips.
        again.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, again.flexBoxLayoutHos.getChildCount());
    }

    @Test
    public void searchResultsStayShownAfterLeavingAndReturning() {
        MainActivity main = startApp();
        shop(main).rlSearch.performClick();
        // The screen is built through a controller from the intent the shop started, so its
        // lifecycle can be driven by hand below.
        ActivityController<TransactionListActivity> screen = Robolectric.buildActivity(TransactionListActivity.class,
                started(main, TransactionListActivity.class)).setup();
        TransactionListActivity search = screen.get();
        waitUntil("the first page", () -> search.adapter.getItemCount() == 2);
        search.editTextSearch.setText("仙剑");
        search.editTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the results", () -> search.adapter.getItemCount() == 1);

        // Opening a result's details, then pausing, stopping and restarting the search screen,
        // acts out leaving and coming back. The filtered result must still show and the error
        // layout stay hidden.
        clickRow(search.serachRecycler, 0, R.id.item);
        started(search, TransactionDetailsActivity.class);
        screen.pause().stop().restart().start().resume();
        assertTrue(screenText(search).contains("仙剑区服前三"));
        assertEquals(View.GONE, search.layoutError.getVisibility());
    }

    @Test
    public void listingDetailsShowScreenshotsAndWhatOthersPlay() {
        MainActivity main = startApp();
        // In the default hot order, row 1 of the hall is this listing, the cheaper of the first
        // two.
        TransactionDetailsActivity details = details(main, 1);
        String text = screenText(details);
        assertTrue(text, text.contains("满级剑客，全身神装"));
        assertTrue(text.contains("¥388.00"));
        assertTrue(text.contains("剑心"));
        // Recommendations load separately from the detail, so they are waited for. Their items are
        // a different OrderBean type from the hall's.
        waitUntil("everyone plays", () -> details.recommendAdapter.getItemCount() == 2);
        assertEquals("仙剑区服前三", ((order.OrderBean) details.recommendAdapter.getItem(0)).getTitle());

        // Tapping the second screenshot opens the viewer with index 1 under the key "postion",
        // spelled as the screen reads it, and with all three images.
        assertEquals(3, details.recScreenshot.getAdapter().getItemCount());
        clickRow(details.recScreenshot, 1, R.id.details_details_screen_iv_img);
        TransactionScreenShotActivity shots = follow(details, TransactionScreenShotActivity.class);
        assertEquals(1, shots.getIntent().getIntExtra("postion", -1));
        assertEquals(3, ((List<?>) shots.getIntent().getSerializableExtra("imageData")).size());
    }

    @Test
    public void tradeInstructionsLoadTheBuyerAndSellerPages() {
        MainActivity main = startApp();
        shop(main);
        ShopFragment shop = fragment(main, ShopFragment.class);
        // Page 2 of the shop's pager holds the instructions, whose inner pager shows the buyer
        // page first. Each page's web view URL is waited for because loading is asynchronous.
        shop.vpTransaction.setCurrentItem(2);
        waitUntil("the buyer's page", () -> findFragment(main, NoticeToBuyerFragment.class) != null
                && loadedUrl(fragment(main, NoticeToBuyerFragment.class).webTeachering) != null);
        assertTrue(loadedUrl(fragment(main, NoticeToBuyerFragment.class).webTeachering).endsWith("/h5/article/5"));
        shop.transactionNoticeFragment.vpKnow.setCurrentItem(1);
        waitUntil("the seller's page", () -> findFragment(main, NoticeToSellerFragment.class) != null
                && loadedUrl(fragment(main, NoticeToSellerFragment.class).webTeachering) != null);
        assertTrue(loadedUrl(fragment(main, NoticeToSellerFragment.class).webTeachering).endsWith("/h5/article/6"));
    }

    /** The activity `from` started last, created, resumed and given the window's focus, as Android does. */
    static <A extends Activity> A followFocused(Activity from, Class<A> type) {
        // Robolectric's getNextStartedActivity takes the intent off the queue of started
        // activities, so each started activity can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Window focus is given after setup, as Android does once a resumed window is shown, so
        // code that reacts to focus runs.
        return Robolectric.buildActivity(type, next).setup().windowFocusChanged(true).get();
    }

    /** Types digits on the pay-password keypad. */
    static void typePassword(PaymentKeyboardPopup keypad, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit character maps to its button by c - '0'; for example, '6' gives index 6
            // of buttonIds, so only the characters 0 to 9 are expected.
            keypad.keyboardView.findViewById(keypad.buttonIds[c - '0']).performClick();
        }
    }

    /**
     * Buying holds the listing and counts down five minutes. Payment by Alipay or platform coin
     * never finishes the order in the app; only the backend's markPaid does.
     */
    @Test
    public void buyingHoldsTheListingForFiveMinutesAndPaysOnlyThroughBilling() {
        // Reviews this listing with true before the app starts, so the buyer finds it as row 2 of
        // the hall.
        backend.reviewListing("TR20240101000003", true, "");
        MainActivity main = startAppAs("player01");
        TransactionDetailsActivity details = details(main, 2);
        assertEquals("三国开荒号", details.detail.getTitle());
        details.btnPlay.performClick();
        // Buying creates the order on the backend before the waiting screen starts, so the test
        // waits for that start before following it.
        waitForNextStart(details);
        WaitingPayActivity waiting = follow(details, WaitingPayActivity.class);
        assertTrue(waiting.dialog.isShowing());
        // The tip dialog closes only through its confirm button. After about a second, the
        // five-minute countdown shows 04, and listing row 2 now has status 4.
        waiting.dialog.contentView.findViewById(R.id.tv_ikonw).performClick();
        assertFalse(waiting.dialog.isShowing());
        advance(1100);
        assertEquals("04", waiting.tvMinute.getText().toString());
        assertEquals("待付款   ¥99.00", waiting.tvPaddingPay.getText().toString());
        String orderNo = waiting.orderNumber;
        assertTrue(backend.rows("listings").get(2).contains("\"status\":4"));

        waiting.btnPlay.performClick();
        // followFocused is needed here because the pay screen opens its keypad on focus.
        TransactionPayActivity pay = followFocused(waiting, TransactionPayActivity.class);
        // Paying with Alipay records the method in the first trade order. The screen stays open,
        // since no payment completes inside the app.
        pay.radioAlipay.setChecked(true);
        pay.btnPay.performClick();
        waitUntil("the Alipay answer", () -> backend.rows("trade_orders").get(0).contains("alipay"));
        advance(500);
        assertFalse(pay.isFinishing());

        // The pay-password keypad opens when the pay button takes the focus.
        pay.btnPay.requestFocus();
        assertTrue(pay.popup.isShowing());
        // A wrong password is rejected with a toast, and six backspaces clear the six typed digits
        // before the right password is entered.
        typePassword(pay.popup, "654321");
        waitForToast("支付密码错误");
        for (int i = 0; i < 6; i++) {
            pay.popup.keyboardView.findViewById(R.id.buttonCross).performClick();
        }
        typePassword(pay.popup, "123456");
        // Even with the right password, platform-coin payment is refused; the order keeps
        // buy_status 1 and the screen stays open.
        waitForToast("平台币支付暂不可用，请使用微信或支付宝支付");
        assertFalse(pay.isFinishing());
        assertTrue(backend.rows("trade_orders").get(0).contains("\"buy_status\":1"));

        // markPaid on the backend completes the order, after which the listing's status becomes 3.
        assertTrue(backend.markPaid(orderNo));
        assertTrue(backend.rows("listings").get(2).contains("\"status\":3"));
    }

    /**
     * The purchase is refused three ways: a guest is sent to login, the seller cannot buy their
     * own listing, and an unpaid order lapses.
     */
    @Test
    public void buyingNeedsALoginAnotherSellerAndTimeToPay() {
        MainActivity main = startApp();
        TransactionDetailsActivity guest = details(main, 0);
        guest.btnPlay.performClick();
        started(guest, LoginVerActivity.class);

        login("player02", "abc123456");
        // player02 sells row 0, so the same details, reopened from the guest's intent, refuse the
        // purchase.
        TransactionDetailsActivity own = open(TransactionDetailsActivity.class, guest.getIntent());
        waitUntil("the details", () -> own.detail != null);
        own.btnPlay.performClick();
        waitForToast("不能购买自己出售的账号");

        login("player01", "abc123456");
        TransactionDetailsActivity details = open(TransactionDetailsActivity.class, guest.getIntent());
        waitUntil("the details", () -> details.detail != null);
        details.btnPlay.performClick();
        waitForNextStart(details);
        WaitingPayActivity waiting = follow(details, WaitingPayActivity.class);
        // Letting five minutes of app time pass without paying closes the waiting screen.
        advance(5 * 60 * 1000);
        assertTrue(waiting.isFinishing());
    }

    /** Picks `count` pictures in the system picker that the picture-picker replacement opens. */
    static void pickPictures(TransactionWantSellActivity sell, int count) throws Exception {
        // Each tap on the sell form is preceded by more than two seconds of wall-clock time, which
        // advancing the app clock does not provide.
        sleepWallClock(2100);
        sell.iv_addphoto.performClick();
        PopupWindow popup = latestPopup();
        // The album choice launches an ACTION_GET_CONTENT picker for a result, answered below with
        // files in place of a user's choice.
        popup.getContentView().findViewById(R.id.xiangce).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(sell).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ClipData clip = null;
        // Writes count small files into the cache dir and puts their file URIs into one ClipData,
        // as a multi-select picker returns them. The first item creates the clip and later ones
        // are added; with count 0 the clip stays null.
        for (int i = 0; i < count; i++) {
            File file = new File(sell.getCacheDir(), "shot" + i + ".png");
            Files.write(file.toPath(), ("picture " + i).getBytes("UTF-8"));
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("shots", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // RESULT_OK with that data hands the URIs to the form. The wait ends when the screenshot
        // list holds exactly count items, so a pick of 3 after a pick of 2 expects 3, not 5.
        shadowOf(sell).receiveResult(picker.intent, Activity.RESULT_OK, data);
        waitUntil("the picked pictures", () -> sell.screenshotAdapter.getItemCount() == count);
    }

    @Test
    public void sellingASubAccountUploadsScreenshotsAndSendsTheListingToReview() throws Exception {
        MainActivity main = startAppAs("player01");
        BuyAccountFragment buy = shop(main);
        buy.ivRelease.performClick();
        TransactionWantSellActivity sell = follow(main, TransactionWantSellActivity.class);
        // The selling tips dialog opens with the screen and is dismissed first.
        sell.tipDialog.contentView.findViewById(R.id.tv_ikonw).performClick();

        // Choosing a game goes through a screen started for a result. The test opens it from that
        // intent, checks the second game, and feeds its result intent back by hand.
        sell.reChoose.performClick();
        ShadowActivity.IntentForResult choose = shadowOf(sell).getNextStartedActivityForResult();
        TransactionChooseGamesActivity games = open(TransactionChooseGamesActivity.class, choose.intent);
        waitUntil("my games", () -> games.adapter != null && games.adapter.getItemCount() == 2);
        clickRow(games.recChoosegame, 1, R.id.checkbox_item);
        waitUntil("the choice", () -> games.gameInfo != null);
        games.btnPlay.performClick();
        assertTrue(games.isFinishing());
        shadowOf(sell).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(games).getResultIntent());
        assertEquals("龙城霸业", sell.etSelfname.getText().toString());
        waitUntil("the sub-accounts", () -> sell.littleNumNicknames.size() == 1);

        sleepWallClock(2100);
        sell.relLittleNum.performClick();
        // Picking the first sub-account fills its name, then loads its cumulative recharge.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("龙城-小号1", sell.et_trumpet.getText().toString());
        waitUntil("the sub-account's recharge", () -> "328.00".equals(sell.et_tv_cumulativeRecharge.getText().toString()));

        sell.et_service.setText("S1区");
        sell.et_tv_rolename.setText("龙骑");
        sell.et_roleid.setText("123456");
        sell.et_tv_SellingPrice.setText("200");
        // A price of 200 gives a fee of 10.0 and a revenue of 190.0, a 5% fee.
        assertEquals("手续费：¥10.0", sell.tv_ServiceCharge.getText().toString());
        assertEquals("¥190.0", sell.et_tv_finalRevenue.getText().toString());
        sell.et_tv_productTitle.setText("龙城小号");
        sell.et_commoditydescription.setText("VIP3");

        // Two screenshots are refused with a toast asking for 3 to 10; a later pick of three
        // passes.
        pickPictures(sell, 2);
        sleepWallClock(2100);
        sell.tv_offer.performClick();
        assertEquals("游戏截图需要传3-10张~", latestToast());

        pickPictures(sell, 3);
        sleepWallClock(2100);
        sell.tv_offer.performClick();
        waitForToast("提交成功，请等待审核");
        assertTrue(sell.isFinishing());
        // The submitted listing is row 4 of listings, with status 1, price 200.00, and paths of
        // the uploaded screenshots.
        String listing = backend.rows("listings").get(4);
        assertTrue(listing, listing.contains("\"title\":\"龙城小号\"") && listing.contains("\"status\":1")
                && listing.contains("\"price\":\"200.00\"") && listing.contains("/uploads/"));
    }

    @Test
    public void theSellFormNamesTheFirstEmptyField() {
        login("player01", "abc123456");
        TransactionWantSellActivity sell = open(TransactionWantSellActivity.class);
        // Submitting an empty form names its first empty field, the game choice, and leaves the
        // loading dialog hidden.
        sell.tv_offer.performClick();
        assertEquals("选择游戏不能为空~", latestToast());
        assertFalse(sell.loadingDialog.isShowing());
    }
}
