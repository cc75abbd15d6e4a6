/*
 * Lists VouOverdueBean entries in a RecyclerView using item_vou_overdou_layout. setNewData swaps
 * in a fresh list and addData appends a further page, and each triggers a full
 * notifyDataSetChanged. onBindViewHolder formats one bean into four labels: scope, expiry, total
 * balance and a ¥ amount with a shrunken currency sign.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter.cardroll;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.mine.cardroll.VouOverdueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 过期或用完了
 */
public class VouOverdouAdapter extends RecyclerView.Adapter<VouOverdouAdapter.MyViewHolder> {
    Context context;
    /**
     * Backing list owned by the adapter; the caller's elements are copied in, so the rows reflect
     * only what was passed through setNewData or addData.
     */
    ArrayList<VouOverdueBean> lists = new ArrayList<>();

    public VouOverdouAdapter(Context context) {
        this.context = context;
    }

    /**
     * An empty argument leaves zero rows, because the clear always runs before the add.
     */
    public void setNewData(List<VouOverdueBean> list) {
        lists.clear();
        lists.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Duplicates are kept; the new items are added after the existing rows.
     */
    public void addData(List<VouOverdueBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_vou_overdou_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VouOverdueBean vouOverdueBean = lists.get(position);
        holder.tvOverdouName.setText("适用范围:" + vouOverdueBean.getGamename());
        holder.tvOverdouTime.setText("有效期至:" + vouOverdueBean.getEndtime());
        holder.tvOverdouTotalMoney.setText(vouOverdueBean.getBalance() + "元充值代金券");
        // Only character 0, the ¥, gets the 0.6 relative size, so for a usebalance of "12.5" the
        // text reads ¥12.5 with a smaller sign.
        Spannable ssb = new SpannableString("¥" + vouOverdueBean.getUsebalance());
        //相对大小
        ssb.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOverdouSurplus.setText(ssb);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Looks up the four TextViews once per inflated row so that rebinding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOverdouName;//适用范围
        TextView tvOverdouTime;//有效期至多少
        TextView tvOverdouSurplus;//代金券 已使用多少金额
        TextView tvOverdouTotalMoney;//代金券 总共金额

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOverdouName = itemView.findViewById(R.id.tv_overdou_name);
            tvOverdouTime = itemView.findViewById(R.id.tv_overdou_time);
            tvOverdouSurplus = itemView.findViewById(R.id.tv_overdou_surplus);
            tvOverdouTotalMoney = itemView.findViewById(R.id.tv_overdou_total_money);
        }
    }
}
