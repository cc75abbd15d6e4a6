/*
 * Binds CommentSubmitActivity's toolbar, comment field and submit button from a source view, and
 * clears them on unbind. Each lookup requires the id to exist and the view to match the field's
 * type, failing at bind time otherwise. unbind nulls the fields and throws if it is called a
 * second time.
 */
package com.galsavel.gameapp.ui.activity.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CommentSubmitActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind so that a repeated call can be detected.
     */
    public CommentSubmitActivity target;

    @UiThread
    public CommentSubmitActivity_ViewBinding(CommentSubmitActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.etCommentContent = Utils.castView(Utils.findRequiredView(source, R.id.etComment, "field 'etCommentContent'"), R.id.etComment, "field 'etCommentContent'", EditText.class);
        target.tvSubmitComment = Utils.castView(Utils.findRequiredView(source, R.id.tv_submit_comment, "field 'tvSubmitComment'"), R.id.tv_submit_comment, "field 'tvSubmitComment'", TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        CommentSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.etCommentContent = null;
        target.tvSubmitComment = null;
    }
}
