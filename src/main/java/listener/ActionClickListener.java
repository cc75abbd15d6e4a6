package listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.adapter.DownloadManagerAdapter;
import com.galsavel.gameapp.download.adapter.DownloadManagerHolder;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.game.adapter.NewGameAdapter;
import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;
import com.galsavel.gameapp.ui.activity.home.FunctionGatherActivity;
import com.galsavel.gameapp.ui.activity.home.NewGameStartingActivity;
import com.galsavel.gameapp.ui.activity.home.SearchActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.SpecialAdapter;
import com.galsavel.gameapp.ui.activity.launcher.WelcomeActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.mygame.adapter.MyGameAdapter;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.web.X5TaskActivity;
import com.galsavel.gameapp.ui.fragment.adapter.NewGameInfoAdapter;
import com.galsavel.gameapp.ui.payment.PaymentMethod;
import com.galsavel.gameapp.ui.payment.PaymentMethodAdapter;

import java.util.HashMap;

import app.ads.AdManager;
import app.channel.ChannelManager;
import app.home.Banner;
import app.home.GameItem;
import app.listener2.SpecialTicketCallback;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import model.DownInfo;
import model.SearchFindBean;
import model.SearchHistory;
import model.UserInfo;
import models.HomeConfig;
import network.ApiUrls;
import network.NetKit;

/**
 * One click handler for list rows, home sections and the splash ad. kind picks the branch, and
 * target and extra must be of the types that branch casts to: 3 DownloadInfo+DownloadManagerAdapter,
 * 5 NewGameAdapter+DownInfo, 6 FunctionGatherActivity.JsBridge+Dialog, 7 SearchActivity+SearchHistory,
 * 8 SearchActivity+HotGameTypeBean, 9 SpecialAdapter+DownInfo, 10 WelcomeActivity+Banner,
 * 11 MyGameAdapter+DownloadInfo, 12 X5TaskActivity.JsBridge+Dialog, 13 NewGameInfoAdapter+GameItem,
 * 14 to 16 a home section provider+BannerItem, 17 PaymentMethodAdapter+PaymentMethod.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int kind;

    public ActionClickListener(Object target, Object extra, int kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
                // Delete button of a download-manager row: drops the record and the row.
                DownloadManagerHolder.onDeleteClick((DownloadInfo) target, (DownloadManagerAdapter) extra, v);
                break;
            case 5:
                openGame(((NewGameAdapter) target).getContext(), ((DownInfo) extra).game_id);
                break;
            case 6:
                // "Bind now" in the bind-phone dialog of the web pages: closes it and opens the
                // phone binding screen.
                ((Dialog) extra).dismiss();
                openBindPhone(((FunctionGatherActivity.JsBridge) target).context);
                break;
            case 7:
                search((SearchActivity) target, ((SearchHistory) extra).searchContent);
                break;
            case 8:
                search((SearchActivity) target, ((SearchFindBean.HotGameTypeBean) extra).getName());
                break;
            case 9:
                onSpecialAction((SpecialAdapter) target, (DownInfo) extra);
                break;
            case 10: {
                // Tapping the splash ad stops the countdown, opens main and then the ad's target
                // on top of it, so backing out of the target lands on main.
                WelcomeActivity activity = (WelcomeActivity) target;
                if (activity.countdownHandler != null) {
                    activity.countdownHandler.removeCallbacksAndMessages(null);
                }
                activity.navigateToMain();
                AdManager.openTarget(activity, (Banner) extra);
                activity.finish();
                break;
            }
            case 11:
                openGame(((MyGameAdapter) target).context, ((DownloadInfo) extra).game_id);
                break;
            case 12:
                ((Dialog) extra).dismiss();
                openBindPhone(((X5TaskActivity.JsBridge) target).context);
                break;
            case 13:
                openGame(((NewGameInfoAdapter) target).context, String.valueOf(((GameItem) extra).id));
                break;
            case 14:
            case 15:
            case 16: {
                // "More" of a home section. A new-game section ("首发" in its title) of the
                // sideways row opens the new-game list with the id only; every other section
                // opens the full list with id and title.
                Context context = ((BaseItemProvider) target).getContext();
                HomeConfig.BannerItem section = (HomeConfig.BannerItem) extra;
                String title = "" + section.getTitle();
                if (kind == 16 && title.contains("首发")) {
                    context.startActivity(new Intent(context, NewGameStartingActivity.class).putExtra("id", String.valueOf(section.getId())));
                } else {
                    context.startActivity(new Intent(context, AllPlayActivity.class).putExtra("id", String.valueOf(section.getId())).putExtra("title", title));
                }
                break;
            }
            case 17: {
                // Marks the tapped payment method as the only selected one, then tells the
                // listener, if any.
                PaymentMethodAdapter adapter = (PaymentMethodAdapter) target;
                PaymentMethod method = (PaymentMethod) extra;
                for (PaymentMethod item : adapter.getCurrentList()) {
                    item.selected = item == method;
                }
                adapter.notifyDataSetChanged();
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.accept(method);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The id travels as a String extra, as GameInfoActivity reads it.
     */
    public static void openGame(Context context, String gameId) {
        context.startActivity(new Intent(context, GameInfoActivity.class).putExtra("game_id", gameId));
    }

    public static void openBindPhone(Context context) {
        context.startActivity(new Intent(context, EditPhoneNumActivity.class));
    }

    /**
     * A history or hot-type chip puts its text into the search box and searches it.
     */
    public static void search(SearchActivity activity, String keyword) {
        activity.editTextSearch.setText(keyword);
        activity.hintText = keyword;
        activity.onSearchSubmit(keyword);
        CommonUtils.hideKeyboard(activity);
    }

    /**
     * The action button of a special-topic row. A download link ("apk", checked first as in the
     * row's label) opens, installs or else leads to the game's page, where the download starts; a
     * page link ("html") asks the server for the play ticket, which SpecialTicketCallback opens.
     */
    public static void onSpecialAction(SpecialAdapter adapter, DownInfo item) {
        Context context = adapter.getContext();
        if (item.down_url == null) {
            return;
        }
        if (item.down_url.contains("apk")) {
            DownloadInfo record = DownloadManager.getDownloadInfo(item.game_id);
            DownloadState state = record == null ? DownloadState.INIT : DownloadState.valueOf(record.getState());
            if (state == DownloadState.INSTALLED) {
                DownloadManager.getInstance().open(record);
            } else if (state == DownloadState.FINISHED || state == DownloadState.WRITE) {
                DownloadManager.getInstance().install(record);
            } else {
                openGame(context, item.game_id);
            }
        } else if (item.down_url.contains("html")) {
            UserInfo user = AuthUtils.getUser();
            if (user == null) {
                context.startActivity(new Intent(context, LoginVerActivity.class));
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("game_id", "" + item.game_id);
            params.put("promote_id", "" + ChannelManager.getInstance().getPromoteId());
            params.put("token", user.token);
            NetKit.post2(ApiUrls.H5_GAME_URL, new SpecialTicketCallback((SpecialInfoActivity) context), params, "getH5GameUrl");
        }
    }
}
