/*
 * Shows a fixed set of withdrawal amounts, loaded from a string array resource, as selectable
 * rows. Each bind shows the amount with a yen prefix and stores the bare value as the view's tag.
 * It also attaches a WithdrawalClickListener and records the holder in selectedHolders, so a click
 * can reset every recorded row before highlighting the tapped one. The row at position 0 is
 * highlighted whenever it is bound, which makes it the default choice.
 */
package com.galsavel.gameapp.ui.activity.share.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.ArrayList;

import app.util2.CommonUtils;

public class WithdrawalAdapter extends RecyclerView.Adapter {
    /**
     * 上下文
     */
    public Context context;

    /**
     * 金额选项数组，从资源文件加载
     */
    public String[] moneyOptions;

    /**
     * 金额被选中的监听回调
     */
    public interface WithdrawalListener {
    }

    /**
     * 监听回调
     */
    public WithdrawalListener listener;

    /**
     * 已绑定的子项
     */
    public ArrayList selectedHolders;

    public WithdrawalAdapter(final Context context, final WithdrawalListener listener) {
        this.listener = listener;
        this.context = context;
        this.selectedHolders = new ArrayList();
        // The row count is fixed here; getItemCount returns this array's length.
        moneyOptions = context.getResources().getStringArray(R.array.withdrawal_money);
        CommonUtils.logDebug("AFGK", "获取的array值为：" + moneyOptions.toString());
    }

    /**
     * 刷新列表时，点亮默认子项
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.moneyView.setText("￥" + moneyOptions[position]);
        // The tag keeps the value without the yen sign, so the click listener can parse it as a
        // number.
        viewHolder.moneyView.setTag(moneyOptions[position]);
        viewHolder.moneyView.setOnClickListener(new WithdrawalClickListener(this));
        // Holders are recycled and bound many times, so the contains check keeps each one in the
        // list only once.
        if (!this.selectedHolders.contains(viewHolder))
            this.selectedHolders.add(viewHolder);
        if (position == 0)
            highlightSelected(viewHolder.moneyView);
    }

    /**
     * 点亮选择的子项
     */
    public void highlightSelected(TextView text) {
        // The red text and checked drawable are undone by WithdrawalClickListener, which resets
        // every recorded holder to the unchecked drawable and gray text.
        text.setTextColor(Color.parseColor("#EB4F42"));
        text.setBackground(context.getResources().getDrawable(R.drawable.bg_withdrawal_money_shape_checked));
    }

    /**
     * 创建子项View的组件
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View view = View.inflate(context, R.layout.withdrawal_money_item, null);
        return new MyViewHolder(view);
    }

    /**
     * 总的子项数量
     */
    @Override
    public int getItemCount() {
        return moneyOptions.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }
}
