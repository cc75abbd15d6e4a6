/*
 * Shows welfare activities as rows with a rounded banner, a name and an optional deadline, and
 * turns a tap on a row into navigation. convert fills the ButterKnife-bound ViewHolder for each
 * WelfareActivityBean and installs a click listener whose route depends on the bean's type. Type 3
 * is handed to defaultFragmentSw, which reads the jump value as a code and checks the logged-in
 * user before picking a screen.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.bean.task.WelfareActivityBean;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.task.WeekReceiveActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import com.galsavel.gameapp.ui.activity.web.PlugInScreenH5Activity;
import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveActivity;
import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;
import app.util2.CommonUtils;
import app.util2.ResourceUtils;
import com.galsavel.gameapp.uitls.Utils;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<WelfareActivityBean, TaskAdapter.ViewHolder> {

    public TaskAdapter(List<WelfareActivityBean> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(TaskAdapter.ViewHolder helper, final WelfareActivityBean bean) {
        helper.tv_name.setText(bean.getName());

        GlideUtils.loadFreeRoundImage(bean.getBanner(), helper.iv_picture, ResourceUtils.dpToPx(10),
                true, true, false, false);

        // An end time of 0 means no deadline and hides the date line; any other value is formatted
        // as epoch seconds with the pattern yyyy.MM.dd. Visibility is set in both branches because
        // a recycled row keeps whatever state its previous item left.
        if (bean.getEndtime() == 0) {
            helper.tv_time.setVisibility(View.GONE);
        } else {
            helper.tv_time.setVisibility(View.VISIBLE);
            helper.tv_time.setText("截止：" + CommonUtils.formatEpochSeconds(bean.getEndtime(), "yyyy.MM.dd"));
        }

        // Type 1 opens the jump value as a URL in the H5 screen, and type 2 passes it as a game id
        // to the game detail screen. Both are skipped when jump is empty, and a type other than 1,
        // 2 or 3 makes the tap do nothing.
        helper.ll_item.setOnClickListener(v -> {
            if (bean.getType() == 1 && OtherUtils.isNotEmpty(bean.getJump())) {
                Intent intent = new Intent(getContext(), PlugInScreenH5Activity.class);
                intent.putExtra("url", bean.getJump());
                getContext().startActivity(intent);

            } else if (bean.getType() == 2 && OtherUtils.isNotEmpty(bean.getJump())) {
                Intent intent = new Intent(getContext(), GameInfoActivity.class);
                intent.putExtra("game_id", bean.getJump());
                getContext().startActivity(intent);

            } else if (bean.getType() == 3) {
                defaultFragmentSw(bean);
            }
        });
    }

    // Type 3 jumps: "1" weekly reward, "2" wallet recharge, "3" money card
    private void defaultFragmentSw(WelfareActivityBean bean) {
        switch (bean.getJump()) {
            case "1":
                getContext().startActivity(new Intent(getContext(), WeekReceiveActivity.class));
                break;
            case "2":
                // Recharge needs a logged-in user with a non-empty token; without one the login
                // screen opens instead.
                UserInfoBean user = Utils.getLoginUser();
                if (user == null || !OtherUtils.isNotEmpty(user.token)) {
                    getContext().startActivity(new Intent(getContext(), LoginVerActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), WalletRechargeActivity.class));
                }
                break;
            case "3":
                // A missing user or an is_app_card of 0 leads to MoneyCardActivity. Otherwise the
                // card's validity decides between the receive screen and the recharge screen.
                if (Utils.getLoginUser() == null
                        || Utils.getLoginUser().is_app_card == 0) {
                    getContext().startActivity(new Intent(getContext(), MoneyCardActivity.class));
                } else {
                    if (Utils.getMoneyCardValidState(getContext())) {
                        MoneyCardReceiveActivity.launch(getContext());
                    } else {
                        getContext().startActivity(new Intent(getContext(), MoneyCardRechargeActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The fields are package-private because ButterKnife.bind assigns them through the generated
     * TaskAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_picture)
        ImageView iv_picture;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
