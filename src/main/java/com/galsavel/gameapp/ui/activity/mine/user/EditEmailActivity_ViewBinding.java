/*
 * Butter Knife binding that fills the @BindView fields of EditEmailActivity from a root view and
 * clears them again. The constructor looks up each id in source and casts it to the field's type.
 * unbind nulls the same fields and works once per binding.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class EditEmailActivity_ViewBinding implements Unbinder {
	public EditEmailActivity target;

	@UiThread
	public EditEmailActivity_ViewBinding(EditEmailActivity target, View source) {
		this.target = target;

		// findRequiredView fails if the id is absent from source, and castView fails if the view
		// found is not of the field's type.
		target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
		target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
		target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
		target.editTextEmail = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_email, "field 'editTextEmail'"), R.id.edit_text_email, "field 'editTextEmail'", EditText.class);
		target.tvSaveEmail = Utils.castView(Utils.findRequiredView(source, R.id.tv_save_email, "field 'tvSaveEmail'"), R.id.tv_save_email, "field 'tvSaveEmail'", TextView.class);
	}

	@Override
	@CallSuper
	public final void unbind() {
		EditEmailActivity target = this.target;
		// A second unbind throws, because the first sets target to null before clearing the
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.statusBar = null;
		target.ivBack = null;
		target.tvTableTitle = null;
		target.ivTableRight = null;
		target.editTextEmail = null;
		target.tvSaveEmail = null;
	}
}
