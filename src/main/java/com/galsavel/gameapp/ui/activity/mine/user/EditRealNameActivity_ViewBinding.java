/*
 * Connects the fields of EditRealNameActivity to views in the inflated layout and releases them
 * again. The constructor looks up each view by id, casts it to the field's type where needed and
 * stores it on the target. unbind clears the stored target and every bound field.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class EditRealNameActivity_ViewBinding implements Unbinder {
	public EditRealNameActivity target;

	@UiThread
	public EditRealNameActivity_ViewBinding(EditRealNameActivity target, View source) {
		this.target = target;

		// findRequiredView fails when the layout lacks the id, and the quoted field name appears
		// in that error; statusBar needs no cast because its field is a plain View.
		target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
		// castView fails when the found view is not of the requested class, so a changed widget
		// type in the layout breaks binding here.
		target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
		target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
		target.tvRealName = Utils.castView(Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'", TextView.class);
		target.tvIdcard = Utils.castView(Utils.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'"), R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
		target.layoutVerified = Utils.castView(Utils.findRequiredView(source, R.id.layout_verified, "field 'layoutVerified'"), R.id.layout_verified, "field 'layoutVerified'", LinearLayout.class);
		target.editRealName = Utils.castView(Utils.findRequiredView(source, R.id.edit_real_name, "field 'editRealName'"), R.id.edit_real_name, "field 'editRealName'", EditText.class);
		target.editIdCard = Utils.castView(Utils.findRequiredView(source, R.id.edit_id_card, "field 'editIdCard'"), R.id.edit_id_card, "field 'editIdCard'", EditText.class);
		target.tvVerified = Utils.castView(Utils.findRequiredView(source, R.id.tv_verified, "field 'tvVerified'"), R.id.tv_verified, "field 'tvVerified'", TextView.class);
		target.layoutNotVerified = Utils.castView(Utils.findRequiredView(source, R.id.layout_not_verified, "field 'layoutNotVerified'"), R.id.layout_not_verified, "field 'layoutNotVerified'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public final void unbind() {
		EditRealNameActivity target = this.target;
		// A second unbind throws because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each field drops the activity's references to the views; any use of these fields
		// after unbind gives a NullPointerException.
		target.statusBar = null;
		target.ivBack = null;
		target.tvTableTitle = null;
		target.ivTableRight = null;
		target.tvRealName = null;
		target.tvIdcard = null;
		target.layoutVerified = null;
		target.editRealName = null;
		target.editIdCard = null;
		target.tvVerified = null;
		target.layoutNotVerified = null;
	}
}
