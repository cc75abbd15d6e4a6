/*
 * Binds each ProblemBean to an item_problem_layout row, filling the title and description views,
 * and makes the row's ll_problem container clickable through a ProblemClickListener built from
 * this adapter and the bound bean.
 */
package com.galsavel.gameapp.ui.activity.mine.question.adapter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import clicks.ProblemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.ArrayList;

import model.ProblemBean;

public class ProblemActivityAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {
    public ProblemActivityAdapter(ArrayList<ProblemBean> noNoticeBeans) {
        super(R.layout.item_problem_layout, noNoticeBeans);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, ProblemBean item) {
        ProblemBean bean = item;

        helper.setText(R.id.tvTitle, bean.getTitle())
                .setText(R.id.tv_content, bean.getDescription());

        LinearLayout ll_problem = helper.getView(R.id.ll_problem);
        // A new listener is made on every bind, so a recycled row carries the bean it now shows,
        // not the one it showed before.
        ll_problem.setOnClickListener(new ProblemClickListener(this, bean));
    }
}
