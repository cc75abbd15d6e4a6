/*
 * Lists VouNotUsedBean entries in a RecyclerView. Callers either replace the whole list with
 * setNewData or append to it with addData, and both redraw every row. For each row,
 * onBindViewHolder writes one bean into the four TextViews of item_vou_not_used_layout, which
 * MyViewHolder looks up once when the row is inflated.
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
import com.galsavel.gameapp.bean.mine.cardroll.VouNotUsedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 未使用适配器
 */
public class VouNotUsedAdapter extends RecyclerView.Adapter<VouNotUsedAdapter.MyViewHolder> {
    private Context context;
    /**
     * The adapter owns this list; setNewData and addData copy the caller's elements into it, so
     * later changes to the caller's list don't appear until another call.
     */
    ArrayList<VouNotUsedBean> lists = new ArrayList<>();

    public VouNotUsedAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so an empty list empties the view; notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void setNewData(List<VouNotUsedBean> list) {
        lists.clear();
        lists.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end without checking for duplicates, so a bean passed twice shows as two
     * rows.
     */
    public void addData(List<VouNotUsedBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vou_not_used_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VouNotUsedBean vouNotUsedBean = lists.get(position);
        holder.tvVouName.setText("适用范围:" + vouNotUsedBean.getGamename());
        holder.tvVouTime.setText("有效期至:" + vouNotUsedBean.getEndtime());
        holder.tvVouTotalMoney.setText(vouNotUsedBean.getBalance() + "元充值代金券");
        // The span runs from index 0 to 1, which covers only the leading ¥, and draws it at 60% of
        // the text size; for example, a usebalance of "50" becomes "¥50" with a small ¥ and a
        // full-size 50.
        Spannable ssb = new SpannableString("¥" + vouNotUsedBean.getUsebalance());
        //相对大小
        ssb.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvVouSurplus.setText(ssb);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Caches the row's TextViews so that binding doesn't repeat findViewById on each scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvVouName;//适用范围
        TextView tvVouTime;//有效期至多少
        TextView tvVouSurplus;//代金券 剩余多少金额
        TextView tvVouTotalMoney;//代金券 总共金额

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVouName = itemView.findViewById(R.id.tv_vou_name);
            tvVouTime = itemView.findViewById(R.id.tv_vou_time);
            tvVouSurplus = itemView.findViewById(R.id.tv_vou_surplus);
            tvVouTotalMoney = itemView.findViewById(R.id.tv_vou_total_money);
        }
    }
}
