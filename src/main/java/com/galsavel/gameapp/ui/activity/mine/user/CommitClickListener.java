/*
 * Forwards a click on the password screen's commit button to EditPasswordActivity.onClick through
 * the onClicked hook of DebouncedClickListener.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;

import app.binding.util.DebouncedClickListener;

public final class CommitClickListener extends DebouncedClickListener {
	public final EditPasswordActivity activity;
	public CommitClickListener(EditPasswordActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClicked(View view){
		activity.onClick();
	}
}
