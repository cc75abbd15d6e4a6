/*
 * Binds MessageBean rebate messages. redStatus 2 gets the normal background and darker text, and
 * any other value gets the highlighted background and gray text. handleTime is shown as relative
 * time. The first "点击查看>>" in the message is tinted with the accent color.
 */
package com.galsavel.gameapp.ui.activity.message.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.List;

import app.util2.CommonUtils;

import model.MessageBean;

public class RebateNoticeAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public RebateNoticeAdapter(@Nullable List<MessageBean> data) {
        super(R.layout.item_rebate_notcie, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        if(item.redStatus==2){
            helper.setBackgroundResource(R.id.llContent, R.drawable.shape_rebate_notice_normal);
            helper.setTextColor(R.id.tvContent, ContextCompat.getColor(getContext(), R.color.color_333333));
        } else {
            helper.setBackgroundResource(R.id.llContent, R.drawable.shape_rebate_notice);
            helper.setTextColor(R.id.tvContent, ContextCompat.getColor(getContext(), R.color.color_8a8a8a));
        }
        helper.setText(R.id.tvTime, CommonUtils.formatTimeAgo(String.valueOf(item.handleTime)));
        TextView tvContent = helper.getView(R.id.tvContent);
        SpannableString ss =new SpannableString(item.message);
        int linkStart = item.message.indexOf("点击查看>>");
        // indexOf returns -1 when the phrase is absent, and then the text gets no span.
        if (linkStart >= 0) {
            // Six characters is the length of "点击查看>>" (four characters plus ">>"). The flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)),linkStart,linkStart+6,33);
        }
        tvContent.setText(ss);
        // Pressing or selecting the text draws no tinted background.
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }
}
