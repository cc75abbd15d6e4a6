/*
 * Butter Knife binding for EditPasswordActivity. The constructor fills the three password fields,
 * the commit button and the toolbar from the root view, and routes button clicks to the activity's
 * onClick through CommitClickListener. unbind clears those fields once and detaches the click
 * listener.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class EditPasswordActivity_ViewBinding implements Unbinder {
	public EditPasswordActivity target;
	public View commitButtonView;

	@UiThread
	public EditPasswordActivity_ViewBinding(EditPasswordActivity target, View source) {
		this.target = target;

		target.editOldPassword = Utils.castView(Utils.findRequiredView(source, R.id.etOldPassword, "field 'editOldPassword'"), R.id.etOldPassword, "field 'editOldPassword'", EditText.class);
		target.editNewPassword = Utils.castView(Utils.findRequiredView(source, R.id.etNewPassword, "field 'editNewPassword'"), R.id.etNewPassword, "field 'editNewPassword'", EditText.class);
		target.editAgainPassword = Utils.castView(Utils.findRequiredView(source, R.id.etAgainPassword, "field 'editAgainPassword'"), R.id.etAgainPassword, "field 'editAgainPassword'", EditText.class);
		View viewId = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
		target.btnCommit = Utils.castView(viewId, R.id.btnCommit, "field 'btnCommit'", AppCompatButton.class);
		// The raw button view is kept here because unbind needs it after target.btnCommit has been
		// set to null.
		commitButtonView = viewId;
		viewId.setOnClickListener(new CommitClickListener(target));
		target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
	}

	@Override
	@CallSuper
	public final void unbind() {
		EditPasswordActivity target = this.target;
		// A second call throws, because the first sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editOldPassword = null;
		target.editNewPassword = null;
		target.editAgainPassword = null;
		target.btnCommit = null;
		target.mToolbar = null;

		// Removing the listener releases the button's reference, through CommitClickListener, to
		// the activity.
		commitButtonView.setOnClickListener(null);
		commitButtonView = null;
	}
}
