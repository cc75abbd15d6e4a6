/*
 * LiveData observer for the recharge fragment, its behavior picked by kind: 0 wallet info, 1
 * quick-recharge options, any other value a created payment order. Each branch casts the value to
 * ApiResult and acts only on SUCCESS or ERROR. Wallet info fills the header and refreshes the
 * note. Options preselect the first item, store it as the fragment's pending payment and refill
 * the quick adapter. An order starts WeChat or Alipay payment according to fragment.spanCount,
 * registering a PayResultCallback on WxPayManager to receive the outcome.
 */
package app.wallet.listener;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.data.RechargeOption;
import app.data.Wallet;
import app.http2.ApiResult;
import app.pay.PayManager;
import app.pay2.PayResultForwarderOne;
import app.pay2.PayResultForwarderTwo;
import app.pay2.WxPayManager;
import app.task2.DispatchRunnable;
import app.util2.CommonUtils;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeFragment;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeNoteAdapter;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeQuickAdapter;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeViewModel;

import java.util.List;

/**
 * 钱包充值页面观察器：按 kind 处理钱包信息、快捷充值方案和支付订单结果
 */
public final class WalletRechargeObserver implements Observer {
    public final WalletRechargeFragment fragment;
    /**
     * Must match the data being observed, since every branch casts result.data without checking.
     */
    public final int kind;

    public WalletRechargeObserver(WalletRechargeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    // 钱包信息
                    ApiResult result = (ApiResult) o;
                    switch (result.status) {
                        case SUCCESS:
                            {
                                Wallet wallet = (Wallet) result.data;
                                // enabled is true only when the fragment is hosted in
                                // WalletRechargeActivity, so the same fragment hosted elsewhere
                                // submits a disabled wallet.
                                wallet.enabled = fragment.requireActivity() instanceof WalletRechargeActivity;
                                fragment.headerAdapter.submitItem(wallet);
                                WalletRechargeNoteAdapter noteAdapter = fragment.noteAdapter;
                                // The note text is rebuilt on both success and error, so the note
                                // section refreshes either way.
                                noteAdapter.content = fragment.getNoteText();
                                noteAdapter.notifyDataSetChanged();
                                break;
                            }
                        case ERROR:
                            {
                                // An ERROR result must carry a non-null error, or getMessage
                                // throws.
                                CommonUtils.showToast(result.error.getMessage());
                                WalletRechargeNoteAdapter noteAdapter = fragment.noteAdapter;
                                noteAdapter.content = fragment.getNoteText();
                                noteAdapter.notifyDataSetChanged();
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 1:
                {
                    // 快捷充值方案，默认选中第一项
                    ApiResult result = (ApiResult) o;
                    switch (result.status) {
                        case SUCCESS:
                            {
                                List options = (List) result.data;
                                // A null or empty list skips the selection and leaves
                                // pendingPayment and the amount text unchanged, but the adapter is
                                // still cleared below.
                                if (options != null && !options.isEmpty()) {
                                    ((RechargeOption) options.get(0)).selected = true;
                                    // Example: options [A, B] marks A selected, stores A as
                                    // pendingPayment and shows A's recharge amount through
                                    // buildAmountText.
                                    RechargeOption option = fragment.pendingPayment = (RechargeOption) options.get(0);
                                    fragment.actualAmountText.setText(fragment.buildAmountText(option.getRecharge()));
                                }
                                WalletRechargeQuickAdapter quickAdapter = fragment.quickAdapter;
                                // Items are replaced rather than appended, so each emission shows
                                // only the latest list.
                                quickAdapter.items.clear();
                                if (options != null) {
                                    quickAdapter.items.addAll(options);
                                }
                                quickAdapter.notifyDataSetChanged();
                                break;
                            }
                        case ERROR:
                            CommonUtils.showToast(result.error.getMessage());
                            break;
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    // 支付订单信息：payType 0 为微信，2 为支付宝
                    ApiResult result = (ApiResult) o;
                    switch (result.status) {
                        case SUCCESS:
                            {
                                WalletRechargeViewModel.PayResult payResult = (WalletRechargeViewModel.PayResult) result.data;
                                // true starts payment through PayManager.startPay; false
                                // dispatches the order through a DispatchRunnable instead.
                                boolean usePayManager = payResult.isThirdParty;
                                String orderInfo = payResult.result;
                                // fragment.spanCount is read as the payment type; values other
                                // than 0 and 2 start no payment.
                                int payType = fragment.spanCount;
                                if (payType == 0) {
                                    WxPayManager wxPayManager = WxPayManager.getInstance();
                                    FragmentActivity activity = fragment.requireActivity();
                                    PayResultCallback callback = new PayResultCallback(fragment, 0);
                                    // orderInfo must be non-null; an empty string stops here
                                    // before any client is launched.
                                    if (orderInfo.isEmpty()) {
                                        CommonUtils.showToast("获取订单信息失败!");
                                        break;
                                    }
                                    // Only the WeChat path checks that the client is installed.
                                    if (!wxPayManager.isWxAppInstalled()) {
                                        CommonUtils.showToast("未检测到微信客户端，请安装后重试。");
                                        break;
                                    }
                                    CommonUtils.showToast("正在启动微信客户端，请稍等...");
                                    // Clearing first leaves this order's callback as the only
                                    // listener, so a result never reaches callbacks from earlier
                                    // orders.
                                    wxPayManager.listeners.clear();
                                    wxPayManager.listeners.add(callback);
                                    if (!usePayManager) {
                                        // The order is handed to the disk I/O executor, keeping
                                        // the dispatch off the main thread.
                                        ArchTaskExecutor.getInstance().executeOnDiskIO(new DispatchRunnable(orderInfo, activity, callback, 3));
                                        break;
                                    }
                                    PayManager.getInstance().startPay(activity, orderInfo, new PayResultForwarderOne(callback));
                                    break;
                                }
                                if (payType == 2) {
                                    WxPayManager wxPayManager = WxPayManager.getInstance();
                                    FragmentActivity activity = fragment.requireActivity();
                                    // Kind 1 sends the outcome to PayResultCallback's non-zero
                                    // branch.
                                    PayResultCallback callback = new PayResultCallback(fragment, 1);
                                    if (orderInfo.isEmpty()) {
                                        CommonUtils.showToast("获取订单信息失败!");
                                        break;
                                    }
                                    CommonUtils.showToast("正在启动支付宝客户端，请稍等...");
                                    wxPayManager.listeners.clear();
                                    wxPayManager.listeners.add(callback);
                                    if (!usePayManager) {
                                        // Unlike the WeChat path, this runnable receives the
                                        // WxPayManager and runs on a new plain thread rather than
                                        // the executor.
                                        DispatchRunnable runnable = new DispatchRunnable(wxPayManager, activity, orderInfo, 2);
                                        new Thread(runnable).start();
                                        break;
                                    }
                                    // The callback is passed through PayResultForwarderTwo, as
                                    // PayResultForwarderOne does on the WeChat path.
                                    PayManager.getInstance().startPay(activity, orderInfo, new PayResultForwarderTwo(callback));
                                }
                                break;
                            }
                        case ERROR:
                            // For payment type 0 a fixed unavailable message replaces the server
                            // error; other types toast result.error's message.
                            if (fragment.spanCount == 0) {
                                CommonUtils.showToast("支付方式暂不可用，请选择其他支付方式!");
                                break;
                            }
                            CommonUtils.showToast(result.error.getMessage());
                            break;
                        default:
                            break;
                    }
                    return;
                }
        }
    }
}
