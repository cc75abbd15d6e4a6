/*
 * Recharge screen content. A single RecyclerView shows the header, quick-amount, payment-method
 * and note sections in that order, above an actual-amount label and an action button.
 * onViewCreated wires the views, registers with StateNotifier, attaches three ViewModel observers
 * and two selection callbacks, and seeds two payment methods with Alipay selected. Data loads by
 * passing the stored user's token to requestRechargeInfo and requestQuickConfig. That happens on
 * view creation, on StateNotifier events, and on resume only when the host is not
 * WalletRechargeActivity. onDestroyView removes the StateNotifier registration.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.payment.PaymentMethod;

import java.math.RoundingMode;
import java.util.Arrays;

import app.util2.AuthUtils;
import app.util2.MoneyFormat;

import listeners.ViewClickListener;

import model.UserInfo;

import app.wallet.listener.WalletRechargeCallback;
import app.wallet.listener.WalletRechargeObserver;

import app.data.RechargeOption;
import app.data.StateNotifier;

public class WalletRechargeFragment extends Fragment implements StateNotifier.Listener {
    public final WalletRechargeHeaderAdapter headerAdapter = new WalletRechargeHeaderAdapter();
    public final WalletRechargeQuickAdapter quickAdapter = new WalletRechargeQuickAdapter();
    public final WalletRechargePaymentAdapter paymentAdapter = new WalletRechargePaymentAdapter();
    public final WalletRechargeNoteAdapter noteAdapter = new WalletRechargeNoteAdapter();
    /**
     * The sections appear in this argument order. The adapters are final fields, so they outlive a
     * destroyed view.
     */
    public final ConcatAdapter concatAdapter = new ConcatAdapter(headerAdapter, quickAdapter, paymentAdapter, noteAdapter);
    public RechargeOption pendingPayment;
    public MaterialTextView actualAmountText;
    public MaterialTextView actionText;
    public WalletRechargeViewModel viewModel;
    public int spanCount = 2;
    public static final int defaultCode = 0;

    public WalletRechargeFragment() {
    }

    /**
     * Puts the currency symbol in front of the amount formatted with RoundingMode.DOWN. For
     * example, symbol "¥" and formatted "12.34" give "¥12.34", with a 0.75 size span on [0,1) and
     * a normal size span on [1,6).
     */
    public final SpannableString buildAmountText(Number amount) {
        String symbol = MoneyFormat.getCurrencySymbol();
        String text = StringHelper.newBuilder(symbol).append(MoneyFormat.formatMoney(amount, RoundingMode.DOWN)).toString();
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(0.75f), 0, symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1f), symbol.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_recharge, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.wallet_recharge_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(concatAdapter);
        actualAmountText = view.findViewById(R.id.wallet_recharge_actual_amount);
        actualAmountText.setText(buildAmountText(0));
        actionText = view.findViewById(R.id.wallet_recharge_action);
        // Registered here and removed in onDestroyView, so events arrive only while the view
        // exists.
        StateNotifier.getInstance().register(this);
        // Scoped to this fragment, so the ViewModel and its LiveData survive view recreation.
        viewModel = new ViewModelProvider(this).get(WalletRechargeViewModel.class);
        // One observer per LiveData, told apart by index 0, 1 or 2. Each is bound to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.rechargeInfo.observe(getViewLifecycleOwner(), new WalletRechargeObserver(this, 0));
        viewModel.configList.observe(getViewLifecycleOwner(), new WalletRechargeObserver(this, 1));
        viewModel.payResult.observe(getViewLifecycleOwner(), new WalletRechargeObserver(this, 2));
        quickAdapter.onItemSelected = new WalletRechargeCallback(this, 0);
        paymentAdapter.onPaymentSelected = new WalletRechargeCallback(this, 1);
        PaymentMethod[] methods = new PaymentMethod[2];
        PaymentMethod.PaymentMethodBuilder alipayBuilder = new PaymentMethod.PaymentMethodBuilder(2);
        alipayBuilder.iconRes = R.drawable.icon_wallet_recharge_alipay;
        alipayBuilder.titleColor = Color.parseColor("#FF693E02");
        alipayBuilder.title = "支付宝支付";
        alipayBuilder.selectedIconRes = R.drawable.svg_circle_check_sel2;
        alipayBuilder.unselectedIconRes = R.drawable.svg_circle_check_opt2;
        // Only the Alipay builder sets selected, which makes it the default method.
        alipayBuilder.selected = true;
        methods[0] = new PaymentMethod(alipayBuilder);
        PaymentMethod.PaymentMethodBuilder wechatBuilder = new PaymentMethod.PaymentMethodBuilder(0);
        wechatBuilder.iconRes = R.drawable.icon_wallet_recharge_wechat;
        wechatBuilder.titleColor = Color.parseColor("#FF693E02");
        wechatBuilder.title = "微信支付";
        wechatBuilder.selectedIconRes = R.drawable.svg_circle_check_sel2;
        wechatBuilder.unselectedIconRes = R.drawable.svg_circle_check_opt2;
        methods[1] = new PaymentMethod(wechatBuilder);
        // Clearing before adding keeps the list at exactly two entries when the view is created
        // again on the same adapter.
        paymentAdapter.methods.clear();
        paymentAdapter.methods.addAll(Arrays.asList(methods));
        paymentAdapter.notifyDataSetChanged();
        actionText.setOnClickListener(new ViewClickListener(this, 18));
        UserInfo mUserInfo = AuthUtils.getUser();
        // A missing user or an empty token skips both requests, and the amount label stays at 0.
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.token)) {
            viewModel.requestRechargeInfo(mUserInfo.token);
            viewModel.requestQuickConfig(mUserInfo.token);
        } else {
            // Only the standalone activity sends the user to login. Inside another host the
            // fragment simply stays empty.
            if (requireActivity() instanceof WalletRechargeActivity) {
                startActivity(new Intent(requireContext(), LoginVerActivity.class));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Inside WalletRechargeActivity, onViewCreated has already loaded the data, so only other
        // hosts refresh on each resume.
        if (!(requireActivity() instanceof WalletRechargeActivity)) {
            UserInfo mUserInfo = AuthUtils.getUser();
            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.token)) {
                viewModel.requestRechargeInfo(mUserInfo.token);
                viewModel.requestQuickConfig(mUserInfo.token);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        StateNotifier stateNotifier = StateNotifier.getInstance();
        // The fragment is removed from the listeners collection directly, before
        // super.onDestroyView.
        stateNotifier.listeners.remove(this);
        super.onDestroyView();
    }

    /**
     * Joins the note strings with a newline between each pair and none at the end. For example, A,
     * B, C gives "A\nB\nC", and an empty array gives an empty string.
     */
    public final String getNoteText() {
        String[] items = getResources().getStringArray(R.array.wallet_recharge_note);
        StringBuilder builder = new StringBuilder(items.length);
        for (int i = 0; i < items.length; i++) {
            builder.append(items[i]);
            if (i != items.length - 1) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    @Override
    public final void onEvent(UserInfo userInfo) {
        // The userInfo passed in is ignored, and the stored user is read again. When logged out,
        // only the amount label resets to 0.
        UserInfo mUserInfo = AuthUtils.getUser();
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.token)) {
            viewModel.requestRechargeInfo(mUserInfo.token);
            viewModel.requestQuickConfig(mUserInfo.token);
        } else {
            actualAmountText.setText(buildAmountText(0));
        }
    }
}
