/*
 * Robolectric tests that drive the wallet pages the way a user does: platform coins, recharge,
 * welfare coins, the money card and its daily claim, plus the WeChat pay result relay. Each test
 * logs in a seeded player through the AppTest helpers, reaches pages by clicks and follow(), and
 * checks screen text, toasts and the backend's order rows. PayTask here answers every payment
 * unpaid unless setNextPaymentPaidForTest(true) is called just before the one payment that must
 * succeed. backend.markPaid then plays the provider's notice that credits the order. The static
 * helpers are shared steps that return only once their page has loaded.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.pullUp;
import static com.galsavel.gameapp.UiActions.row;
import static com.galsavel.gameapp.UiActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.home.FunctionGatherActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyPlatFormActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyPlatformDetailActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeFragment;
import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveActivity;
import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;
import com.galsavel.gameapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.util2.AuthUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Platform coins, recharge, welfare coins, buying the money card and its daily claim; the pay relay. */
public class WalletJobsTest extends AppTest {

    static MyPlatFormActivity platformWallet(MainActivity main) {
        MyPlatFormActivity wallet = openFromMineTab(main, R.id.rlPlatform, MyPlatFormActivity.class);
        // The adapter is set only once the records have arrived, so a non-null adapter tells
        // callers the list is ready to read.
        waitUntil("the records", () -> wallet.adapter != null);
        return wallet;
    }

    @Test
    public void platformWalletShowsBalanceRecordsFilterAndBreakdown() {
        MyPlatFormActivity wallet = platformWallet(startAppAs("player01"));
        // The other checks read the screen, so they must not run until the balance has loaded.
        waitUntil("the balance", () -> wallet.tvMoney.getText().toString().equals("288.50"));
        assertTrue(screenText(wallet).contains("微信支付"));
        assertTrue(screenText(wallet).contains("游戏内消费"));
        // Pulling up loads the records again, and their answer ends the load.
        pullUp(wallet.smartDetailed, wallet.WalletDetails);
        TextView tip = wallet.findViewById(R.id.refresh_footer_tip);
        waitUntil("the end of the load", () -> tip.getText().toString().equals("加载完成"));

        // The filter popup is the newest popup, and choosing its expenses entry both relabels the
        // button and drops income rows such as the WeChat top-up.
        wallet.tvLookall.performClick();
        latestPopup().getContentView().findViewById(R.id.tv_expenditure).performClick();
        waitUntil("only the expenses", () -> !screenText(wallet).contains("微信支付"));
        assertEquals("支出", wallet.tvLookall.getText().toString());
        assertTrue(screenText(wallet).contains("11.50"));

        wallet.welfare_detailed.performClick();
        MyPlatformDetailActivity detail = follow(wallet, MyPlatformDetailActivity.class);
        waitUntil("the breakdown", () -> screenText(detail).contains("星辰传说"));
        // The breakdown page shows the same remaining total as the wallet's balance.
        assertEquals("288.50", detail.tv_surplus.getText().toString());
    }

    /** The recharge page, reached from the task tab's "充值返利狂欢" row as a user does. */
    static WalletRechargeFragment recharge(MainActivity main) {
        main.findViewById(R.id.main_rb_task).performClick();
        waitUntil("the welfare list", () -> screenText(main).contains("充值返利狂欢"));
        tap(main, "充值返利狂欢");
        WalletRechargeActivity page = follow(main, WalletRechargeActivity.class);
        WalletRechargeFragment fragment = (WalletRechargeFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.wallet_recharge_container);
        // The method returns only when both the amount text and the header's current item exist,
        // so callers can tap an amount and pay straight away.
        waitUntil("the quick amounts", () -> screenText(page).contains("充30") && fragment.headerAdapter.getCurrentItem() != null);
        return fragment;
    }

    @Test
    public void rechargeByAlipayStaysUnpaidUntilThePaymentSucceeds() {
        MainActivity main = startAppAs("player01");
        WalletRechargeFragment fragment = recharge(main);
        tap(fragment.requireActivity(), "充30");
        assertTrue(fragment.actualAmountText.getText().toString().contains("30"));

        // PayTask answers "6001" with a memo containing "nothing was paid", and the toast shows
        // that memo. The order row is still written with status "0" and the page stays open.
        fragment.actionText.performClick();
        waitUntil("the unpaid answer", () -> latestToast() != null && latestToast().contains("nothing was paid"));
        assertEquals("0", lastRow("orders", "status"));
        assertEquals("30.00", lastRow("orders", "amount"));
        assertFalse(fragment.requireActivity().isFinishing());

        // The flag covers only the next payment, so it must be set right before this click. Any
        // later payment is unpaid again.
        PayTask.setNextPaymentPaidForTest(true);
        fragment.actionText.performClick();
        waitForToast("支付成功");
        assertTrue(fragment.requireActivity().isFinishing());
        // The provider tells the backend, which adds the coins with the option's bonus.
        assertTrue(backend.markPaid(lastRow("orders", "ordernumber")));
        MyPlatFormActivity wallet = platformWallet(main);
        // 288.50 at the start plus 33.00 gives 321.50, which is the 30.00 order plus a 3.00 bonus
        // credited by markPaid.
        waitUntil("the new balance", () -> wallet.tvMoney.getText().toString().equals("321.50"));
    }

    @Test
    public void wechatPayNeedsTheWechatApp() {
        WalletRechargeFragment fragment = recharge(startAppAs("player01"));
        row(fragment.requireView().findViewById(R.id.wallet_recharge_list), 2); // the payment methods, below the header and amounts
        tap(fragment.requireActivity(), "微信支付");
        fragment.actionText.performClick();
        // With no WeChat app the pay step stops before an order is created, so the orders table
        // stays empty.
        assertEquals("请先打开微信~", latestToast());
        assertTrue(backend.rows("orders").isEmpty());
    }

    @Test
    public void welfareCoinsShowBalanceHistoryMoreAndTips() {
        MyWelfareActivity welfare = openFromMineTab(startAppAs("player02"), R.id.rlWelfareCoin, MyWelfareActivity.class);
        // The first page holds 10 rows. The balance text is also waited for because it can arrive
        // apart from the list.
        waitUntil("the first page and the balance", () -> welfare.walletDetailsAdapter != null
                && welfare.walletDetailsAdapter.getData().size() == 10 && welfare.tvMoney.length() > 0);
        assertEquals("5", welfare.tvMoney.getText().toString());

        // Scrolling far past the end asks for the next page. A size of 11 means that page added
        // one row, and index 10 is that row.
        welfare.WalletDetails.scrollBy(0, 100000);
        waitUntil("the second page", () -> welfare.walletDetailsAdapter.getData().size() == 11);
        assertTrue(texts(row(welfare.WalletDetails, 10)).contains("兑换"));

        welfare.ivMark.performClick();
        assertNotNull(latestPopup().getContentView().findViewById(R.id.tv_ikonw));
        latestPopup().getContentView().findViewById(R.id.tv_ikonw).performClick();
        // Closing the tip puts the window's alpha back to fully opaque, checked within 0.001.
        assertEquals(1.0f, welfare.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void welfareOpenedLoggedOutAsksForOneLoginThenShowsTheList() {
        // Logged out: the activity popup's function collection, whose page opens the welfare coins.
        MainActivity main = startApp();
        waitForDialogWith("the activity popup", R.id.activity_img).findViewById(R.id.activity_img).performClick();
        FunctionGatherActivity hall = follow(main, FunctionGatherActivity.class);
        ((FunctionGatherActivity.JsBridge) shadowOf(hall.mWebView).getJavascriptInterface("youchen")).Go2Welfare();
        // The welfare screen is built from the intent the hall page started, so it runs logged
        // out, just as the hall opened it.
        ActivityController<MyWelfareActivity> screen = Robolectric.buildActivity(MyWelfareActivity.class,
                started(hall, MyWelfareActivity.class)).setup();
        MyWelfareActivity welfare = screen.get();
        LoginVerActivity page = follow(welfare, LoginVerActivity.class);
        // Opening the welfare screen logged out must send the user to exactly one login page.
        assertNull("a second login screen", shadowOf(welfare).getNextStartedActivity());

        page.etInputPhone.setText("13800000002");
        page.tvGetCode.performClick();
        // The code is read from what the backend sent to this phone after tvGetCode was tapped.
        // The agreement box must also be ticked before login.
        page.etInputVerCode.setText(smsCodeSentTo("13800000002"));
        page.iVagreement.performClick();
        page.tvLogin.performClick();
        waitUntil("the login", () -> AuthUtils.getUser() != null && page.isFinishing());
        // This drives the screen through the lifecycle of coming back from the closed login page,
        // and that return reloads the list.
        screen.pause().stop().restart().start().resume();
        waitUntil("the first page and the balance", () -> welfare.walletDetailsAdapter != null
                && welfare.walletDetailsAdapter.getData().size() == 10 && welfare.tvMoney.length() > 0);
        assertEquals("5", welfare.tvMoney.getText().toString());
        // Once the user is logged in, coming back must not open another login page.
        assertNull(shadowOf(welfare).getNextStartedActivity());
    }

    /** Taps the money-card box on the mine page once it shows the user's card state (`shown`). */
    static void moneyCardBox(MainActivity main, String shown) {
        openMineTab(main);
        waitUntil("the card state", () -> screenText(main).contains(shown));
        main.findViewById(R.id.money_card_container).performClick();
    }

    /** Taps the month card, then in its pay sheet Alipay and "buy now". */
    static void buyTheMonthCardWithAlipay(MoneyCardActivity cards) {
        tap(cards, "省钱月卡");
        View sheet = shownDialogWith(R.id.money_card_buy_now).getWindow().getDecorView();
        tap(sheet, "支付宝支付");
        sheet.findViewById(R.id.money_card_buy_now).performClick();
    }

    @Test
    public void buyingTheMoneyCardStaysUnpaidUntilThePaymentSucceeds() {
        MainActivity main = startAppAs("player01");
        // With no card, the box shows the money_card_description string. With a card it shows an
        // expiry such as "有效期至".
        moneyCardBox(main, main.getString(R.string.money_card_description));
        MoneyCardActivity cards = follow(main, MoneyCardActivity.class);
        waitUntil("the cards", () -> screenText(cards).contains("省钱季卡"));

        tap(cards, "省钱月卡");
        // No method is chosen here, so the sheet goes the WeChat way. Without the WeChat app that
        // only toasts, and no payment is made.
        waitForDialogWith("the pay sheet", R.id.money_card_buy_now).findViewById(R.id.money_card_buy_now).performClick();
        assertEquals("请先打开微信~", latestToast());

        buyTheMonthCardWithAlipay(cards);
        // The first Alipay attempt fails but still leaves an unpaid order row for the month card's
        // 30.00.
        waitForToast("支付失败~");
        assertEquals("0", lastRow("orders", "status"));
        assertEquals("30.00", lastRow("orders", "amount"));

        PayTask.setNextPaymentPaidForTest(true);
        buyTheMonthCardWithAlipay(cards);
        waitForToast("支付成功~");
        assertTrue(backend.markPaid(lastRow("orders", "ordernumber")));
        // A paid purchase moves the user on from the cards page to the receive page.
        MoneyCardReceiveActivity receive = follow(cards, MoneyCardReceiveActivity.class);
        waitUntil("the card", () -> receive.cardValidity.getText().toString().startsWith("有效期至"));
    }

    @Test
    public void dailyClaimTakesTodaysCoinsOnceAndRefusesOtherDays() {
        backend.grantMoneyCard("player01", 1);
        MainActivity main = startAppAs("player01");
        moneyCardBox(main, "有效期至");
        MoneyCardReceiveActivity receive = follow(main, MoneyCardReceiveActivity.class);
        RecyclerView days = receive.findViewById(R.id.money_card_list);
        waitUntil("today's slot", () -> screenText(receive).contains("可领取"));

        tap(receive, "可领取");
        // The claim credits the balance with 10, and today's slot is relabelled.
        waitForToast("领取成功");
        waitUntil("today claimed", () -> texts(row(days, 0)).contains("已领取"));
        assertEquals("10", receive.balance.getText().toString());
        // Tapping an already claimed slot only toasts and does not claim again.
        tap(row(days, 0), "已领取");
        assertEquals("已领取，不可重复领取~", latestToast());

        receive.findViewById(R.id.money_card_next).performClick();
        // Both the view model's page counter and the new list's first item are checked, so the
        // wait ends only after the next week's data is in the adapter.
        waitUntil("next week", () -> receive.viewModel.page == 2 && receive.adapter.getCurrentList().get(0).limit == 4);
        // The new week's slots come in above the kept empty ones: scroll back up to them.
        days.scrollToPosition(0);
        waitUntil("the week shown", () -> {
            // Time moves on by advance(16) at every check, so pending work can run before the
            // texts are read.
            advance(16);
            return texts(days).contains("待领取");
        });
        tap(days, "待领取");
        // Slots of a later day refuse a claim with a toast.
        assertEquals("未到领取时间，不可领取~", latestToast());

        // Renewing from the receive page: Alipay stays unpaid.
        receive.findViewById(R.id.money_card_recharge).performClick();
        MoneyCardRechargeActivity renew = follow(receive, MoneyCardRechargeActivity.class);
        waitUntil("the cards", () -> screenText(renew).contains("省钱季卡"));
        tap(renew, "支付宝支付");
        renew.findViewById(R.id.money_card_buy_now).performClick();
        waitForToast("支付失败~");
        // Without a card being tapped, the renew page orders 88.00 rather than the month card's
        // 30.00.
        assertEquals("88.00", lastRow("orders", "amount"));
    }

    @Test
    public void wechatPayResultRelayToastsACancelAndCloses() {
        WXPayEntryActivity entry = open(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // onResp is called directly with a user-cancel code, as the WeChat SDK would deliver it.
        entry.onResp(resp);
        assertEquals("您已取消支付~", latestToast());
        assertTrue(entry.isFinishing());
        // A cancel only toasts and closes the relay. It opens no page.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
