/*
 * Handles every tappable part of the game info screen through one class, where the type fixed at
 * construction picks the action. Some types move the screen's view pager to a page, and some open
 * other screens, often after checking for a logged-in user. Type 10 shows a recharge discount
 * popup, and type 11 asks the server for the H5 game address through the activity's detail
 * callback.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galsavel.gameapp.download.DownloadManageActivity;
import com.galsavel.gameapp.ui.activity.comment.CommentSubmitActivity;
import com.galsavel.gameapp.ui.activity.game.CouponReceiveActivity;
import com.galsavel.gameapp.ui.activity.game.DetailsOpenTableActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.gifts.GiftListActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.NewsActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveActivity;
import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;

import java.util.HashMap;

import app.channel.ChannelManager;
import app.util2.AnalyticsReporter;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DiscountPopup;
import model.UserInfo;
import navigation.ActivityNavigator;
import network.ApiUrls;
import network.NetKit;

public final class GameInfoClickListener implements View.OnClickListener {
    /**
     * The action code, set once per instance, so each view needs its own listener built with the
     * matching type.
     */
    public final int type;

    public final GameInfoActivity activity;

    public GameInfoClickListener(GameInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The view pager page mapping is type 12 to page 0, types 0 and 1 to pages 2 and 3, and
        // any type not listed, negatives included, to page 1.
        switch (type) {
            case 0:
                activity.mViewPager.setCurrentItem(2);
                break;
            case 1:
                activity.mViewPager.setCurrentItem(3);
                break;
            case 2:
                ActivityNavigator.start(activity, DownloadManageActivity.class);
                // Each of these two entries also reports an analytics event, with codes 5 and 6,
                // labelled with the game details screen.
                AnalyticsReporter.reportEvent(5, "游戏详情");
                break;
            case 3:
                ActivityNavigator.start(activity, NewsActivity.class);
                AnalyticsReporter.reportEvent(6, "游戏详情");
                break;
            case 4:
                UserInfo u = AuthUtils.getUser();
                // This is the only branch that also requires a non-empty token; a user whose token
                // is empty is sent to login like a missing user.
                if (u != null && !CommonUtils.isEmptyText(u.token)) {
                    activity.startActivity(new Intent(activity, AlnoNoActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
                break;
            case 5:
                // Here a stored user is enough, and the game id travels as the game_id extra.
                if (AuthUtils.getUser() != null) {
                    activity.startActivity(new Intent(activity, CommentSubmitActivity.class).putExtra("game_id", activity.gameId));
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
                break;
            case 6:
                //  开服Activity
                if (!activity.tvOpenTableTime.getText().toString().trim().equals("动态开服")) {
                    Intent intent = new Intent(activity, DetailsOpenTableActivity.class);
                    // The game id is appended to an empty string here, so this extra is always
                    // sent as a String.
                    intent.putExtra("game_id", activity.gameId + "");
                    activity.startActivity(intent);
                }
                break;
            case 7:
                activity.startActivity(new Intent(activity, GiftListActivity.class).putExtra("game_id", activity.gameId));
                break;
            case 8:
                if (AuthUtils.getUser() != null) {
                    activity.startActivity(new Intent(activity, CouponReceiveActivity.class).putExtra("game_id", activity.gameId));
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
                break;
            case 9:
                // Three outcomes: a logged-in user with a nonzero is_app_card and a valid money
                // card goes to the receive screen. Such a user without a valid card goes to
                // recharge. Anyone else, including a logged-out user, sees the money card screen.
                if (AuthUtils.getUser() != null && AuthUtils.getUser().is_app_card != 0) {
                    if (AuthUtils.isMoneyCardValid(activity)) {
                        MoneyCardReceiveActivity.launch(activity);
                    } else {
                        activity.startActivity(new Intent(activity, MoneyCardRechargeActivity.class));
                    }
                } else {
                    activity.startActivity(new Intent(activity, MoneyCardActivity.class));
                }
                break;
            case 10:
                //  显示优惠
                switch (activity.isFirstCharge) {
                    case 0:
                        // When both rates are non-empty and equal, a single-rate message is shown;
                        // otherwise the first and later rates are shown apart. For example, rates
                        // "5" and "5" give one rate, while "3" and "5" give two.
                        if (!TextUtils.isEmpty(activity.discountRate) && !TextUtils.isEmpty(activity.continueDiscount) && activity.discountRate.equals(activity.continueDiscount)) {
                            DiscountPopup.showDiscountPopupDropdown(activity, activity.rlDiscount, "充值享受" + activity.discountRate + "折");
                        } else {
                            DiscountPopup.showDiscountPopupDropdown(activity, activity.rlDiscount, "首次充值享受" + activity.discountRate + "折，后续充值" + activity.continueDiscount + "折");
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(activity.discountRate) && !TextUtils.isEmpty(activity.continueDiscount) && activity.discountRate.equals(activity.continueDiscount)) {
                            DiscountPopup.showDiscountPopupDropdown(activity, activity.rlDiscount, "充值享受" + activity.discountRate + "折");
                        } else {
                            // Differs from the value-0 wording only by saying the first-recharge
                            // rate holds within the natural day.
                            DiscountPopup.showDiscountPopupDropdown(activity, activity.rlDiscount, "首次充值自然日内享受" + activity.discountRate + "折，后续充值" + activity.continueDiscount + "折");
                        }
                        break;
                }

                break;
            case 11:
                //  打开H5游戏
                UserInfo user = AuthUtils.getUser();
                if (user != null) {
                    //  H5游戏
                    if (!TextUtils.isEmpty(activity.gameUrl)) {
                        HashMap<String, String> map = new HashMap<>();
                        String channel = ChannelManager.getInstance().getPromoteId();
                        map.put("game_id", "" + activity.gameInfo.getId());
                        map.put("promote_id", "" + channel);
                        map.put("token", user.token);
                        NetKit.post2(ApiUrls.H5_GAME_URL, activity.detailCallback, map, "getH5GameUrl");
                    }
                } else {
                    //  未登录
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
                break;
            case 12:
                activity.mViewPager.setCurrentItem(0);
                break;
            // Any unlisted type lands here, so a wrong type code silently shows page 1.
            default:
                activity.mViewPager.setCurrentItem(1);
        }
    }
}
