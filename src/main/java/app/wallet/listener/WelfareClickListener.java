/*
 * Dispatches clicks on the welfare screen. Back finishes the activity, the mark icon opens a tips
 * popup at the bottom over a dimmed window, and the lookall button drops an income/expense filter
 * popup below itself. The popup listeners from this package receive the activity and the
 * PopupWindow instance, so they can close it, update shared fields and trigger reloads.
 */
package app.wallet.listener;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;

import java.util.Objects;

/**
 * 我的福利 —— 点击分发（返回 / 说明窗 / 收支筛选窗）。
 */
public final class WelfareClickListener implements View.OnClickListener {

  private final MyWelfareActivity activity;

  public WelfareClickListener(MyWelfareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        activity.finish();
        break;
      case R.id.iv_mark: {//弹出设定说明窗页
        MyWelfareActivity activity = this.activity;
        int defaultCode = MyWelfareActivity.DEFAULT_VALUE;
        // The view is inflated with a null parent, so the layout root's own params are not
        // applied; the PopupWindow's width and height decide the size.
        View customView = View.inflate(activity, R.layout.pop_wallet_tips_layout, null);
        // 创建PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow外部可点击
        popupWindow.setFocusable(true);
        // Making the popup focusable and outside-touchable lets a tap outside, or the back key,
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        // 调暗页面背景
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // An alpha of 0.8 dims the whole activity window behind the popup. The close button, the
        // root tap and the dismiss listener each reset it to 1.0, so every way out restores full
        // brightness.
        layoutParams.alpha = 0.8f;//0.0-1.0
        activity.getWindow().setAttributes(layoutParams);
        TextView tvIkonw = customView.findViewById(R.id.tv_ikonw);
        RelativeLayout pop_root = customView.findViewById(R.id.pop_root);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // 在页面底部显示PopupWindow
        popupWindow.showAtLocation(activity.llWallet, Gravity.BOTTOM, 0, 0);
        // Listeners are attached after showing, but still within this click handling, before any
        // popup click can be delivered.
        tvIkonw.setOnClickListener(new TipsCloseListener(activity, popupWindow));
        pop_root.setOnClickListener(new TipsRootClickListener(activity, popupWindow));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            activity.getWindow().setAttributes(lp);
          }
        });
        break;
      }
      case R.id.tv_lookall: // 点击弹出收支筛选窗页
        MyWelfareActivity activity1 = this.activity;
        int defaultCode1 = MyWelfareActivity.DEFAULT_VALUE;
        View customView1 = View.inflate(activity1, R.layout.pop_wallet_screen_layout, null);
        // 创建PopupWindow实例
        final PopupWindow popupWindow1 = new PopupWindow(customView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow外部可点击
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        // 获取PopupWindow内部控件
        TextView tvall = customView1.findViewById(R.id.tv_all);
        TextView tv_income = customView1.findViewById(R.id.tv_income);
        TextView tv_expenditure = customView1.findViewById(R.id.tv_expenditure);
        // 在View下方显示PopupWindow
        popupWindow1.showAsDropDown(activity1.tvLookall);
        // setCompoundDrawables uses a drawable's existing bounds, so they are set here from its
        // minimum size. This one down-arrow drawable is shared by all three options and the
        // dismiss listener.
        @SuppressLint("UseCompatLoadingForDrawables") final Drawable drawable = activity1.getResources().getDrawable(R.drawable.icon_wallet_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_income.setOnClickListener(new IncomeFilterListener(activity1, drawable, popupWindow1));
        tv_expenditure.setOnClickListener(new ExpenseFilterListener(activity1, drawable, popupWindow1));
        tvall.setOnClickListener(new AllFilterListener(activity1, drawable, popupWindow1));
        popupWindow1.setOnDismissListener(new FilterDismissListener(activity1, drawable));
        // The up arrow is shown while the popup is open. FilterDismissListener swaps the down
        // arrow back on any close, including the dismiss calls made by the option listeners.
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable_down = activity.getResources().getDrawable(R.drawable.icon_wallet_up);
        drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
        activity.tvLookall.setCompoundDrawables(null, null, drawable_down, null);
        break;
    }
  }
}
