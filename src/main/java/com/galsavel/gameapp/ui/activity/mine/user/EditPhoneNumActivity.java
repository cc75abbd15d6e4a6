/*
 * Screen that shows either the phone-binding form or the already-bound view, chosen from the
 * UserInfo passed in the launching intent under "user". It sets its own layout and title in
 * onCreate. It implements StringResultCallback and hands itself to BoundPhoneFragment; onResult
 * then updates the title.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.OrderHelper;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.BindPhoneFragment;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.BoundPhoneFragment;

import app.callback.StringResultCallback;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import listeners.ViewClickListener;

import model.UserInfo;

/**
 * 绑定手机号码
 */
public class EditPhoneNumActivity extends BaseActivity implements StringResultCallback {
	public static final int DEFAULT_TYPE = 0;
	public View statusBar;
	public ImageView ivBack;
	public TextView tvTableTitle;
	public ImageView ivTableRight;
	public FrameLayout bindPhoneFrameLayout;

	@Override
	public final void onResult(String text) {
		// The title changes only while the view is attached, so a result that arrives after the
		// screen has left the window is ignored.
		if(tvTableTitle!=null&& tvTableTitle.isAttachedToWindow()) {
			tvTableTitle.setText(text);
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_phone_num);
		tvTableTitle = findViewById(R.id.tv_table_title);
		tvTableTitle.setText("绑定手机号");
		findViewById(R.id.iv_back).setOnClickListener(new ViewClickListener(this,13));
		Bundle bundle;
		// Falling back to Bundle.EMPTY when there are no extras lets getSerializable return null,
		// which leads to the bind form.
		if(getIntent().getExtras()!=null){
			bundle = getIntent().getExtras();
		}else{
			bundle = Bundle.EMPTY;
		}
		UserInfo userInfo = (UserInfo) bundle.getSerializable("user");
		if (userInfo != null) {
			// A blank mobile number counts as unbound. Otherwise BoundPhoneFragment receives the
			// number transformed by OtherUtils.bandPhone, the raw number, and this activity as its
			// callback.
			if (OrderHelper.isBlank(userInfo.mobile)) {
				getSupportFragmentManager().beginTransaction().replace(R.id.bind_phone_frame_layout, new BindPhoneFragment()).commit();
			} else {
				getSupportFragmentManager().beginTransaction().replace(R.id.bind_phone_frame_layout, new BoundPhoneFragment(OtherUtils.bandPhone(userInfo.mobile), userInfo.mobile,this)).commit();
			}
		} else {
			getSupportFragmentManager().beginTransaction().replace(R.id.bind_phone_frame_layout, new BindPhoneFragment()).commit();
		}
	}
}
