/*
 * Connects NewsActivity's annotated view fields to views in the inflated layout and later clears
 * them. The constructor looks up each id under the given source view, casts the view to the
 * field's declared type and assigns it straight into the target's public fields. unbind reverses
 * this by nulling the same fields. An instance must be created after the layout exists and unbound
 * at most once.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already released.
 */
public class NewsActivity_ViewBinding implements Unbinder {
    public NewsActivity target;

    /**
     * Runs on the UI thread, with source as the root to search. Utils.findRequiredView throws with
     * the field label if an id is absent, and castView throws if the view is of another type. A
     * layout change that drops or retypes any of the 21 views therefore stops binding at that
     * field.
     */
    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.iconDoc = Utils.castView(Utils.findRequiredView(source, R.id.icon_doc, "field 'iconDoc'"), R.id.icon_doc, "field 'iconDoc'", ImageView.class);
        target.tvNoticeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'"), R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvNoticeContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_notice_content, "field 'tvNoticeContent'"), R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
        target.tvTransactionTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_title, "field 'tvTransactionTitle'"), R.id.tv_transaction_title, "field 'tvTransactionTitle'", TextView.class);
        target.tvTransactionContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_content, "field 'tvTransactionContent'"), R.id.tv_transaction_content, "field 'tvTransactionContent'", TextView.class);
        target.tvNoticeTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_notice_time, "field 'tvNoticeTime'"), R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        target.tvTransactionTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_time, "field 'tvTransactionTime'"), R.id.tv_transaction_time, "field 'tvTransactionTime'", TextView.class);
        target.ivRed = Utils.castView(Utils.findRequiredView(source, R.id.iv_red, "field 'ivRed'"), R.id.iv_red, "field 'ivRed'", ImageView.class);
        target.tvCommentContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'"), R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.tvCommentTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_comment_title, "field 'tvCommentTitle'"), R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
        // The comment time field is matched to id tvDate; the quoted label in each call only
        // appears in error messages.
        target.tvCommentTime = Utils.castView(Utils.findRequiredView(source, R.id.tvDate, "field 'tvCommentTime'"), R.id.tvDate, "field 'tvCommentTime'", TextView.class);
        target.ivCommentRed = Utils.castView(Utils.findRequiredView(source, R.id.iv_comment_red, "field 'ivCommentRed'"), R.id.iv_comment_red, "field 'ivCommentRed'", ImageView.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvRebateDot = Utils.castView(Utils.findRequiredView(source, R.id.ivRebateDot, "field 'mIvRebateDot'"), R.id.ivRebateDot, "field 'mIvRebateDot'", ImageView.class);
        target.mTvRebateTime = Utils.castView(Utils.findRequiredView(source, R.id.tvRebateTime, "field 'mTvRebateTime'"), R.id.tvRebateTime, "field 'mTvRebateTime'", TextView.class);
        target.mTvRebateTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvRebateTitle, "field 'mTvRebateTitle'"), R.id.tvRebateTitle, "field 'mTvRebateTitle'", TextView.class);
        target.mTvRebateContent = Utils.castView(Utils.findRequiredView(source, R.id.tvRebateContent, "field 'mTvRebateContent'"), R.id.tvRebateContent, "field 'mTvRebateContent'", TextView.class);
        target.mLlRebateNotice = Utils.castView(Utils.findRequiredView(source, R.id.ll_rebate_notice, "field 'mLlRebateNotice'"), R.id.ll_rebate_notice, "field 'mLlRebateNotice'", LinearLayout.class);
        target.llOfficalNotice = Utils.castView(Utils.findRequiredView(source, R.id.ll_offical_notice, "field 'llOfficalNotice'"), R.id.ll_offical_notice, "field 'llOfficalNotice'", LinearLayout.class);
        target.llTransactionNotice = Utils.castView(Utils.findRequiredView(source, R.id.ll_transaction_notice, "field 'llTransactionNotice'"), R.id.ll_transaction_notice, "field 'llTransactionNotice'", LinearLayout.class);
        // Fields are assigned in order, so a failure partway leaves earlier fields bound and later
        // ones unchanged.
        target.getLlTransactionInteractionNews = Utils.castView(Utils.findRequiredView(source, R.id.ll_transaction_interactive_news, "field 'getLlTransactionInteractionNews'"), R.id.ll_transaction_interactive_news, "field 'getLlTransactionInteractionNews'", LinearLayout.class);
    }

    /**
     * Clears every field the constructor set so the activity no longer holds its views; a second
     * call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public final void unbind() {
        NewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeat call hits the guard
        // above even though the local copy is still used below.
        this.target = null;

        // This list must mirror the constructor field for field, because a field assigned there
        // but not nulled here stays referenced after unbind.
        target.iconDoc = null;
        target.tvNoticeTitle = null;
        target.tvNoticeContent = null;
        target.tvTransactionTitle = null;
        target.tvTransactionContent = null;
        target.tvNoticeTime = null;
        target.tvTransactionTime = null;
        target.ivRed = null;
        target.tvCommentContent = null;
        target.tvCommentTitle = null;
        target.tvCommentTime = null;
        target.ivCommentRed = null;
        target.mToolbar = null;
        target.mIvRebateDot = null;
        target.mTvRebateTime = null;
        target.mTvRebateTitle = null;
        target.mTvRebateContent = null;
        target.mLlRebateNotice = null;
        target.llOfficalNotice = null;
        target.llTransactionNotice = null;
        target.getLlTransactionInteractionNews = null;
    }
}
