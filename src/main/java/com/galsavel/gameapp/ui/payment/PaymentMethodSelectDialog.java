/*
 * Presents a bottom sheet for choosing how to pay. onCreateView inflates
 * dialog_payment_method_select. onViewCreated sizes the container, wires the close and buy-now
 * buttons, and fills a vertical list through PaymentMethodAdapter. The list holds a preselected
 * WeChat entry with id 0 and an Alipay entry with id 2. Both buttons use PaymentClickListener,
 * each built with this dialog and a distinct number: 0 for close and 1 for buy now.
 */
package com.galsavel.gameapp.ui.payment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galsavel.gameapp.R;

import app.pay2.PaymentClickListener;

public class PaymentMethodSelectDialog extends BottomSheetDialogFragment {

    public static final int STYLE = 0;
    /**
     * The adapter lives as long as the dialog, not its view, so onViewCreated resubmits both
     * entries whenever the view is recreated.
     */
    public final PaymentMethodAdapter adapter = new PaymentMethodAdapter();
    public PaymentSelectListener listener;

    public interface PaymentSelectListener {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than in a view callback.
        setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.AppTheme_BottomSheetDialog_Transparent
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // Example: a 2400-pixel-tall screen gives a container height of 960 pixels, and the cast
        // drops any fraction.
        int appropriateHeight = (int) (screenHeight / 2.5);
        ConstraintLayout container = view.findViewById(R.id.payment_method_container);
        // The existing params are changed in place before the sheet's first layout pass, so the
        // new height applies when the sheet is first measured.
        container.getLayoutParams().height = appropriateHeight;

        view.findViewById(R.id.payment_method_close).setOnClickListener(new PaymentClickListener(
                this, 0));
        View buyNowBtn = view.findViewById(R.id.money_card_buy_now);
        buyNowBtn.setOnClickListener(new PaymentClickListener(this, 1));

        RecyclerView recyclerView = view.findViewById(R.id.payment_method_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Only this entry sets selected, so getSelectedItem returns it until another item is
        // marked selected.
        PaymentMethod.PaymentMethodBuilder wechat = new PaymentMethod.PaymentMethodBuilder(0);
        wechat.iconRes = R.drawable.svg_wechat_logo;
        wechat.title = "微信支付";
        wechat.selected = true;
        PaymentMethod.PaymentMethodBuilder alipay = new PaymentMethod.PaymentMethodBuilder(2);
        alipay.iconRes = R.drawable.svg_alipay_logo;
        alipay.title = "支付宝支付";
        adapter.submitMethodArray(
                new PaymentMethod(wechat),
                new PaymentMethod(alipay)
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_payment_method_select, container, false);
    }


}
