/*
 * Binds QuestionInfoActivity's seven view fields to views found in the given source view, and
 * clears them on unbind.
 */
package com.galsavel.gameapp.ui.activity.mine.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class QuestionInfoActivity_ViewBinding implements Unbinder {
    public QuestionInfoActivity target;

    @UiThread
    public QuestionInfoActivity_ViewBinding(QuestionInfoActivity target, View source) {
        // target is kept so unbind can later clear the same activity's fields.
        this.target = target;

        // Lookups run in field order and each throws if its id is missing from the layout; the
        // cast variants also throw if the view is of another class.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        target.xtQuestionInfoTitle = Utils.castView(Utils.findRequiredView(source, R.id.xt_question_info_title, "field 'xtQuestionInfoTitle'"), R.id.xt_question_info_title, "field 'xtQuestionInfoTitle'", TextView.class);
        target.xtQuestionInfoTime = Utils.castView(Utils.findRequiredView(source, R.id.xt_question_info_time, "field 'xtQuestionInfoTime'"), R.id.xt_question_info_time, "field 'xtQuestionInfoTime'", TextView.class);
        // The content view must be a WebView, since the activity applies WebView settings and
        // calls loadUrl on it.
        target.xtQuestionInfoTvContent = Utils.castView(Utils.findRequiredView(source, R.id.xt_question_info_tv_content, "field 'xtQuestionInfoTvContent'"), R.id.xt_question_info_tv_content, "field 'xtQuestionInfoTvContent'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionInfoActivity target = this.target;
        // Reading target before nulling it makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the views of the released
        // layout.
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.ivTableRight = null;
        target.xtQuestionInfoTitle = null;
        target.xtQuestionInfoTime = null;
        target.xtQuestionInfoTvContent = null;
    }
}
