/*
 * Shows one rebate application, passed in the intent as a BtOrderBean under "item". onCreate fills
 * the labels from the bean, strips "&nbsp;" from both remarks, and picks the state image and the
 * admin-remark rows by status 0 to 3. It then clips long admin remarks and registers the activity
 * with ActivityInjector. A single RebateDetailsClickListener built with this activity handles all
 * eight clickable views.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.image.ImageLoader;
import app.rebate.ui.RebateDetailsClickListener;
import app.util2.ActivityInjector;
import app.util2.StatusBarUtils;
import model.BtOrderBean;

/**
 * <p>
 * 1、申请中-带审核（无备注信息）
 * 2、待发放-已通过-审核备注信息
 * 3、被驳回-已驳回-审核备注信息
 * 4、已发放-折扣已发放-完成备注信息
 */

public class RebateDetailsActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_icon)
    public ImageView iconImage;
    @BindView(R.id.tv_game_name)
    public TextView gameName;
    @BindView(R.id.tv_game_name_label)
    public TextView tv_game_name_label;
    @BindView(R.id.tv_activity)
    public TextView tvActivity;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_apply_prop)
    public TextView tvApplyProp;
    @BindView(R.id.tv_uid)
    public TextView tvUid;
    @BindView(R.id.tv_role_name)
    public TextView tvRoleName;
    @BindView(R.id.tv_role_id)
    public TextView tvRoleId;
    @BindView(R.id.tv_game_server)
    public TextView tvGameServer;
    @BindView(R.id.tv_createtime)
    public TextView tv_createtime;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.iv_state)
    public ImageView iv_state;

    @BindView(R.id.tv_remarks)
    public TextView tvRemarks;
    @BindView(R.id.tv_recharge_time)
    public TextView tvRechargeTime;
    @BindView(R.id.tv_recharge_money)
    public TextView tvRechargeMoney;

    @BindView(R.id.tv_admin_remarks_copy)
    public TextView tvAdminRemarksCopy;
    @BindView(R.id.tv_apply_prop_copy)
    public TextView tvApplyPropCopy;
    @BindView(R.id.tv_remarks_copy)
    public TextView tvRemarksCopy;
    @BindView(R.id.btn_sub)
    public Button btn_sub;

    @BindView(R.id.ll_admin_remarks)
    public LinearLayout ll_admin_remarks;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_admin_remarks_name)
    public TextView tv_admin_remarks_name;
    @BindView(R.id.tv_admin_remarks)
    public TextView tv_admin_remarks;

    @BindView(R.id.ll_admin_remarks_time)
    public LinearLayout ll_admin_remarks_time;
    @BindView(R.id.tv_admin_remarks_time_name)
    public TextView tv_admin_remarks_time_name;
    @BindView(R.id.tv_admin_remarks_time)
    public TextView tv_admin_remarks_time;

    @BindView(R.id.ll_finishtime)
    public LinearLayout ll_finishtime;
    @BindView(R.id.icon_more)
    public RelativeLayout iconMore;
    @BindView(R.id.icon_more_down)
    public RelativeLayout iconMoreDown;


    public static final int DEFAULT_VALUE = 0;

    /**
     * Set from the intent in onCreate; every later line there reads it, so the extra must be
     * present.
     */
    public BtOrderBean rebateBean;
    /**
     * Admin remarks with "&nbsp;" removed. Its length decides whether the collapse controls are
     * shown.
     */
    public String adminRemarks;
    /**
     * The bean's update time; it is shown as the recharge time and, for statuses 1 to 3, as the
     * review, rejection or issue time.
     */
    public String updateTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_details);
        ButterKnife.bind(this);
        tvTableTitle.setText("返利详情");

        StatusBarUtils.fitStatusBar(this, statusBar);

        ActivityInjector.getInstance().addActivity(this);

        Intent intent = getIntent();
        rebateBean = (BtOrderBean) intent.getSerializableExtra("item");

        // A game name equal to the text "null" shows as empty; getGame_name itself must not return
        // null, or equals throws.
        if (rebateBean.getGame_name().equals("null")) {
            gameName.setText("");
        } else {
            // Prefixing "" converts the value to text; a null value would show as "null", and the
            // same holds for the fields set below.
            gameName.setText("" + rebateBean.getGame_name());
        }

        // The label takes space only when OtherUtils reports the intercept text as not empty;
        // otherwise GONE removes it from the layout.
        if (OtherUtils.isNotEmpty(rebateBean.getIntercept())) {
            tv_game_name_label.setVisibility(View.VISIBLE);
            tv_game_name_label.setText(rebateBean.getIntercept());
        } else {
            tv_game_name_label.setVisibility(View.GONE);
        }

        // Loads the icon with rounded corners, using a corner value of 20.
        ImageLoader.loadRounded(rebateBean.getIcon(), iconImage, 20);


        tvActivity.setText("" + rebateBean.getTitle());
        tvMoney.setText("" + rebateBean.getRecharge_money());
        tvUid.setText("" + rebateBean.getNickname());
        tvGameServer.setText("" + rebateBean.getGame_server());
        tvRoleName.setText("" + rebateBean.getRole_name());
        tvRoleId.setText("" + rebateBean.getRole_id());

        // Unlike its neighbours, createtime is set directly without "" conversion.
        tv_createtime.setText(rebateBean.getCreatetime());
        tvId.setText("" + rebateBean.getBtordernumber());
        updateTime = rebateBean.getUpdatetime();
        tvRechargeTime.setText(updateTime);
        // Shows the same recharge money as tvMoney.
        tvRechargeMoney.setText("" + rebateBean.getRecharge_money());

        tvApplyProp.setText("" + rebateBean.getApply_prop());
        // Removes every literal "&nbsp;" and leaves other markup as it is; for example
        // "a&nbsp;&nbsp;b" becomes "ab".
        tvRemarks.setText(rebateBean.getRemarks().toString().replaceAll("&nbsp;", ""));
        // Stored in a field because the switch and the length check below both use it.
        adminRemarks = rebateBean.getAdmin_remarks().toString().replaceAll("&nbsp;", "");

        //折扣申请
        if (!tvApplyProp.getText().toString().isEmpty()) {
            tvApplyPropCopy.setVisibility(View.VISIBLE);
        }
        if (!tvRemarks.getText().toString().isEmpty()) {
            tvRemarksCopy.setVisibility(View.VISIBLE);
        }

        // A status outside 0 to 3 matches no case and leaves these views as the layout defines
        // them.
        switch (rebateBean.getStatus()) {
            // Status 0 hides both admin rows, the divider line and the submit button.
            case 0:
                ImageLoader.loadResourceId(R.drawable.icon_tobeaudited, iv_state);
                ll_admin_remarks.setVisibility(View.GONE);
                ll_admin_remarks_time.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                btn_sub.setVisibility(View.GONE);
                break;
            // Status 1 shows both admin rows with review labels; the submit button stays hidden.
            case 1:
                ImageLoader.loadResourceId(R.drawable.icon_tobeissued, iv_state);
                ll_admin_remarks.setVisibility(View.VISIBLE);
                ll_admin_remarks_time.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tv_admin_remarks_name.setText("审核备注");
                tv_admin_remarks_time_name.setText("审核时间");
                tv_admin_remarks.setText(adminRemarks);
                tv_admin_remarks_time.setText(updateTime);
                btn_sub.setVisibility(View.GONE);
                break;
            // Status 2 shows the rejection reason and time, and is the only case that shows
            // btn_sub.
            case 2:
                ImageLoader.loadResourceId(R.drawable.icon_rejected, iv_state);
                ll_admin_remarks.setVisibility(View.VISIBLE);
                ll_admin_remarks_time.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tv_admin_remarks_name.setText("驳回原因");
                tv_admin_remarks_time_name.setText("驳回时间");
                tv_admin_remarks.setText(adminRemarks);
                tv_admin_remarks_time.setText(updateTime);
                btn_sub.setVisibility(View.VISIBLE);
                break;
            // Status 3 shows the same rows as status 1 with completion and issue labels; the
            // button stays hidden.
            case 3:
                ImageLoader.loadResourceId(R.drawable.icon_issued, iv_state);
                ll_admin_remarks.setVisibility(View.VISIBLE);
                tv_admin_remarks_name.setText("完成备注");
                tv_admin_remarks.setText(adminRemarks);
                ll_admin_remarks_time.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tv_admin_remarks_time_name.setText("发放时间");
                tv_admin_remarks_time.setText(updateTime);
                btn_sub.setVisibility(View.GONE);
                break;
        }
        // Measured after "&nbsp;" removal. For example, 51 characters clip the remarks to five
        // lines with an ellipsis and show iconMore. This also runs for status 0, where the remarks
        // row itself is hidden.
        if (adminRemarks.length() > 50) {
            // With 50 or fewer characters neither icon is changed here, so both keep their layout
            // visibility.
            iconMore.setVisibility(View.VISIBLE);
            iconMoreDown.setVisibility(View.GONE);
            tv_admin_remarks.setMaxLines(5);
            tv_admin_remarks.setEllipsize(TextUtils.TruncateAt.END);
        }


        //事件处理
        RebateDetailsClickListener rebateDetailsClickListener = new RebateDetailsClickListener(this);
        // The same listener instance, built with this activity, is registered on all eight views
        // below.
        ivBack.setOnClickListener(rebateDetailsClickListener);
        tvCopy.setOnClickListener(rebateDetailsClickListener);
        btn_sub.setOnClickListener(rebateDetailsClickListener);
        tvAdminRemarksCopy.setOnClickListener(rebateDetailsClickListener);
        tvApplyPropCopy.setOnClickListener(rebateDetailsClickListener);
        tvRemarksCopy.setOnClickListener(rebateDetailsClickListener);
        iconMore.setOnClickListener(rebateDetailsClickListener);
        iconMoreDown.setOnClickListener(rebateDetailsClickListener);
    }
}
