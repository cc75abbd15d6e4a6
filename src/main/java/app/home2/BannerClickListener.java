/*
 * Handles a tap on a home banner slide once ThrottledClickListener has sorted it into a valid or a
 * too-rapid click. A valid click reads the gameId of the item at position. By action, it then
 * opens the game detail screen or opens the questionnaire with paper_type 4. With no logged-in
 * user, the questionnaire path goes to the login screen first. Every valid click reports analytics
 * event 7, whichever branch ran or if none did.
 */
package app.home2;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.question.PapersInvestigationActivity;
import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;

import java.util.List;

import app.util2.AnalyticsReporter;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import callback.LoginCallback2;

import model.RecommendBannerBean;
import model.UserInfo;

/**
 * 轮播图点击监听器
 */
public final class BannerClickListener extends ThrottledClickListener {
    public final HomeRecommendFragment fragment;
    public final List items;
    public final int position;
    /**
     * Banner item type, taken from RecommendBannerBean.type by HomeBannerAdapter; only 0 and 1
     * start a screen, and other values fall straight through to the analytics report.
     */
    public final int action;
    
    public BannerClickListener(HomeRecommendFragment fragment, List items, int position, int action) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
        this.action = action;
    }
    
    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
    
    @Override
    public final void onValidClick(View view) {
        // The lookup runs for every action, although only action 0 uses the id; position must be
        // inside items and the element must be a RecommendBannerBean, or this line throws.
        String gameId = ((RecommendBannerBean) items.get(position)).gameId + "";
        switch (action) {
            case 0:
                Intent intent = new Intent(fragment.getActivity(), GameInfoActivity.class);
                intent.putExtra("game_id", gameId);
                fragment.startActivity(intent);
                break;
            case 1:
                UserInfo user = AuthUtils.getUser();
                if (user != null) {
                    fragment.startActivity(new Intent(fragment.getActivity(), PapersInvestigationActivity.class).putExtra("paper_type", 4));
                } else {
                    // The callback below goes into a static field of LoginVerActivity, so a later
                    // assignment from any other caller replaces it before login can finish.
                    fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class).putExtra("isJumpComment", 1));
                    // 登录完成后再打开问卷
                    LoginVerActivity.loginCallback = new LoginCallback2() {
                        @Override
                        public final void onLoginSuccess() {
                            fragment.startActivity(new Intent(fragment.getActivity(), PapersInvestigationActivity.class).putExtra("paper_type", 4));
                        }
                    };
                }
                break;
        }
        AnalyticsReporter.reportEvent(7, "");
    }
}
