/*
 * Forwards each click that DebouncedClickListener passes to onClicked to the popup's onClick,
 * which checks and submits the text.
 */
package com.galsavel.gameapp.ui.activity.comment.pop;

import android.view.View;

import app.binding.util.DebouncedClickListener;

public final class ClickListener extends DebouncedClickListener {
    public final CommentInputPop pop;

    public ClickListener(CommentInputPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClicked(View v) {
        pop.onClick();
    }
}
