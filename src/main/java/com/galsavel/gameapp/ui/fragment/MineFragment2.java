/*
 * The "mine" tab: whenever it becomes visible it reads the signed-in user from AuthUtils, fills
 * the header, and sends five POST requests through NetKit with this fragment as the callback. Each
 * reply returns to onSuccess2 keyed by the tag string given to NetKit.post2, and that method
 * updates the counters, the notice badge, the money card panel and the sign-in dot, and caches the
 * user record. When no user is signed in, the view is reset to zeros and the money card panel is
 * rebuilt from an empty object. Clicks open other screens, and most of them first send users
 * without a token to the login screen.
 */
package com.galsavel.gameapp.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.activity.gifts.MyGiftActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.NewsActivity;
import com.galsavel.gameapp.ui.activity.mine.CustomerActivity;
import com.galsavel.gameapp.ui.activity.mine.banner.OfficialAccountsActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;
import com.galsavel.gameapp.ui.activity.mine.mygame.MyGameActivity;
import com.galsavel.gameapp.ui.activity.mine.question.PapersInvestigationActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.SettingActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;
import com.galsavel.gameapp.ui.activity.order.OrderRecordActivity;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;
import com.galsavel.gameapp.ui.activity.order.TransactionOrderActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyPlatFormActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;
import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveActivity;
import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;
import com.galsavel.gameapp.ui.views.CustomCircleImageView;

import app.image.ImageLoader;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.DbException;

import app.util2.PermissionHelper;
import app.util2.ErrorCodeHandler;
import app.util2.AnalyticsReporter;
import app.util2.DatabaseHolder;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.UserInfo;

import app.data.CardInfo;

import callback.PermissionCallback;

public class MineFragment2 extends BaseFragment {

    @BindView(R.id.llCustomer)
    public LinearLayout llCustomer;

    @BindView(R.id.tvCashCoupon)
    public TextView tvCashCoupon;
    @BindView(R.id.llShare)
    public LinearLayout llShare;
    @BindView(R.id.llTitleBar)
    public LinearLayout llTitleBar;
    @BindView(R.id.viewTitle)
    public View viewTitle;
    @BindView(R.id.tvPleaseLogin)
    public TextView tvPleaseLogin;
    @BindView(R.id.ivAvatar)
    public CustomCircleImageView ivAvatar;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvNoticeNum)
    public TextView tvNoticeNum;
    @BindView(R.id.user_info_rl)
    public RelativeLayout user_info_rl;
    @BindView(R.id.rlUser)
    public RelativeLayout rlUser;
    @BindView(R.id.llGame)
    public LinearLayout llGame;
    @BindView(R.id.llBusiness)
    public LinearLayout llBusiness;
    @BindView(R.id.llOrder)
    public LinearLayout llOrder;
    @BindView(R.id.llRechargeBack)
    public LinearLayout llRechargeBack;
    @BindView(R.id.llGifts)
    public LinearLayout llGifts;
    @BindView(R.id.rlCashCoupon)
    public RelativeLayout rlCashCoupon;
    @BindView(R.id.rlPlatform)
    public RelativeLayout rlPlatform;
    @BindView(R.id.rlWelfareCoin)
    public RelativeLayout rlWelfareCoin;
    @BindView(R.id.tvPlatformCoin)
    public TextView tvPlatformCoin;
    @BindView(R.id.tvWelfareCoin)
    public TextView tvWelfareCoin;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.ivSettings)
    public ImageView ivSettings;
    @BindView(R.id.ivNotice)
    public ImageView ivNotice;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;

    @BindView(R.id.money_card_container)
    public ConstraintLayout moneyCardContainer;

    @BindView(R.id.tvMoneyCardPrefix)
    public TextView moneyCardPrefix;

    @BindView(R.id.tvMoneyCardBalance)
    public TextView moneyCardBalance;
    @BindView(R.id.tvMoneyCardSuffix)
    public TextView moneyCardSuffix;
    @BindView(R.id.tvMoneyCardButton)
    public TextView moneyCardButton;
    @BindView(R.id.tvMoneyCardTips)
    public TextView moneyCardTips;

    @BindView(R.id.tvMoneyCardPointTips)
    public TextView moneyCardPointTips;

    /**
     * Log tag taken from the runtime class name; used by the debug logs in onSuccess2.
     */
    public final String tag5 = getClass().getSimpleName();

    /**
     * Shared user state: set from AuthUtils on each visible refresh, replaced by the server copy
     * in the getUserInfo reply, and passed to the profile editor on click.
     */
    public UserInfo currentUser;

    @Override
    public final int getLayout() {
        return R.layout.fragment_mine;
    }


    /**
     * The three init hooks stay empty; all view filling happens in setUserVisibleHint, so it is
     * redone on every resume.
     */
    @Override
    public final void initView() {
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initData() {

    }

    /**
     * Routes each reply by its tag. Every branch parses the body, passes "code" through
     * ErrorCodeHandler.handleCode and acts only when the result is 200; a JSONException is printed
     * and the view is left as it was.
     */
    @Override
    public final void onSuccess2(String response, String tag) {
        if ("getUserInfo".equals(tag)) {
            CommonUtils.logDebug(tag5, "个人信息：" + response);
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.optInt("code");
                code = ErrorCodeHandler.handleCode(code);
                String msg = obj.optString("msg");
                if (code == 200) {
                    JSONObject data = obj.optJSONObject("data");
                    JSONObject userInfo = data.optJSONObject("userInfo");
                    // The parsed server record replaces the AuthUtils copy, so a later profile
                    // edit click passes the fresher data.
                    currentUser = UserInfo.getInfo(userInfo);
                    try {
                        // Persists the record with xUtils saveOrUpdate; a DbException is only
                        // printed, and the in-memory copy is still used.
                        DatabaseHolder.getDatabase().saveOrUpdate(currentUser);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                } else {
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if ("getPaperUrl".equals(tag)) {
            CommonUtils.logDebug(tag5, "获取问卷调查：" + response);
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.optInt("code");
                code = ErrorCodeHandler.handleCode(code);
                String msg = obj.optString("msg");
                if (code == 200) {
                    // Only the code gates navigation; no field of the reply body is read, and the
                    // survey screen gets paper_type 8.
                    startActivity(
                            new Intent(getActivity(), PapersInvestigationActivity.class)
                                    .putExtra("paper_type", 8));


                } else {
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("Total".equals(tag)) {
            CommonUtils.logDebug(tag5, "获取我的页面卡券钱包礼包数量：" + response);
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.optInt("code");
                String msg = obj.optString("msg");
                code = ErrorCodeHandler.handleCode(code);
                if (code == 200) {
                    JSONObject data = obj.optJSONObject("data");
                    String money = data.optString("money");
                    int cardTotal = data.optInt("cardtotal");
                    int giftTotal = data.optInt("gifttotal");
                    int welfare = data.optInt("welfare");

                    // The balance is shown exactly as the server formats it, because it is read
                    // with optString.
                    tvPlatformCoin.setText(money);

                    // Counts are capped for display, so 150 shows "99+" while 42 shows "42";
                    // exactly 99 is still shown as "99".
                    if (cardTotal > 99) {
                        tvCashCoupon.setText("99+");
                    } else {
                        tvCashCoupon.setText(cardTotal + "");
                    }

                    // Same cap as the coupon count; the welfare value is read with optInt, so a
                    // missing key shows 0.
                    if (welfare > 99) {
                        tvWelfareCoin.setText("99+");
                    } else {
                        tvWelfareCoin.setText(welfare + "");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("getNoticeCount")) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.optInt("code");
                code = ErrorCodeHandler.handleCode(code);
                if (code == 200) {
                    JSONObject data = obj.optJSONObject("data");
                    int is_read = data.optInt("is_read");
                    // Only is_read equal to 1 shows the badge; 0, a missing key or any other value
                    // hides it.
                    if (is_read == 1) {
                        tvNoticeNum.setVisibility(View.VISIBLE);
                    } else {
                        tvNoticeNum.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals(ApiUrls.cardInfoUrl)) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.optInt("code");
                code = ErrorCodeHandler.handleCode(code);
                if (code == 200) {
                    // The whole reply goes to updateMoneyCard, which reads "data" itself.
                    updateMoneyCard(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals(ApiUrls.signStatusUrl)) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.optInt("code");
                code = ErrorCodeHandler.handleCode(code);
                if (code == 200) {
                    // getJSONObject throws when "data" is missing or not an object, so that case
                    // ends in the catch below and leaves the dot unchanged.
                    JSONObject data = obj.getJSONObject("data");
                    int is_sign = data.optInt("is_sign");
                    // The point dot appears only when is_sign is 0; any other value hides it.
                    moneyCardPointTips.setVisibility(is_sign == 0 ? View.VISIBLE : View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the money card panel and stores two flags that onClick reads later. A card is
     * parsed only when "data" is present and not empty, and the card layout needs both a parsed
     * card and a signed-in user; for example, the signed-out call with new JSONObject() has no
     * data, so cardInfo is null and isMoneyCard is false.
     */
    public final void updateMoneyCard(@NonNull JSONObject obj) {
        JSONObject data = obj.optJSONObject("data");
        CardInfo cardInfo = OtherUtils.isEmpty(data) ? null : CardInfo.parse(data);
        boolean isMoneyCard = cardInfo != null && AuthUtils.getUser() != null;
        // Validity is stored with the context and is true only for overdue == 2; onClick reads it
        // back through AuthUtils.isMoneyCardValid.
        AuthUtils.setAppCardFlag(isMoneyCard);
        AuthUtils.setMoneyCardValid(requireContext(), cardInfo != null && cardInfo.overdue == 2);
        moneyCardPrefix.setVisibility(isMoneyCard ? View.VISIBLE : View.GONE);
        moneyCardSuffix.setVisibility(isMoneyCard ? View.VISIBLE : View.GONE);
        // With a card, the balance shows receiveCard between the prefix and suffix; without one, a
        // discount text replaces it and both affixes are gone.
        moneyCardBalance.setText(isMoneyCard ? cardInfo.receiveCard : getString(R.string.money_card_discount));
        // endTime is formatted into the validity string resource; the no-card case shows a
        // description instead.
        moneyCardTips.setText(isMoneyCard ? String.format(getString(R.string.money_card_validity), cardInfo.endTime)
                : getString(R.string.money_card_description));

        // The container's current constraints are cloned, edited and applied at once. The button's
        // visibility goes through the set because applyTo also applies the visibility stored in
        // the set.
        ConstraintSet set = new ConstraintSet();
        set.clone(moneyCardContainer);
        set.setVisibility(moneyCardButton.getId(), isMoneyCard ? View.GONE : View.VISIBLE);
        int margin = getResources().getDimensionPixelSize(R.dimen.y24);
        // Clearing removes every earlier constraint on the tips view, so repeated calls do not mix
        // the anchors of the two layouts.
        set.clear(moneyCardTips.getId());
        // The bottom anchor uses the y24 margin in both branches; it is connected before margin
        // may be reassigned below.
        set.connect(moneyCardTips.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin);
        if (isMoneyCard) {
            // A width of 0 means match constraints, so the text spans the whole container between
            // its start and end anchors and is centred.
            set.constrainWidth(moneyCardTips.getId(), 0);
            set.constrainHeight(moneyCardTips.getId(), ConstraintSet.WRAP_CONTENT);
            set.connect(moneyCardTips.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            set.connect(moneyCardTips.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            moneyCardTips.setGravity(Gravity.CENTER);
        } else {
            // This x40 margin applies only to the start edge; the bottom edge keeps the y24 value
            // set above.
            margin = getResources().getDimensionPixelSize(R.dimen.x40);
            set.constrainWidth(moneyCardTips.getId(), 0);
            set.constrainHeight(moneyCardTips.getId(), ConstraintSet.WRAP_CONTENT);
            set.connect(moneyCardTips.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin);
            // Ending at the button's start keeps the left-aligned tips clear of the button, which
            // is visible in this branch.
            set.connect(moneyCardTips.getId(), ConstraintSet.END, moneyCardButton.getId(), ConstraintSet.START);
            moneyCardTips.setGravity(Gravity.START);
        }
        set.applyTo(moneyCardContainer);
    }

    @Override
    public final void onFailure(String msg, String tag) {

    }

    @Override
    public final void onFinish2() {

    }

    @OnClick({
            R.id.iv_wechat_official_account,
            R.id.money_card_container,
            R.id.llCustomer, R.id.ivSettings, R.id.rlCashCoupon,
            R.id.llShare, R.id.ivNotice, R.id.user_info_rl,
            R.id.llGame, R.id.llBusiness, R.id.llOrder,
            R.id.llRechargeBack, R.id.llGifts, R.id.rlPlatform,
            R.id.rlWelfareCoin
    })
    public void onClick(View view) {
        // Returns early when the fragment is detached, because every branch below starts an
        // activity with its context.
        if (getActivity() == null) {
            return;
        }
        // Read once for the login gates below. A user counts as signed in only when it is not null
        // and its token is not empty; otherwise each gated case opens LoginVerActivity instead.
        UserInfo userInfo = AuthUtils.getUser();
        switch (view.getId()) {
            case R.id.money_card_container:
                // Three-way choice: with no user or is_app_card 0 the intro screen opens;
                // otherwise the stored validity flag picks the receive screen when valid and the
                // recharge screen when not.
                if (AuthUtils.getUser() == null || AuthUtils.getUser().is_app_card == 0) {
                    startActivity(new Intent(requireContext(), MoneyCardActivity.class));
                } else if (AuthUtils.isMoneyCardValid(requireContext())) {
                    MoneyCardReceiveActivity.launch(requireContext());
                } else {
                    startActivity(new Intent(requireContext(), MoneyCardRechargeActivity.class));
                }
                break;
            case R.id.iv_wechat_official_account:
                startActivity(new Intent(requireContext(), OfficialAccountsActivity.class));
                break;
            // 客服
            case R.id.llCustomer:
                startActivity(new Intent(activity, CustomerActivity.class));
                break;
            // 设置
            case R.id.ivSettings:
                // Settings opens only after the storage permission is granted; a denial does
                // nothing.
                PermissionHelper.requestStoragePermission(getActivity(), new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(getActivity(), SettingActivity.class));

                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            // 我的现金券
            case R.id.rlCashCoupon:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(activity, CardRollActivity.class));
                }
                break;
            // 分享送奖励
            case R.id.llShare:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AlnoNoActivity.class));
                }
                break;
            // 通知
            case R.id.ivNotice:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(activity, NewsActivity.class));
                }
                // Reported whether or not the user is signed in, after either screen has been
                // started.
                AnalyticsReporter.reportEvent(6, "我的");
                break;
            // 编辑资料
            case R.id.user_info_rl:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    // Passes currentUser, which may be the refreshed server copy rather than the
                    // userInfo checked above.
                    startActivity(new Intent(activity, EditUserInfoActivity.class).putExtra("userInfoBean", currentUser));
                }
                break;
            // 常玩
            case R.id.llGame:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(activity, MyGameActivity.class));
                }
                break;
            // 交易
            case R.id.llBusiness:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(activity, TransactionOrderActivity.class));
                }
                break;
            // 订单
            case R.id.llOrder:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(activity, OrderRecordActivity.class));
                }
                break;
            // 返利记录
            case R.id.llRechargeBack:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    // The rebate screen receives the string extra tag "0".
                    startActivity(new Intent(activity, RebateOrderActivity.class).putExtra("tag", "0"));
                }
                break;
            // 我的礼包
            case R.id.llGifts:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(activity, MyGiftActivity.class));
                }
                break;
            // 平台币
            case R.id.rlPlatform:

                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(activity, MyPlatFormActivity.class));
                }
                break;
            // 我的福利币
            case R.id.rlWelfareCoin:
                if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
                    startActivity(new Intent(getActivity(), LoginVerActivity.class));
                } else {
                    startActivity(new Intent(activity, MyWelfareActivity.class));
                }
                break;

            // Ids not listed in @OnClick cannot reach here, so the default does nothing.
            default:
                break;
        }

    }


    /**
     * Forcing the visible hint on resume makes the header and every request refresh each time the
     * fragment resumes, not only when it is shown as a page.
     */
    @Override
    public final void onResume() {
        super.onResume();
        setUserVisibleHint(true);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint changes nothing, so the last shown values stay until the next visible
        // refresh.
        if (isVisibleToUser) {
            currentUser = AuthUtils.getUser();
            if (currentUser != null) {
                tvPleaseLogin.setVisibility(View.GONE);
                tvNickname.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                tvNickname.setText(currentUser.nickname);
                String phoneTip = "手机：";
                // An empty mobile shows the unbound text; otherwise the number goes through
                // OtherUtils.bandPhone before it is shown.
                tvPhone.setText(TextUtils.isEmpty(currentUser.mobile) ? phoneTip + getString(R.string.mobile_un_bind) :
                        phoneTip + OtherUtils.bandPhone(currentUser.mobile));
                // An empty portrait falls back to the app logo drawable instead of loading an
                // image.
                if (TextUtils.isEmpty(currentUser.portrait)) {
                    ivAvatar.setImageResource(R.drawable.icon_logo_iteration1);
                } else {
                    ImageLoader.loadCircleBitmap(currentUser.portrait, ivAvatar);
                }
                // One token map is shared by four requests; onSuccess2 matches each reply by its
                // tag, not by its arrival order.
                HashMap<String, String> params = new HashMap<>();
                params.put("token", currentUser.token);
                NetKit.post2(ApiUrls.userInfoUrl, this, params, "getUserInfo");
                NetKit.post2(ApiUrls.totalUrl, this, params, "Total");
                NetKit.post2(ApiUrls.cardInfoUrl, this, params, ApiUrls.cardInfoUrl);
                NetKit.post2(ApiUrls.signStatusUrl, this, params, ApiUrls.signStatusUrl);

                // The notice count request uses its own map with the same token.
                HashMap<String, String> cardParams = new HashMap<>();
                cardParams.put("token", currentUser.token);
                NetKit.post2(ApiUrls.noticeCountUrl, this, cardParams, "getNoticeCount");
            } else {
                tvNickname.setVisibility(View.GONE);
                tvPhone.setVisibility(View.GONE);
                tvPleaseLogin.setVisibility(View.VISIBLE);
                ivAvatar.setImageResource(R.drawable.icon_logo_iteration1);
                // The signed-out reset mirrors what the Total and notice replies would set, so
                // stale values from a previous user are not left on screen.
                tvCashCoupon.setText(getString(R.string.zero));
                tvPlatformCoin.setText(getString(R.string.zero));
                tvWelfareCoin.setText(getString(R.string.zero));
                tvNoticeNum.setVisibility(View.GONE);
                moneyCardPointTips.setVisibility(View.GONE);
                // The empty object has no "data", so updateMoneyCard takes the no-card path,
                // clears both stored flags and restores the promotional layout with the button.
                updateMoneyCard(new JSONObject());
            }
        }
    }


}
