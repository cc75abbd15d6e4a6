/*
 * UI tests of the order pages: purchases made through the trading hall, the bought and sold tabs
 * of my trades, editing and resubmitting a listing, and spend orders. The static helpers build one
 * on another: buy places an order, myTrades opens the trades page, and boughtOne and mySales give
 * each test a starting page. soldTab switches a sold tab and waits for its row count. After each
 * wait the helpers call letAnswersLand, because the pages load more than once, and a late answer
 * could replace rows while a test is reading them. Some steps act on the backend directly
 * (markPaid, reviewListing) to move an order or listing on. Checks are made both on screen and on
 * the rows the backend stores.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.TradeJobsTest.details;
import static com.galsavel.gameapp.UiActions.clickRow;
import static com.galsavel.gameapp.UiActions.findFragment;
import static com.galsavel.gameapp.UiActions.fragment;
import static com.galsavel.gameapp.UiActions.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.order.OrderRecordActivity;
import com.galsavel.gameapp.ui.activity.order.TransactionOrderActivity;
import com.galsavel.gameapp.ui.activity.transaction.TranSationDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsCompletedActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsNoActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionPayAgainActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionRejectRementionActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutAlreadySoldDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutRejectDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellUpdataActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.AllTransactionOutRecordAdapter;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.AllTransactionOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.AlreadysoldOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.DeleteOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.InsaleOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.TobeauditedOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.AllTransactionRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.ShippedRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import model.TradeOrderBean;

/** My purchases, my sales, and the recharge and spend orders. */
public class OrderJobsTest extends AppTest {

    /** Buys row `row` of the hall through the app: the order waits for payment. */
    static void buy(MainActivity main, int row) {
        // details, shared with TradeJobsTest, opens the detail page of the chosen hall row.
        // btnPlay starts the purchase.
        TransactionDetailsActivity details = details(main, row);
        details.btnPlay.performClick();
        // Once the purchase flow has started, the detail page is finished, and the order is left
        // waiting for payment.
        waitForNextStart(details);
        details.finish();
    }

    static TransactionOrderActivity myTrades(MainActivity main) {
        // Clearing the activities already started from main makes the follow inside
        // openFromMineTab pick up the trades page and not an earlier start such as the purchase
        // page.
        shadowOf(main).clearNextStartedActivities();
        return openFromMineTab(main, R.id.llBusiness, TransactionOrderActivity.class);
    }

    /** Tab `position` of my sales, once its list (the fragment's `adapter`) shows `rows` rows. */
    static <F extends androidx.fragment.app.Fragment> F soldTab(TransactionOrderActivity orders, int position, Class<F> type, int rows) {
        // Selecting the pager item creates the tab, and the new tab loads its list.
        orders.soldFragment.vpAll.setCurrentItem(position);
        waitUntil(type.getSimpleName() + " with " + rows + " rows", () -> {
            F tab = findFragment(orders, type);
            try {
                // The sold tabs share no declared type with an adapter, so the public field named
                // adapter is read by reflection. A missing field fails the test at once through
                // AssertionError and does not wait for the time limit.
                Object adapter = tab == null ? null : type.getField("adapter").get(tab);
                return adapter != null && ((AllTransactionOutRecordAdapter) adapter).getItemCount() == rows;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        letAnswersLand(); // the tab loads itself again as it is created and shown
        return fragment(orders, type);
    }

    /** player01 buys 满级剑客 (388.00) through the app, then opens my trades, which list the order. */
    static TransactionOrderActivity boughtOne() {
        MainActivity main = startAppAs("player01");
        buy(main, 1);
        TransactionOrderActivity orders = myTrades(main);
        // Each condition guards the next: the fragment must exist, then its adapter, and only then
        // is the count of 1 checked.
        waitUntil("my order", () -> findFragment(orders, AllTransactionRecord.class) != null
                && fragment(orders, AllTransactionRecord.class).adapter != null
                && fragment(orders, AllTransactionRecord.class).adapter.getItemCount() == 1);
        letAnswersLand(); // the page loads itself up to three times as it is created and shown
        return orders;
    }

    @Test
    public void myPurchasesListOrdersAndCancelOne() {
        TransactionOrderActivity orders = boughtOne();
        AllTransactionRecord all = fragment(orders, AllTransactionRecord.class);
        java.util.List<String> listed = texts(row(all.recAll, 0));
        // The order row shows the awaiting-payment status, the listing title and the price 388.00.
        assertTrue(listed.toString(), listed.contains("待支付") && listed.contains("满级剑客，全身神装") && listed.contains("¥ 388.00"));

        clickRow(all.recAll, 0, R.id.item);
        TransactionBuyerDetailsActivity order = follow(orders, TransactionBuyerDetailsActivity.class);
        // Moving the clock 1100 ms lets the payment countdown tick. Its minute field then reads
        // 04.
        advance(1100);
        assertEquals("04", order.tvMinute.getText().toString());
        assertEquals("待付款   ¥388.00", order.tvPaddingPay.getText().toString());
        order.btnCancel.performClick();
        // A successful cancel closes the detail page.
        waitUntil("the cancellation", () -> order.isFinishing());
        assertEquals("订单已取消", latestToast());

        all.smartAll.refreshListener.stop();
        // The list counts as updated when the first order's buy_status becomes 3. Its row then
        // shows the cancelled status and a closing time.
        waitUntil("the cancelled order", () -> all.adapter.getItem(0).getBuy_status() == 3);
        assertTrue(texts(row(all.recAll, 0)).toString(), texts(row(all.recAll, 0)).contains("已取消"));
        assertTrue(texts(row(all.recAll, 0)).toString().contains("关闭时间："));
        clickRow(all.recAll, 0, R.id.item);
        TransactionBuyerDetailsNoActivity cancelled = follow(orders, TransactionBuyerDetailsNoActivity.class);
        assertTrue(screenText(cancelled).contains("已取消   ¥388.00"));
        // After the cancellation, the first stored listing row has status 2.
        assertTrue(backend.rows("listings").get(0).contains("\"status\":2"));
    }

    @Test
    public void payingAgainGoesToBillingAndAPaidOrderShowsTheAccount() {
        TransactionOrderActivity orders = boughtOne();
        AllTransactionRecord all = fragment(orders, AllTransactionRecord.class);
        TradeOrderBean item = all.adapter.getItem(0);

        clickRow(all.recAll, 0, R.id.tv_updata);
        TransactionPayAgainActivity pay = follow(orders, TransactionPayAgainActivity.class);
        assertEquals("立即支付  ¥ 388.00", pay.btnPay.getText().toString());
        pay.btnPay.performClick();
        // The default payment choice answers with a toast asking to open WeChat, and no order
        // changes.
        assertEquals("请先打开微信~", latestToast());
        // sleepWallClock waits 2100 ms of real time, not scheduler time, before the next tap.
        sleepWallClock(2100);
        pay.radioAlipay.setChecked(true);
        pay.btnPay.performClick();
        // Choosing Alipay records alipay on the stored trade order, whose buy_status is then 1.
        waitUntil("the Alipay answer", () -> backend.rows("trade_orders").get(0).contains("alipay"));
        assertTrue(backend.rows("trade_orders").get(0).contains("\"buy_status\":1"));

        // markPaid completes the order on the backend by its order number. The finished order then
        // appears in tab 2 of the bought pager, ShippedRecord.
        assertTrue(backend.markPaid(item.getOrdernumberno()));
        com.galsavel.gameapp.ui.activity.transaction.fragment.BoughtFragment bought = orders.boughtFragment;
        bought.vpAll.setCurrentItem(2);
        waitUntil("the finished order", () -> findFragment(orders, ShippedRecord.class) != null
                && fragment(orders, ShippedRecord.class).adapter != null
                && fragment(orders, ShippedRecord.class).adapter.getItemCount() == 1);
        ShippedRecord done = fragment(orders, ShippedRecord.class);
        assertTrue(texts(row(done.recAll, 0)).toString().contains("完成时间："));
        clickRow(done.recAll, 0, R.id.item);
        TransactionBuyerDetailsCompletedActivity completed = follow(orders, TransactionBuyerDetailsCompletedActivity.class);
        assertEquals("player01", completed.trade_detail_account.getText().toString());
        // The copy button puts the account name, player01, on the clipboard and shows a toast.
        completed.trade_detail_account_copy.performClick();
        assertEquals("复制成功~", latestToast());
        assertEquals("player01", clipboardText());
    }

    /** player02 (who sells four listings) opens my trades on its sold page. */
    static TransactionOrderActivity mySales() {
        TransactionOrderActivity orders = myTrades(startAppAs("player02"));
        // Page 1 of the trades pager holds the sold fragment.
        orders.mViewPager.setCurrentItem(1);
        // soldTab uses vpAll, so the sold fragment and its inner pager must exist first.
        waitUntil("my sales", () -> orders.soldFragment != null && orders.soldFragment.vpAll != null);
        return orders;
    }

    @Test
    public void mySalesListByStatusAndGoOffShelf() {
        TransactionOrderActivity orders = mySales();
        // Tab 0 lists all four listings: the first awaits review and the fourth is sold.
        AllTransactionOutRecord all = soldTab(orders, 0, AllTransactionOutRecord.class, 4);
        assertTrue(texts(row(all.recAllout, 0)).toString(), texts(row(all.recAllout, 0)).containsAll(java.util.Arrays.asList("待审核", "三国开荒号")));
        assertTrue(texts(row(all.recAllout, 3)).contains("已售出"));

        // Tab 5 lists the one sold listing, and its row opens the sold detail page.
        clickRow(soldTab(orders, 5, AlreadysoldOutRecord.class, 1).recAllout, 0, R.id.item);
        TransactionSellOutAlreadySoldDetailsActivity sold = follow(orders, TransactionSellOutAlreadySoldDetailsActivity.class);
        waitUntil("the sold listing", () -> screenText(sold).contains("龙城战士成品号"));

        InsaleOutRecord onSale = soldTab(orders, 3, InsaleOutRecord.class, 2);
        // The title is saved first, because the row leaves the on-sale list once it goes off
        // shelf.
        String title = onSale.adapter.getItem(0).getTitle();
        clickRow(onSale.recAllout, 0, R.id.tv_lowerShelf);
        // Going off shelf asks for confirmation, and the dialog's ok button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitForToast("下架成功");
        waitUntil("the shorter list", () -> onSale.adapter.getItemCount() == 1);
        // Every stored listing with that title must have status 6.
        for (String row : backend.rows("listings")) {
            if (row.contains(title)) {
                assertTrue(row, row.contains("\"status\":6"));
            }
        }
    }

    @Test
    public void aListingInReviewIsEditedAndARejectedOneResubmitted() {
        TransactionOrderActivity orders = mySales();
        // Tab 1 holds the one listing in review. Its tv_updata button opens the edit form filled
        // with that listing.
        clickRow(soldTab(orders, 1, TobeauditedOutRecord.class, 1).recAllout, 0, R.id.tv_updata);
        TransactionWantSellUpdataActivity edit = follow(orders, TransactionWantSellUpdataActivity.class);
        waitUntil("the listing in the form", () -> "三国开荒号".equals(edit.et_tv_productTitle.getText().toString()));
        edit.et_tv_SellingPrice.setText("120");
        edit.tv_offer.performClick();
        waitUntil("the update", () -> edit.isFinishing());
        // A price entered as "120" is stored with two decimals, "120.00", in the third listing
        // row.
        assertTrue(backend.rows("listings").get(2).contains("\"price\":\"120.00\""));

        // reviewListing rejects TR20240101000003 with a reason on the backend, which moves the
        // listing into tab 2.
        assertTrue(backend.reviewListing("TR20240101000003", false, "截图不清晰"));
        clickRow(soldTab(orders, 2, DeleteOutRecord.class, 1).recAllout, 0, R.id.item);
        TransactionSellOutRejectDetailsActivity rejected = follow(orders, TransactionSellOutRejectDetailsActivity.class);
        waitUntil("the reason", () -> screenText(rejected).contains("截图不清晰"));
        rejected.tvUpdata.performClick();
        TransactionRejectRementionActivity again = follow(rejected, TransactionRejectRementionActivity.class);
        waitUntil("the listing in the form", () -> "三国开荒号".equals(again.et_tv_productTitle.getText().toString()));
        // A lone "." as the price still gives a shown fee of ¥ 0.
        again.et_tv_SellingPrice.setText(".");
        assertEquals("手续费：¥ 0", again.tv_ServiceCharge.getText().toString());
        again.et_tv_SellingPrice.setText("120");
        again.tv_offer.performClick();
        waitUntil("the resubmission", () -> again.isFinishing());
        // Resubmitting sets the stored listing back to status 1.
        assertTrue(backend.rows("listings").get(2).contains("\"status\":1"));
    }

    @Test
    public void spendOrdersListAndOpenTheirDetails() {
        OrderRecordActivity record = openFromMineTab(startAppAs("player01"), R.id.llOrder, OrderRecordActivity.class);
        // player01 has three spend orders on the first page.
        waitUntil("my orders", () -> record.adapter.getItemCount() == 3);
        assertTrue(screenText(record).contains("订单号：SP20240101000002"));
        // start asks for the next page. That page is empty, so page becomes 2 and the list keeps
        // its three rows, with nothing cleared or duplicated.
        record.start();
        // The wait ends when no getSpendOrder call is still pending in NetKit.
        waitUntil("the empty second page", () -> !network.NetKit.pendingCalls.containsKey("getSpendOrder"));
        assertEquals(2, record.page);
        assertEquals(3, record.adapter.getItemCount());

        clickRow(record.mRecyclerView, 0, R.id.ll_item);
        TranSationDetailsActivity order = follow(record, TranSationDetailsActivity.class);
        waitUntil("the order", () -> "SP20240101000002".equals(order.tvOrderNum.getText().toString()));
        assertEquals("98.00", order.tvTotalPay.getText().toString());
        assertEquals("月卡", order.tvCommodityName.getText().toString());
        // The order detail lists exactly one payment mode.
        assertEquals(1, order.recPaymode.getAdapter().getItemCount());
    }
}
