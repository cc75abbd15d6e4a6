/*
 * Looks up each view the game info screen needs under a root view and stores it in a field of
 * GameInfoActivity, then sets those fields back to null on unbind. The constructor sends every
 * lookup through ButterKnife's Utils. findRequiredView throws an IllegalStateException naming the
 * field if the id is missing, and castView throws the same way if the found view is of another
 * class. So a layout that lacks any of these ids stops construction at that field. unbind can
 * succeed once per binding; after it, the activity's view fields are null and a second call
 * throws.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.button.DownloadGameInfoButton;
import com.galsavel.gameapp.ui.views.GoodsTagGroupView;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and release the activity's
 * view references when the screen goes away; one instance serves exactly one activity.
 */
public class GameInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and its
   * null value is the only marker that the binding has been cleared.
   */
  public GameInfoActivity target;

  /**
   * Must run on the UI thread after the layout holding source has been inflated, because every id
   * below is searched under source. The first id that fails aborts the constructor, leaving
   * earlier fields set and later ones untouched.
   */
  @UiThread
  public GameInfoActivity_ViewBinding(GameInfoActivity target, View source) {
    // Stored before any lookup, so unbind can still reach the activity even if a lookup below
    // threw after some fields were set.
    this.target = target;

    // Every line follows the same pattern: find the view by id, using the quoted description only
    // in the error message, then cast it to the class literal. The description names the field, so
    // a failure points at the right member of the activity.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // VideoView comes from the dueeeke player library; the cast passes only if the view inflated
    // under videoView is that class or a subclass of it.
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mFlVideoContainer = Utils.castView(Utils.findRequiredView(source, R.id.flVideoContainer, "field 'mFlVideoContainer'"), R.id.flVideoContainer, "field 'mFlVideoContainer'", ConstraintLayout.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'"), R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLlHeader = Utils.castView(Utils.findRequiredView(source, R.id.llHeader, "field 'mLlHeader'"), R.id.llHeader, "field 'mLlHeader'", LinearLayout.class);
    target.mIvGameCover = Utils.castView(Utils.findRequiredView(source, R.id.ivGameCover, "field 'mIvGameCover'"), R.id.ivGameCover, "field 'mIvGameCover'", ImageView.class);
    target.mTvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tvGameName, "field 'mTvGameName'"), R.id.tvGameName, "field 'mTvGameName'", TextView.class);
    target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
    target.mTvGameCategory = Utils.castView(Utils.findRequiredView(source, R.id.tvGameCategory, "field 'mTvGameCategory'"), R.id.tvGameCategory, "field 'mTvGameCategory'", TextView.class);
    // Here the field name and the id differ: tvOpenTableTime is filled from tvOpenDate. Renaming
    // either one must keep this pairing, and the quoted description follows the field, not the id.
    target.tvOpenTableTime = Utils.castView(Utils.findRequiredView(source, R.id.tvOpenDate, "field 'tvOpenTableTime'"), R.id.tvOpenDate, "field 'tvOpenTableTime'", TextView.class);
    // GoodsTagGroupView, and DownloadGameInfoButton below, are app-specific views. If the layout
    // declares a plain widget under these ids instead, castView throws rather than handing back a
    // mismatched type.
    target.goodsTagGroupView = Utils.castView(Utils.findRequiredView(source, R.id.goodsTagGroupView, "field 'goodsTagGroupView'"), R.id.goodsTagGroupView, "field 'goodsTagGroupView'", GoodsTagGroupView.class);
    target.mRvLabel = Utils.castView(Utils.findRequiredView(source, R.id.rvLabel, "field 'mRvLabel'"), R.id.rvLabel, "field 'mRvLabel'", RecyclerView.class);
    target.tab = Utils.castView(Utils.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'", LinearLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTvComment = Utils.castView(Utils.findRequiredView(source, R.id.tvComment, "field 'mTvComment'"), R.id.tvComment, "field 'mTvComment'", TextView.class);
    target.mTvPlayOnline = Utils.castView(Utils.findRequiredView(source, R.id.tvPlayOnline, "field 'mTvPlayOnline'"), R.id.tvPlayOnline, "field 'mTvPlayOnline'", TextView.class);
    target.download_button = Utils.castView(Utils.findRequiredView(source, R.id.download_button, "field 'download_button'"), R.id.download_button, "field 'download_button'", DownloadGameInfoButton.class);
    // The discount rows are bound as container and label pairs, with RelativeLayout containers and
    // TextView labels. Changing a container's type in the layout means updating both the class
    // literal here and the field's type in the activity.
    target.rlDiscount = Utils.castView(Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount'"), R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.rlFirstAndFilling = Utils.castView(Utils.findRequiredView(source, R.id.rl_first_and_filling, "field 'rlFirstAndFilling'"), R.id.rl_first_and_filling, "field 'rlFirstAndFilling'", RelativeLayout.class);
    target.tvFirstAndFilling = Utils.castView(Utils.findRequiredView(source, R.id.tv_first_and_filling, "field 'tvFirstAndFilling'"), R.id.tv_first_and_filling, "field 'tvFirstAndFilling'", TextView.class);
    target.tvFirstChargeDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_first_charge_discount, "field 'tvFirstChargeDiscount'"), R.id.tv_first_charge_discount, "field 'tvFirstChargeDiscount'", TextView.class);
    target.rlContinueCharge = Utils.castView(Utils.findRequiredView(source, R.id.rl_continue_charge, "field 'rlContinueCharge'"), R.id.rl_continue_charge, "field 'rlContinueCharge'", RelativeLayout.class);
    target.tvContinueCharge = Utils.castView(Utils.findRequiredView(source, R.id.tv_continue_charge, "field 'tvContinueCharge'"), R.id.tv_continue_charge, "field 'tvContinueCharge'", TextView.class);
    target.tvContinueChargeDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_continue_charge_discount, "field 'tvContinueChargeDiscount'"), R.id.tv_continue_charge_discount, "field 'tvContinueChargeDiscount'", TextView.class);
    target.rlFirstAndFillingEqually = Utils.castView(Utils.findRequiredView(source, R.id.rl_first_and_filling_equally, "field 'rlFirstAndFillingEqually'"), R.id.rl_first_and_filling_equally, "field 'rlFirstAndFillingEqually'", RelativeLayout.class);
    target.tvFirstAndFillingEqually = Utils.castView(Utils.findRequiredView(source, R.id.tv_first_and_filling_equally, "field 'tvFirstAndFillingEqually'"), R.id.tv_first_and_filling_equally, "field 'tvFirstAndFillingEqually'", TextView.class);
    target.llFirstAndFilling = Utils.castView(Utils.findRequiredView(source, R.id.ll_first_and_filling, "field 'llFirstAndFilling'"), R.id.ll_first_and_filling, "field 'llFirstAndFilling'", LinearLayout.class);
    // The details labels, the tab subscript labels and the count labels that follow are all bound
    // as TextView. Field names such as textNumActivity and tfNunInformation break the tv prefix
    // pattern, but they must be used as they stand because the activity declares them so.
    target.tvDetailsDec = Utils.castView(Utils.findRequiredView(source, R.id.details_dec, "field 'tvDetailsDec'"), R.id.details_dec, "field 'tvDetailsDec'", TextView.class);
    target.tvDetailsActivity = Utils.castView(Utils.findRequiredView(source, R.id.details_activity, "field 'tvDetailsActivity'"), R.id.details_activity, "field 'tvDetailsActivity'", TextView.class);
    target.tvDetailsInformation = Utils.castView(Utils.findRequiredView(source, R.id.details_information, "field 'tvDetailsInformation'"), R.id.details_information, "field 'tvDetailsInformation'", TextView.class);
    target.tvDetailsTransaction = Utils.castView(Utils.findRequiredView(source, R.id.details_transaction, "field 'tvDetailsTransaction'"), R.id.details_transaction, "field 'tvDetailsTransaction'", TextView.class);
    target.tabSubscriptDetails = Utils.castView(Utils.findRequiredView(source, R.id.tab_subscript_details, "field 'tabSubscriptDetails'"), R.id.tab_subscript_details, "field 'tabSubscriptDetails'", TextView.class);
    target.tabSubscriptActivity = Utils.castView(Utils.findRequiredView(source, R.id.tab_subscript_activity, "field 'tabSubscriptActivity'"), R.id.tab_subscript_activity, "field 'tabSubscriptActivity'", TextView.class);
    target.tabSubscriptStrategy = Utils.castView(Utils.findRequiredView(source, R.id.tab_subscript_strategy, "field 'tabSubscriptStrategy'"), R.id.tab_subscript_strategy, "field 'tabSubscriptStrategy'", TextView.class);
    target.tabSubscriptTransaction = Utils.castView(Utils.findRequiredView(source, R.id.tab_subscript_transaction, "field 'tabSubscriptTransaction'"), R.id.tab_subscript_transaction, "field 'tabSubscriptTransaction'", TextView.class);
    target.textNumActivity = Utils.castView(Utils.findRequiredView(source, R.id.tv_num_activity, "field 'textNumActivity'"), R.id.tv_num_activity, "field 'textNumActivity'", TextView.class);
    target.tfNunInformation = Utils.castView(Utils.findRequiredView(source, R.id.tv_num_information, "field 'tfNunInformation'"), R.id.tv_num_information, "field 'tfNunInformation'", TextView.class);
    target.tvNumTransaction = Utils.castView(Utils.findRequiredView(source, R.id.tv_num_transaction, "field 'tvNumTransaction'"), R.id.tv_num_transaction, "field 'tvNumTransaction'", TextView.class);
    target.tvNumGift = Utils.castView(Utils.findRequiredView(source, R.id.tv_num_gift, "field 'tvNumGift'"), R.id.tv_num_gift, "field 'tvNumGift'", TextView.class);
    target.llDec = Utils.castView(Utils.findRequiredView(source, R.id.ll_dec, "field 'llDec'"), R.id.ll_dec, "field 'llDec'", LinearLayout.class);
    target.tvCouponNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_number, "field 'tvCouponNumber'"), R.id.tv_coupon_number, "field 'tvCouponNumber'", TextView.class);
    target.rlGift = Utils.castView(Utils.findRequiredView(source, R.id.rl_gift, "field 'rlGift'"), R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    target.rl_coupon = Utils.castView(Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon'"), R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    target.ll_three_fold = Utils.castView(Utils.findRequiredView(source, R.id.ll_three_fold, "field 'll_three_fold'"), R.id.ll_three_fold, "field 'll_three_fold'", LinearLayout.class);
    target.iv_infinite_receive = Utils.castView(Utils.findRequiredView(source, R.id.iv_infinite_receive, "field 'iv_infinite_receive'"), R.id.iv_infinite_receive, "field 'iv_infinite_receive'", ImageView.class);
    // The details rows and the toolbar buttons and images use snake_case field names that match
    // their ids one to one, so the id and the field can be read off each other.
    target.rl_details_details = Utils.castView(Utils.findRequiredView(source, R.id.rl_details_details, "field 'rl_details_details'"), R.id.rl_details_details, "field 'rl_details_details'", RelativeLayout.class);
    target.rl_details_activity = Utils.castView(Utils.findRequiredView(source, R.id.rl_details_activity, "field 'rl_details_activity'"), R.id.rl_details_activity, "field 'rl_details_activity'", RelativeLayout.class);
    target.rl_details_information = Utils.castView(Utils.findRequiredView(source, R.id.rl_details_information, "field 'rl_details_information'"), R.id.rl_details_information, "field 'rl_details_information'", RelativeLayout.class);
    target.rl_details_transaction = Utils.castView(Utils.findRequiredView(source, R.id.rl_details_transaction, "field 'rl_details_transaction'"), R.id.rl_details_transaction, "field 'rl_details_transaction'", RelativeLayout.class);
    target.toolbar_down_btn = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_down_btn, "field 'toolbar_down_btn'"), R.id.toolbar_down_btn, "field 'toolbar_down_btn'", RelativeLayout.class);
    target.toolbar_down_image = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_down_image, "field 'toolbar_down_image'"), R.id.toolbar_down_image, "field 'toolbar_down_image'", ImageView.class);
    target.toolbar_msg_btn = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_msg_btn, "field 'toolbar_msg_btn'"), R.id.toolbar_msg_btn, "field 'toolbar_msg_btn'", RelativeLayout.class);
    target.toolbar_msg_image = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_msg_image, "field 'toolbar_msg_image'"), R.id.toolbar_msg_image, "field 'toolbar_msg_image'", ImageView.class);
    target.toolbar_share_welfare_btn = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_share_welfare_btn, "field 'toolbar_share_welfare_btn'"), R.id.toolbar_share_welfare_btn, "field 'toolbar_share_welfare_btn'", RelativeLayout.class);
  }

  /**
   * Copies the target into a local, then clears this.target before touching any view. A second
   * call therefore sees null and throws "Bindings already cleared." instead of running the nulling
   * again.
   */
  @Override
  @CallSuper
  public final void unbind() {
    GameInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its link to the activity even while whoever
    // holds this Unbinder keeps it alive.
    this.target = null;

    // Each field set in the constructor is reset here in the same order. A field added to one list
    // has to be added to the other as well, or the activity keeps a view reference after unbind.
    // Any activity code that reads these fields afterwards gets null.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mVideoView = null;
    target.mFlVideoContainer = null;
    target.mAppBarLayout = null;
    target.mLlHeader = null;
    target.mIvGameCover = null;
    target.mTvGameName = null;
    target.tv_game_name_label = null;
    target.mTvGameCategory = null;
    target.tvOpenTableTime = null;
    target.goodsTagGroupView = null;
    target.mRvLabel = null;
    target.tab = null;
    target.mViewPager = null;
    target.mTvComment = null;
    target.mTvPlayOnline = null;
    target.download_button = null;
    target.rlDiscount = null;
    target.rlFirstAndFilling = null;
    target.tvFirstAndFilling = null;
    target.tvFirstChargeDiscount = null;
    target.rlContinueCharge = null;
    target.tvContinueCharge = null;
    target.tvContinueChargeDiscount = null;
    target.rlFirstAndFillingEqually = null;
    target.tvFirstAndFillingEqually = null;
    target.llFirstAndFilling = null;
    target.tvDetailsDec = null;
    target.tvDetailsActivity = null;
    target.tvDetailsInformation = null;
    target.tvDetailsTransaction = null;
    target.tabSubscriptDetails = null;
    target.tabSubscriptActivity = null;
    target.tabSubscriptStrategy = null;
    target.tabSubscriptTransaction = null;
    target.textNumActivity = null;
    target.tfNunInformation = null;
    target.tvNumTransaction = null;
    target.tvNumGift = null;
    target.llDec = null;
    target.tvCouponNumber = null;
    target.rlGift = null;
    target.rl_coupon = null;
    target.ll_three_fold = null;
    target.iv_infinite_receive = null;
    target.rl_details_details = null;
    target.rl_details_activity = null;
    target.rl_details_information = null;
    target.rl_details_transaction = null;
    target.toolbar_down_btn = null;
    target.toolbar_down_image = null;
    target.toolbar_msg_btn = null;
    target.toolbar_msg_image = null;
    target.toolbar_share_welfare_btn = null;
  }
}
