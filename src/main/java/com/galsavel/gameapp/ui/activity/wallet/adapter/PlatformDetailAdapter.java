/*
 * Shows a list of TripleStringBean rows, one item_platform_detail item each, with the bean's three
 * strings put into three text views. BaseQuickAdapter creates a ViewHolder for each item view, and
 * the holder's constructor binds the fields. convert then fills those fields for the row's item.
 */
package com.galsavel.gameapp.ui.activity.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.List;

import model.TripleStringBean;

public class PlatformDetailAdapter extends BaseQuickAdapter<TripleStringBean, PlatformDetailAdapter.ViewHolder> {
  public PlatformDetailAdapter(@Nullable List<TripleStringBean> data) {
    super(R.layout.item_platform_detail, data);
  }

  @Override
  public final void convert(@NonNull ViewHolder viewHolder, TripleStringBean item) {
    // first, second and third go in that order to tv_game_name, tv_total_num and tv_usable_num.
    viewHolder.tv_game_name.setText(item.first);
    viewHolder.tv_total_num.setText(item.second);
    viewHolder.tv_usable_num.setText(item.third);
  }

  static public class ViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.tv_total_num)
    public TextView tv_total_num;
    @BindView(R.id.tv_usable_num)
    public TextView tv_usable_num;

    public ViewHolder(View view) {
      super(view);
      // Binding once per holder lets convert use the fields directly, with no lookup for each row
      // it fills.
      ButterKnife.bind(this, view);
    }
  }
}
