/*
 * Binds and releases fourteen view fields of HomeFragment for ButterKnife. The constructor looks
 * each id up under the source view, checks the view's class and assigns it to the matching target
 * field. unbind detaches the target and sets the same fields back to null. The caller must call
 * unbind at most once per binding, since a second call throws.
 */
package com.galsavel.gameapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
	public HomeFragment target;

	@UiThread
	public HomeFragment_ViewBinding(HomeFragment target, View source) {
		this.target = target;

		// Each lookup fails with an exception naming the field when the id is missing from the
		// source view, and castView fails the same way when the view is not of the expected class,
		// so a layout change shows up at bind time rather than as a later null field.
		target.ivDownManager = Utils.castView(
				Utils.findRequiredView(source, R.id.ivDownManager, "field 'ivDownManager'"), R.id.ivDownManager,
				"field 'ivDownManager'", ImageView.class);
		target.ivNotice = Utils.castView(Utils.findRequiredView(source, R.id.ivNotice, "field 'ivNotice'"),
				R.id.ivNotice, "field 'ivNotice'", ImageView.class);
		target.lottie_share_welfare = Utils.castView(Utils.findRequiredView(source, R.id.lottie_share_welfare, "field 'lottie_share_welfare'"), R.id.lottie_share_welfare, "field 'lottie_share_welfare'", LottieAnimationView.class);
		target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'"),
				R.id.tvSearch, "field 'tvSearch'", TextView.class);
		target.rlSearch = Utils.castView(Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch'"),
				R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
		target.main_home_vp = Utils.castView(
				Utils.findRequiredView(source, R.id.main_home_vp, "field 'main_home_vp'"), R.id.main_home_vp,
				"field 'main_home_vp'", ViewPager2.class);
		// Each of the four tabs binds an _iv and a _slide ImageView. Adding a tab to the layout
		// needs both fields here and both nulls in unbind.
		target.tab1_iv = Utils.castView(Utils.findRequiredView(source, R.id.tab1_iv, "field 'tab1_iv'"),
				R.id.tab1_iv, "field 'tab1_iv'", ImageView.class);
		target.tab1_slide = Utils.castView(Utils.findRequiredView(source, R.id.tab1_slide, "field 'tab1_slide'"),
				R.id.tab1_slide, "field 'tab1_slide'", ImageView.class);
		target.tab2_iv = Utils.castView(Utils.findRequiredView(source, R.id.tab2_iv, "field 'tab2_iv'"),
				R.id.tab2_iv, "field 'tab2_iv'", ImageView.class);
		target.tab2_slide = Utils.castView(Utils.findRequiredView(source, R.id.tab2_slide, "field 'tab2_slide'"),
				R.id.tab2_slide, "field 'tab2_slide'", ImageView.class);
		target.tab3_iv = Utils.castView(Utils.findRequiredView(source, R.id.tab3_iv, "field 'tab3_iv'"),
				R.id.tab3_iv, "field 'tab3_iv'", ImageView.class);
		target.tab3_slide = Utils.castView(Utils.findRequiredView(source, R.id.tab3_slide, "field 'tab3_slide'"),
				R.id.tab3_slide, "field 'tab3_slide'", ImageView.class);
		target.tab4_iv = Utils.castView(Utils.findRequiredView(source, R.id.tab4_iv, "field 'tab4_iv'"),
				R.id.tab4_iv, "field 'tab4_iv'", ImageView.class);
		target.tab4_slide = Utils.castView(Utils.findRequiredView(source, R.id.tab4_slide, "field 'tab4_slide'"),
				R.id.tab4_slide, "field 'tab4_slide'", ImageView.class);
	}

	@CallSuper
	@Override
	public final void unbind() {
		HomeFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field set in the constructor is nulled here, so the fragment stops holding the
		// views after its view is torn down; the constructor and unbind must list the same fields.
		target.ivDownManager = null;
		target.ivNotice = null;
		target.lottie_share_welfare = null;
		target.tvSearch = null;
		target.rlSearch = null;
		target.main_home_vp = null;
		target.tab1_iv = null;
		target.tab1_slide = null;
		target.tab2_iv = null;
		target.tab2_slide = null;
		target.tab3_iv = null;
		target.tab3_slide = null;
		target.tab4_iv = null;
		target.tab4_slide = null;
	}
}
