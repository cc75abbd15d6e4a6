/*
 * Shows the interactive-messages screen: two fragments in a ViewPager, switched through a
 * SlidingTabLayout. onCreate builds the fragment list, wraps it in a NoticePagerAdapter, attaches
 * that adapter to the pager and then links the tab strip to the pager.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.comment.fragment.ICommentedFragment;
import com.galsavel.gameapp.ui.activity.comment.fragment.ReplyToMyFragment;

import java.util.ArrayList;

import app.util2.StatusBarUtils;

import app.notice.NoticePagerAdapter;
import app.notice.BackClickListener;

/**
 * 互动消息
 */

public class InteractiveNewsActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;

    @BindView(R.id.tab_news_layout)
    public SlidingTabLayout tabNewsLayout;
    @BindView(R.id.tab_news_vp)
    public ViewPager tabNewsVp;
    /**
     * Listed in the same order as the fragments added in onCreate: reply-to-me first, my comments
     * second.
     */
    public String[] tabTitles = {"回复我的", "我的评论"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_news);
        ButterKnife.bind(this);
        tvTableTitle.setText("互动消息");
        StatusBarUtils.fitStatusBar(this, statusBar);

        // The index order here fixes which page each tab shows.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ReplyToMyFragment());
        fragments.add(new ICommentedFragment());
        NoticePagerAdapter pagerAdapter = new NoticePagerAdapter(this, getSupportFragmentManager(), fragments);
        tabNewsVp.setAdapter(pagerAdapter);
        // This must come after setAdapter, because the tab layout builds its tabs from the pager's
        // adapter.
        tabNewsLayout.setViewPager(tabNewsVp);

        // BackClickListener receives the activity so the back icon can act on it.
        ivBack.setOnClickListener(new BackClickListener(this));
    }
}
