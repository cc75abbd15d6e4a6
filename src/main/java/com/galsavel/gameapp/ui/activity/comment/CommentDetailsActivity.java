/*
 * Shows the comment-details screen. getLayout gives the layout; initToolbar sets the title;
 * initView attaches an empty CommentDetailsAdapter to a vertical list; initListener makes the back
 * icon close the page.
 */
package com.galsavel.gameapp.ui.activity.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.comment.adapter.CommentDetailsAdapter;

/**
 * The comment-details page: a title bar and the CommentDetailsAdapter list.
 */
public class CommentDetailsActivity extends BaseTitleBarActivity {
    /**
     * None of these views is assigned in this class, yet initToolbar, initView and initListener
     * use them directly, so they must be bound before those hooks run.
     */
    public RefreshViewLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public TextView tvTableTitle;
    public ImageView ivBack;
    public Toolbar mToolbar;

    public CommentDetailsAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_comment_details;
    }

    @Override
    public void initToolbar() {
        // The same string resource goes to the toolbar and to the layout's own title text.
        setTitleBarWithResource(mToolbar, R.string.title_comment_detail);
        tvTableTitle.setText(R.string.title_comment_detail);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items; nothing in this class loads data into it.
        adapter = new CommentDetailsAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this activity and passes no result.
                finish();
            }
        });
    }
}
