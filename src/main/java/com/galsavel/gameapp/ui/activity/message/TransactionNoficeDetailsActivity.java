/*
 * Shows one transaction notice, passed in the intent extra "item" as a NoticeMessage. The creation
 * time is turned into a timestamp and shown as relative time, the message fills the content view,
 * and the notice's type code selects a fixed title.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import java.text.ParseException;

import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import model.NoticeMessage;

import app.notice.TransactionDetailsBackListener;

public class TransactionNoficeDetailsActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_nofice_details);
        ButterKnife.bind(this);
        //设置标题
        tvTableTitle.setText("交易通知");
        //状态栏适配
        StatusBarUtils.fitStatusBar(this, statusBar);
        // The caller must place a NoticeMessage under "item"; every field shown below is read from
        // it.
        NoticeMessage dataBean = (NoticeMessage) getIntent().getSerializableExtra("item");
        try {
            // Concatenating with "" turns the value into a String, and a null becomes "null". A
            // ParseException from either step leaves tvTime with the text the layout gave it.
            String timestamp = CommonUtils.dateTimeToTimestamp("" + dataBean.getCreatetime());
            String s = CommonUtils.formatTimeAgo(timestamp);
            tvTime.setText(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int type = dataBean.getType();
        String message = dataBean.getMessage();
        tvContent.setText(message);
        // Only type codes 1, 2, 3, 4, 8, 9, 30 and 31 set a title. Any other code leaves tvTitle
        // unchanged, but the message is still shown.
        switch (type) {
            case 1:
                tvTitle.setText("卖出成功");
                break;
            case 2:
                tvTitle.setText("买入成功");
                break;
            case 3:
                tvTitle.setText("审核成功");
                break;
            case 4:
                tvTitle.setText("审核失败");
                break;
            case 8:
                tvTitle.setText("退款申请");
                break;
            case 9:
                tvTitle.setText("交易失败");
                break;
            case 31:
                tvTitle.setText("已打款");
                break;
            case 30:
                tvTitle.setText("已拒绝");
                break;
        }
        //注册点击事件
        ivBack.setOnClickListener(new TransactionDetailsBackListener(this));
    }
}
