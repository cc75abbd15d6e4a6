/*
 * Builds a two-page screen, with a sliding tab strip over a ViewPager. The downloaded-games
 * fragment is the first page and the bought-games fragment is the second. onCreate sets the
 * layout, binds the views, fits the status-bar spacer, then passes both fragments to a pager
 * adapter and links the tab strip to the pager.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.mygame.FinishClickListener;
import app.ui.mygame.MyGamePagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.mine.mygame.fragment.BuyerGameFragment;
import com.galsavel.gameapp.ui.activity.mine.mygame.fragment.DownloadedGameFragment;

import java.util.ArrayList;
import java.util.List;

import app.util2.StatusBarUtils;

public class MyGameActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View status_bar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tv_table_title;
    @BindView(R.id.game_tab_layout)
    public SlidingTabLayout gameTabLayout;
    @BindView(R.id.game_tab_vp)
    public ViewPager gameTabVp;

    public String[] tabTitles = {"   已下载   ", "   已购买   "};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game);
        // Binding must follow setContentView so the ids resolve in the inflated layout; every
        // annotated field is null until this runs.
        ButterKnife.bind(this);
        tv_table_title.setText("我的游戏");
        StatusBarUtils.fitStatusBar(this, status_bar);
        ArrayList<Fragment> list = new ArrayList<>();
        DownloadedGameFragment downloadedFragment = new DownloadedGameFragment();
        BuyerGameFragment buyerFragment = new BuyerGameFragment();
        // The order of these adds fixes the page order: index 0 is downloaded games and index 1 is
        // bought games.
        list.add(downloadedFragment);
        list.add(buyerFragment);
        MyGamePagerAdapter adapter = new MyGamePagerAdapter(this, getSupportFragmentManager(), list);
        gameTabVp.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager before this call.
        gameTabLayout.setViewPager(gameTabVp);
        ivBack.setOnClickListener(new FinishClickListener(this));
    }
}
