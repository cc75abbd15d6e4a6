/*
 * Lists VouUsedBean entries in a RecyclerView built from item_vou_used_layout. setNewData replaces
 * the rows and addData appends to them; unlike the sibling adapters, both take an ArrayList rather
 * than a List. Binding fills the scope, expiry, total amount and a ¥ amount whose sign is drawn
 * smaller.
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
import com.galsavel.gameapp.bean.mine.cardroll.VouUsedBean;

import java.util.ArrayList;

/**
 * 已经使用的
 */
public class VouUsedAdapter extends RecyclerView.Adapter<VouUsedAdapter.MyViewHolder> {

    Context context;
    /**
     * Holds the rows shown; it is filled only by copying in the caller's elements through the two
     * data methods.
     */
    ArrayList<VouUsedBean> lists = new ArrayList<>();

    public VouUsedAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing first means an empty list blanks the view; every row is then rebound.
     */
    public void setNewData(ArrayList<VouUsedBean> list) {
        lists.clear();
        lists.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appended items go after the current rows, with no duplicate check.
     */
    public void addData(ArrayList<VouUsedBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_vou_used_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VouUsedBean vouUsedBean = lists.get(position);
        holder.tvUsedName.setText("适用范围:" + vouUsedBean.getGamename());
        holder.tvUsedTime.setText("有效期至" + vouUsedBean.getEndtime());
        holder.tvUsedTotalMoney.setText(vouUsedBean.getBalance() + "元充值代金券");
        // The span covers index 0 to 1, which is the ¥ alone, at 0.6 size; for example, a
        // usebalance of "30" shows as ¥30 with a reduced sign.
        Spannable ssb = new SpannableString("¥" + vouUsedBean.getUsebalance());
        //相对大小
        ssb.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvUsedSurplus.setText(ssb);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holds the four row TextViews, found once per inflated item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvUsedName;//适用范围
        TextView tvUsedTime;//有效期至多少
        TextView tvUsedSurplus;//代金券 已使用多少金额
        TextView tvUsedTotalMoney;//代金券 总共金额

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUsedName = itemView.findViewById(R.id.tv_used_name);
            tvUsedTime = itemView.findViewById(R.id.tv_used_time);
            tvUsedSurplus = itemView.findViewById(R.id.tv_used_surplus);
            tvUsedTotalMoney = itemView.findViewById(R.id.tv_used_total_money);
        }
    }
}
