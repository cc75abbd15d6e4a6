/*
 * Binds CommentInputPop's text field and send icon by id and routes the icon's clicks through
 * ClickListener to the popup's onClick. The icon view is kept in ivCommentView, so unbind can
 * detach its click listener as well as null the fields. Unbind throws if it has already run,
 * because target is cleared on the first call.
 */
package com.galsavel.gameapp.ui.activity.comment.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class CommentInputPop_ViewBinding implements Unbinder {
    public CommentInputPop target;

    public View ivCommentView;

    @UiThread
    public CommentInputPop_ViewBinding(final CommentInputPop target, View source) {
        this.target = target;

        View view;
        target.mEtComment = Utils.castView(Utils.findRequiredView(source, R.id.etComment, "field 'mEtComment'"), R.id.etComment, "field 'mEtComment'", EditText.class);
        // The description names both the field and the click method, so a missing ivComment view
        // reports both in the error.
        view = Utils.findRequiredView(source, R.id.ivComment, "field 'mIvComment' and method 'onClick'");
        target.mIvComment = Utils.castView(view, R.id.ivComment, "field 'mIvComment'", ImageView.class);
        ivCommentView = view;
        view.setOnClickListener(new ClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentInputPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtComment = null;
        target.mIvComment = null;

        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
    }
}
