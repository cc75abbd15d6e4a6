/*
 * Binds each ProblemBean to an item_problem_apply_layout row that shows only the title, with a
 * 1-based number in front; these rows get no click handling here.
 */
package com.galsavel.gameapp.ui.activity.mine.question.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.ArrayList;

import model.ProblemBean;

public class ProblemAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {
    public ProblemAdapter(ArrayList<ProblemBean> noNoticeBeans) {
        super(R.layout.item_problem_apply_layout, noNoticeBeans);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, ProblemBean item) {
        ProblemBean bean = item;
        // getItemPosition finds the bean's index in the adapter's data list, so the first bean
        // shows as "1.<title>".
        helper.setText(R.id.tvTitle, this.getItemPosition(bean)+1+"."+bean.getTitle());
    }
}
