package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;

import app.binding.util.b_2;

/**
 * Forwards a click to EditPasswordActivity.onClick. The clicked view is ignored.
 */
public final class CommitClickListener extends b_2 {
	public final EditPasswordActivity activity;
	public CommitClickListener(EditPasswordActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void a(View view){
		activity.onClick();
	}
}
