/*
 * Binds each page of SelectedFragment's banner carousel. XBanner calls loadBanner per page, which
 * draws that banner's blockImg into bg_image and attaches a throttled tap handler for the same
 * position. The handler routes by the banner's type, to the game detail screen or to a survey that
 * needs a logged-in user.
 */
package views;

import android.content.Intent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.question.PapersInvestigationActivity;
import com.galsavel.gameapp.ui.fragment.recommend.SelectedFragment;

import java.util.List;

import app.image.ImageLoader;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import callback.LoginCallback2;
import model.RecommendBannerBean;

public final class SelectedBannerAdapter implements XBanner.XBannerAdapter {
    public final SelectedFragment fragment;

    public final List<RecommendBannerBean> banners;

    public SelectedBannerAdapter(SelectedFragment fragment, List<RecommendBannerBean> banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, final int position) {

        ShapeableImageView bgImage = view.findViewById(R.id.bg_image);
        // position indexes banners directly, so the list needs an entry for every page XBanner
        // binds; 5 and icon_banner_error are passed to ImageLoader for the rounded, cropped load.
        ImageLoader.loadRoundedCropped(banners.get(position).blockImg, bgImage, 5, R.drawable.icon_banner_error);

        bgImage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick(View view) {
                // gameId and type are read from the list when the tap happens, not when the page
                // is bound.
                int gameId = banners.get(position).gameId;
                int type = banners.get(position).type;

                // Type 0 opens GameInfoActivity with game_id as a string, type 1 opens the survey
                // with paper_type 4, and any other type does nothing.
                switch (type) {

                    case 0:
                        // 跳转到详情页
                        Intent intent = new Intent(fragment.getActivity(), GameInfoActivity.class);
                        intent.putExtra("game_id", gameId + "");
                        fragment.getActivity().startActivity(intent);
                        break;

                    case 1:
                        // 跳转到问卷页
                        if (AuthUtils.getUser() != null) {
                            fragment.startActivity(new Intent(fragment.getActivity(), PapersInvestigationActivity.class).putExtra("paper_type", 4));
                        } else {
                            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class).putExtra("isJumpComment", 1));
                            // Without a user the login screen opens with isJumpComment 1. The
                            // static LoginVerActivity.loginCallback is set so a successful login
                            // opens the same survey, and a later assignment to that field replaces
                            // this one.
                            LoginVerActivity.loginCallback = new LoginCallback2() {
                                @Override
                                public void onLoginSuccess() {
                                    fragment.startActivity(new Intent(fragment.getActivity(), PapersInvestigationActivity.class).putExtra("paper_type", 4));
                                }
                            };
                        }
                        break;
                }
            }

            @Override
            public void onRapidClick() {
                CommonUtils.showToast("请勿重复点击哦~");
            }
        });

    }
}
