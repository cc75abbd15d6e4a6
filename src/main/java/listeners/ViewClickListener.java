/*
 * Routes click events from many screens through one listener. Each instance pairs a target object
 * with an integer type, and onClick casts the target to the class that type expects and runs that
 * screen's action. Actions include finishing an activity, starting another one with extras,
 * toggling a checkbox image, posting a request through NetKit or HttpClient, and validating a
 * wallet or card payment before sending it. The type given to the constructor must match the
 * target's runtime class, or the cast throws ClassCastException. Every listed case returns, so
 * types outside 0 to 21 fall through to the home recommendation branch at the end.
 */
package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadManageActivity;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.comment.CommentListActivity;
import com.galsavel.gameapp.ui.activity.comment.CommentSubmitActivity;
import com.galsavel.gameapp.ui.activity.game.CouponReceiveActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.game.WebGameActivity;
import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;
import com.galsavel.gameapp.ui.activity.launcher.WelcomeActivity;
import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.login.SDKLoginAuthorizationActivity;
import com.galsavel.gameapp.ui.activity.mine.AgreementActivity;
import com.galsavel.gameapp.ui.activity.mine.HtmlActivity;
import com.galsavel.gameapp.ui.activity.mine.banner.OfficialAccountsActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.AboutActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.AccountDestoryActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.SettingActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.BoundPhoneFragment;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.FormerPhoneFragment;
import com.galsavel.gameapp.ui.activity.photo.EnlargeActivity;
import com.galsavel.gameapp.ui.activity.photo.EnlargeImageActivity;
import com.galsavel.gameapp.ui.activity.share.QRCodeInviteActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeFragment;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeViewModel;
import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;
import com.galsavel.gameapp.ui.dialog.MillionDialog;
import com.galsavel.gameapp.ui.dialog.PermissionPopWindow;
import com.galsavel.gameapp.ui.fragment.FindGameFragment;
import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;

import java.util.HashMap;

import app.listener.WebGameDismissListener;
import app.util.OrderHelper;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.pay2.WxPayManager;
import app.http2.HttpClient;
import app.data.RechargeOption;
import app.channel.ChannelManager;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import navigation.ActivityNavigator;

import app.settings.CacheClearListener;
import app.settings.DialogCancelListener;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Object the click acts on; its required class depends on type, e.g. type 3 needs a
     * CommentListActivity and type 11 a DownloadInfo.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; it is final, so one listener always performs the same action.
     */
    public final int type;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts target to its own class and ends with return, so the code after the
        // switch runs only for unlisted types.
        switch (type) {
            case 0: {
                PopupController controller = (PopupController) target;
                int mode = controller.mode;
                // Modes 3 and 1 both call handleClick; any other mode makes the click do nothing.
                if (mode == 3) {
                    controller.handleClick();
                } else if (mode == 1) {
                    controller.handleClick();
                }
                return;
            }
            case 1: {
                ((DownloadManageActivity) target).finishActivity(v);
                return;
            }
            case 2: {
                // No action for this view.
                MainActivity mainActivity = (MainActivity) target;
                return;
            }
            case 3: {
                CommentListActivity activity = (CommentListActivity) target;
                // Passes the list's gameId so the submit screen works on the same game.
                activity.startActivity(new Intent(activity, CommentSubmitActivity.class).putExtra("game_id", activity.gameId));
                return;
            }
            case 4: {
                CouponReceiveActivity activity = (CouponReceiveActivity) target;
                // Only the back button is handled; other views sharing this listener are ignored.
                if (v.getId() == R.id.iv_back) {
                    activity.finish();
                }
                return;
            }
            case 5: {
                WebGameActivity activity = (WebGameActivity) target;
                // titleVisible gates one-time setup: the popup layout is inflated, its four option
                // views are bound to the activity's clickListener, and the flag is cleared so
                // later clicks reuse the same popup.
                if (activity.titleVisible) {
                    View localView = View.inflate(activity, R.layout.pop_web_layout, null);
                    activity.tvFullScreen = ((TextView) localView.findViewById(R.id.setFullScreen));
                    activity.tvNoFullScreen = ((TextView) localView.findViewById(R.id.setNoFullScreen));
                    activity.tvFinish = ((TextView) localView.findViewById(R.id.finish));
                    activity.tvFinishFloating = ((TextView) localView.findViewById(R.id.finish_floating));

                    activity.getWindow().getDecorView().getHeight();
                    // The window is built once, full width (-1 is MATCH_PARENT) and wrap-content
                    // height (-2), focusable and outside-touchable so a touch outside it closes
                    // it.
                    if (activity.popupWindow == null) {
                        activity.popupWindow = new PopupWindow(localView, -1, -2, true);
                        activity.popupWindow.setOutsideTouchable(true);
                        activity.popupWindow.setFocusable(true);
                        activity.popupWindow.setTouchable(true);
                    }
                    activity.popupWindow.showAtLocation(activity.mineLayout, Gravity.BOTTOM, 0, 0);
                    activity.tvFullScreen.setOnClickListener(activity.clickListener);
                    activity.tvNoFullScreen.setOnClickListener(activity.clickListener);
                    activity.tvFinish.setOnClickListener(activity.clickListener);
                    activity.tvFinishFloating.setOnClickListener(activity.clickListener);

                    activity.titleVisible = false;
                }
                // Runs on every click, so the animation style is set before each of the shows that
                // follow.
                activity.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
                activity.popupWindow.showAtLocation(activity.mineLayout, Gravity.BOTTOM, 0, 0);
                // A new WebGameDismissListener is attached on each click and receives the
                // activity, so the activity can react when the popup closes.
                activity.popupWindow.setOnDismissListener(new WebGameDismissListener(activity));
                CommonUtils.logDebug("WebGameActivity", "点击显示了弹窗~");
                // fullScreen works as a shown/hidden toggle: a click while it is false shows the
                // popup and sets it true, and the next click dismisses it and sets it false, so
                // taps alternate between opening and closing.
                if (!activity.fullScreen) {
                    activity.popupWindow.showAsDropDown(activity.mineLayout);
                    activity.popupWindow.showAtLocation(activity.webGame, 0, 0, 0);
                    activity.fullScreen = true;
                    CommonUtils.logDebug("WebGameActivity", "popshow 1" + activity.fullScreen);
                } else {
                    activity.popupWindow.dismiss();
                    activity.fullScreen = false;
                    CommonUtils.logDebug("WebGameActivity", "popshow 2" + activity.fullScreen);
                }
                return;
            }
            case 6: {
                int i = AllPlayActivity.NONE_VALUE;
                ((AllPlayActivity) target).finish();
                return;
            }
            case 7: {
                WelcomeActivity activity = (WelcomeActivity) target;
                activity.navigateToMain();
                activity.finish();
                return;
            }
            case 8: {
                AccountRegisterActivity activity = (AccountRegisterActivity) target;
                // defaultFlag 2 means ticked. Any other value counts as unticked and becomes 2 on
                // click.
                if (activity.defaultFlag == 2) {
                    activity.checkBox.setImageResource(R.drawable.un_tick1);
                    activity.defaultFlag = 1;
                } else {
                    activity.checkBox.setImageResource(R.drawable.tick1);
                    activity.defaultFlag = 2;
                }
                return;
            }
            case 9: {
                SDKLoginAuthorizationActivity activity = (SDKLoginAuthorizationActivity) target;
                int id = v.getId();
                // Three buttons share this branch. Back reports an authorization error to the
                // calling package and closes, enter requests an SDK token, and switch account
                // hands the SDK values to the login screen.
                if (id != R.id.iv_back) {
                    if (id != R.id.tv_enter_now) {
                        if (id == R.id.tv_switch_account) {
                            Intent intent = new Intent(activity, LoginVerActivity.class);
                            // Forwards all four SDK values so the login screen can continue the
                            // same authorization; the access key travels under the sdk_sign extra.
                            intent.putExtra("sdk_type", activity.sdkType);
                            intent.putExtra("user_package_name", activity.userPackageName);
                            intent.putExtra("sdk_sign", activity.accessKey);
                            intent.putExtra("sdk_game_id", activity.gameId);
                            // Finishing after the start removes the authorization screen from the
                            // back stack.
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        UserInfo user = AuthUtils.getUser();
                        // Without a logged-in user nothing is sent and the screen stays open; the
                        // server reply goes to resultCallback.
                        if (user != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("game_id", activity.gameId);
                            map.put("token", user.token);
                            map.put("accesskey", activity.accessKey);
                            map.put("type", activity.sdkType);
                            NetKit.post2(ApiUrls.GET_SDK_TOKEN, activity.resultCallback, map, "getSdkToken");
                        }
                    }
                } else {
                    // Error code 101 with an empty message goes to userPackageName before the
                    // screen closes, so the requesting app still gets a result.
                    AuthUtils.sendAuthorizationError(activity, activity.userPackageName, 101, "");
                    activity.finish();
                }
                return;
            }
            case 10: {
                OfficialAccountsActivity activity = (OfficialAccountsActivity) target;
                String text = activity.tv_official_account.getText().toString();
                ((ClipboardManager) activity.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Label", text));
                CommonUtils.showToast("复制成功~");
                return;
            }
            case 11: {
                // The shared DownloadManager instance opens the DownloadInfo held as target.
                DownloadManager.getInstance().open((DownloadInfo) target);
                return;
            }
            case 12: {
                SettingActivity activity = (SettingActivity) target;
                switch (v.getId()) {
                    case R.id.iv_back:
                        activity.finish();
                        break;
                    case R.id.set_about_rl:
                        activity.startActivity(new Intent(activity, AboutActivity.class));
                        break;
                    case R.id.set_account_destory:
                        // Unlike the about and agreement entries, opening account deletion also
                        // finishes the settings screen.
                        ActivityNavigator.start(activity, AccountDestoryActivity.class);
                        activity.finish();
                        break;
                    case R.id.set_agreement_rl:
                        ActivityNavigator.start(activity, AgreementActivity.class);
                        break;
                    case R.id.set_check_update_rl: {
                        HashMap<String, String> map = new HashMap<>();
                        try {
                            // The installed versionCode is sent as a string, e.g. 42 becomes "42".
                            map.put("version",
                                    ""
                                    + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
                            String promoteId = ChannelManager.getInstance().getPromoteId();
                            // Blank channel values are sent as "0", so promote_id and mp_id are
                            // always present whenever the package lookup succeeds.
                            if (OrderHelper.isNotBlank(promoteId)) {
                                map.put("promote_id", promoteId);
                            } else {
                                map.put("promote_id", "0");
                            }
                            String mpId = ChannelManager.getInstance().getMpId();
                            if (OrderHelper.isNotBlank(mpId)) {
                                map.put("mp_id", mpId);
                            } else {
                                map.put("mp_id", "0");
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        NetKit.post2(ApiUrls.APP_UPDATE, activity.updateCallback, map, "getAppisUpdate");
                        break;
                    }
                    case R.id.set_clean_cache_rl: {
                        // Compares against the exact label "0KB"; any other text, such as "12KB",
                        // opens the confirmation dialog.
                        if ("0KB".equals(activity.setCleanCacheSizeTv.getText().toString())) {
                            CommonUtils.showToast("暂无缓存垃圾");
                            break;
                        }
                        MillionDialog dialog = new MillionDialog(activity);
                        dialog.message = "您确认清除所有缓存吗？";
                        dialog.okText = "清除";
                        dialog.cancelText = "取消";
                        // Nothing is cleared by this click itself; clearing is left to the confirm
                        // listener, which gets both the activity and the dialog.
                        dialog.okListener = new CacheClearListener(activity, dialog);
                        dialog.cancelListener = new DialogCancelListener(dialog);
                        dialog.show();
                        break;
                    }
                    case R.id.set_other_sdk: {
                        String[] extras = {"type_intent", "third_sdk"};
                        ActivityNavigator.startWithExtras(activity, HtmlActivity.class, extras);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 13: {
                int i = EditPhoneNumActivity.DEFAULT_TYPE;
                ((EditPhoneNumActivity) target).finish();
                return;
            }
            case 14: {
                BoundPhoneFragment fragment = (BoundPhoneFragment) target;
                FragmentTransaction transaction = fragment.activity2.getSupportFragmentManager().beginTransaction();
                // The new fragment gets the same masked and raw phone number and host activity, and
                // replaces the current one in the same container.
                transaction.replace(R.id.bind_phone_frame_layout,
                        new FormerPhoneFragment(fragment.phoneNum, fragment.extraValue, fragment.activity2));
                transaction.commit();
                return;
            }
            case 15: {
                int i = EnlargeActivity.DEFAULT_VALUE;
                ((EnlargeActivity) target).finish();
                return;
            }
            case 16: {
                int i = EnlargeImageActivity.DEFAULT_POSITION;
                ((EnlargeImageActivity) target).finish();
                return;
            }
            case 17: {
                QRCodeInviteActivity activity = (QRCodeInviteActivity) target;
                // The save button is disabled first so repeated taps cannot start several saves;
                // this listener never re-enables it.
                activity.tv_save_picture.setClickable(false);
                try {
                    // Both storage permissions must be granted (0 equals PERMISSION_GRANTED). If
                    // either is missing, both are requested with request code 1 and nothing is
                    // saved on this tap.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                            == 0) {
                        // The view is captured on the UI thread, then the bitmap goes to a
                        // background thread running task kind 3, so the follow-up work stays off
                        // the UI thread.
                        Bitmap bitmap = activity.captureView(activity.ll_qr_code);
                        new Thread(new app.task2.TaskByKind(activity, bitmap, 3)).start();
                    } else {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 18: {
                WalletRechargeFragment fragment = (WalletRechargeFragment) target;
                UserInfo user = AuthUtils.getUser();
                // Checks run in order: login, wallet header data, selected amount, amount range,
                // then WeChat availability; the first failure shows a toast and stops.
                if (user != null && !TextUtils.isEmpty(user.token)) {
                    if (fragment.headerAdapter.getCurrentItem() == null) {
                        CommonUtils.showToast("获取钱包信息失败，请刷新后重试~");
                    } else {
                        RechargeOption option = fragment.pendingPayment;
                        if (option == null) {
                            CommonUtils.showToast("请选择充值金额~");
                        } else {
                            double amount = option.getRecharge().doubleValue();
                            // Accepts amounts from 1 to 10000 inclusive: 0.5 and 10000.01 are
                            // rejected, while 1.0 and 10000.0 pass. The daily limit quoted in the
                            // message is not checked here.
                            if (!(amount < 1.0) && !(amount > 10000.0)) {
                                // spanCount 0 selects WeChat Pay, which requires the WeChat app;
                                // any other value pays with Alipay.
                                if (fragment.spanCount == 0 && !WxPayManager.getInstance().isWxAppInstalled()) {
                                    CommonUtils.showToast("请先打开微信~");
                                } else {
                                    int rechargeType = fragment.headerAdapter.getCurrentItem().getActivity();
                                    WalletRechargeViewModel viewModel = fragment.viewModel;
                                    String token = user.token;
                                    RechargeOption selected = fragment.pendingPayment;
                                    int payType = fragment.spanCount;
                                    // Sends token, paycode, amount, recharge_id, app_recharge_id
                                    // and recharge_type, all as strings; the response is delivered
                                    // to viewModel.payResult.
                                    HashMap map = app.util2.StringHelper.mapOf("token", token, "paycode",
                                            payType == 0 ? "wxpay" : "alipay");
                                    map.put("amount", String.valueOf(selected.getRecharge()));
                                    map.put("recharge_id", String.valueOf(selected.getId()));
                                    map.put("app_recharge_id", String.valueOf(selected.getAppRechargeId()));
                                    map.put("recharge_type", String.valueOf(rechargeType));
                                    HttpClient.getInstance().post(ApiUrls.WALLET_RECHARGE, map, viewModel.payResult);
                                }
                            } else {
                                CommonUtils.showToast("充值额度单笔最小 1 元，单笔最高 10000 元，当日累计充值上限 50000 元~");
                            }
                        }
                    }
                } else {
                    // A missing user or an empty token sends the user to login instead of paying.
                    fragment.startActivity(new Intent(fragment.requireContext(), LoginVerActivity.class));
                }
                return;
            }
            case 19: {
                MoneyCardRechargeActivity activity = (MoneyCardRechargeActivity) target;
                UserInfo user = AuthUtils.getUser();
                if (user == null) {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                } else if (!activity.cardAdapter.getSelectedItem().selected) {
                    CommonUtils.showToast("请选择要开通的卡种");
                } else if (!activity.paymentAdapter.getSelectedItem().selected) {
                    CommonUtils.showToast("请选择支付方式");
                } else {
                    int payType = activity.paymentAdapter.getSelectedItem().id;
                    // Pay types 0 and 1 need WeChat installed and other types skip the check. For
                    // example, type 2 proceeds without WeChat, while type 1 without it shows the
                    // toast.
                    if (payType != 0 && payType != 1 || WxPayManager.getInstance().isWxAppInstalled()) {
                        int cardType = activity.cardAdapter.getSelectedItem().getId();
                        // The view model receives the activity along with the token, pay type and
                        // card type.
                        activity.viewModel.requestPayment(user.token, payType, cardType, activity);
                    } else {
                        CommonUtils.showToast("请先打开微信~");
                    }
                }
                return;
            }
            case 20: {
                ((PermissionPopWindow) target).dismissAllowingStateLoss();
                return;
            }
            case 21: {
                ((FindGameFragment) target).layoutError.setVisibility(View.GONE);
                return;
            }
        }
        // Reached for every type not listed above, so target must then be a HomeRecommendFragment.
        HomeRecommendFragment fragment = (HomeRecommendFragment) target;
        // Clicks before dayGame is set are ignored; otherwise the game's id is sent to
        // GameInfoActivity as a string extra.
        if (fragment.dayGame != null) {
            fragment.startActivity(new Intent(fragment.getContext(), GameInfoActivity.class)
                    .putExtra("game_id", String.valueOf(fragment.dayGame.getId())));
        }
    }
}
