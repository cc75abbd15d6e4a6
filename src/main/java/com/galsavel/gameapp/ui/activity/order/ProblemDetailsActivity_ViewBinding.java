/*
 * Copies seven views from a source hierarchy into the public fields of a ProblemDetailsActivity
 * and nulls them again on unbind. Every id is required; every view except statusBar is cast to the
 * class of its field, so the content view must be a WebView. unbind drops its own target before
 * clearing the fields, so calling it twice throws instead of clearing twice. Both methods carry
 * UI-thread and call-super annotations, and the order of lookups has no effect on the result.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class ProblemDetailsActivity_ViewBinding implements Unbinder {
  public ProblemDetailsActivity target;

  @UiThread
  public ProblemDetailsActivity_ViewBinding(ProblemDetailsActivity target, View source) {
    this.target = target;

    // statusBar is a plain View field, so findRequiredView's result is stored without a cast.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.xtQuestionInfoTitle = Utils.castView(Utils.findRequiredView(source, R.id.xt_question_info_title, "field 'xtQuestionInfoTitle'"), R.id.xt_question_info_title, "field 'xtQuestionInfoTitle'", TextView.class);
    target.xtQuestionInfoTime = Utils.castView(Utils.findRequiredView(source, R.id.xt_question_info_time, "field 'xtQuestionInfoTime'"), R.id.xt_question_info_time, "field 'xtQuestionInfoTime'", TextView.class);
    // If the layout held any other view type at this id, castView would throw with the field name
    // in its message.
    target.xtQuestionInfoTvContent = Utils.castView(Utils.findRequiredView(source, R.id.xt_question_info_tv_content, "field 'xtQuestionInfoTvContent'"), R.id.xt_question_info_tv_content, "field 'xtQuestionInfoTvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ProblemDetailsActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no references to the bound views.
    target.statusBar = null;
    target.ivBack = null;
    target.tvTableTitle = null;
    target.ivTableRight = null;
    target.xtQuestionInfoTitle = null;
    target.xtQuestionInfoTime = null;
    target.xtQuestionInfoTvContent = null;
  }
}
