/*
 * Fills SettingActivity's view fields from its inflated layout and clears them on unbind.
 * ButterKnife.bind(this) in onCreate creates this class with the activity's window view. Each
 * field is found by id and cast to its declared type. The constructor fails on the first id that
 * is missing or has the wrong type. unbind clears this.target first and then the same thirteen
 * fields, and may be called only once.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.switch_button.SwitchButton;

import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // title_bar_layout must be set here before onCreate passes it to StatusBarUtils.fitStatusBar.
    // That holds because the whole constructor runs inside ButterKnife.bind.
    target.title_bar_layout = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_bar, "field 'title_bar_layout'"), R.id.ll_title_bar, "field 'title_bar_layout'", LinearLayout.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.setDeletePackageSwitch = Utils.castView(Utils.findRequiredView(source, R.id.set_delete_package_switch, "field 'setDeletePackageSwitch'"), R.id.set_delete_package_switch, "field 'setDeletePackageSwitch'", SwitchButton.class);
    target.setCleanCacheRl = Utils.castView(Utils.findRequiredView(source, R.id.set_clean_cache_rl, "field 'setCleanCacheRl'"), R.id.set_clean_cache_rl, "field 'setCleanCacheRl'", RelativeLayout.class);
    target.setCleanCacheSizeTv = Utils.castView(Utils.findRequiredView(source, R.id.set_clean_cache_size_tv, "field 'setCleanCacheSizeTv'"), R.id.set_clean_cache_size_tv, "field 'setCleanCacheSizeTv'", TextView.class);
    target.setCheckUpdateRl = Utils.castView(Utils.findRequiredView(source, R.id.set_check_update_rl, "field 'setCheckUpdateRl'"), R.id.set_check_update_rl, "field 'setCheckUpdateRl'", RelativeLayout.class);
    target.setCheckUpdateVersion = Utils.castView(Utils.findRequiredView(source, R.id.set_check_update_version, "field 'setCheckUpdateVersion'"), R.id.set_check_update_version, "field 'setCheckUpdateVersion'", TextView.class);
    // The id set_check_update_news goes to setCheckUpdateBewsIv, so match this one by id rather
    // than by name when editing the layout.
    target.setCheckUpdateBewsIv = Utils.castView(Utils.findRequiredView(source, R.id.set_check_update_news, "field 'setCheckUpdateBewsIv'"), R.id.set_check_update_news, "field 'setCheckUpdateBewsIv'", ImageView.class);
    target.setAboutRl = Utils.castView(Utils.findRequiredView(source, R.id.set_about_rl, "field 'setAboutRl'"), R.id.set_about_rl, "field 'setAboutRl'", RelativeLayout.class);
    target.set_agreement_rl = Utils.castView(Utils.findRequiredView(source, R.id.set_agreement_rl, "field 'set_agreement_rl'"), R.id.set_agreement_rl, "field 'set_agreement_rl'", RelativeLayout.class);
    target.set_other_sdk = Utils.castView(Utils.findRequiredView(source, R.id.set_other_sdk, "field 'set_other_sdk'"), R.id.set_other_sdk, "field 'set_other_sdk'", RelativeLayout.class);
    // set_account_destory is required here even though onCreate may hide it, so the layout must
    // always contain that row.
    target.set_account_destory = Utils.castView(Utils.findRequiredView(source, R.id.set_account_destory, "field 'set_account_destory'"), R.id.set_account_destory, "field 'set_account_destory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // this.target is cleared next, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every listed field is null, and SettingActivity code that reads these views after
    // unbind would throw a NullPointerException.
    target.title_bar_layout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.setDeletePackageSwitch = null;
    target.setCleanCacheRl = null;
    target.setCleanCacheSizeTv = null;
    target.setCheckUpdateRl = null;
    target.setCheckUpdateVersion = null;
    target.setCheckUpdateBewsIv = null;
    target.setAboutRl = null;
    target.set_agreement_rl = null;
    target.set_other_sdk = null;
    target.set_account_destory = null;
  }
}
