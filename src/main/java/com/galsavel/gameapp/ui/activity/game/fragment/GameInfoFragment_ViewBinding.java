/*
 * Connects GameInfoFragment's annotated view fields to the views of its inflated layout and
 * detaches them again. The constructor finds each view by id in the source view and casts it to
 * the field's class. It fails at once if the layout lacks an id or holds the wrong view type.
 * unbind releases the views so the fragment keeps none after its view is destroyed, and it can run
 * only once per binding.
 */
package com.galsavel.gameapp.ui.activity.game.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.FolderTextView;
import com.galsavel.gameapp.ui.views.ScrollRecyclerView;
import com.galsavel.gameapp.ui.views.ScrollTextView;

import butterknife.internal.Utils;

/**
 * Fills GameInfoFragment's view fields from the inflated layout by id. The same eleven fields must be
 * set here and cleared in unbind.
 */
public class GameInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only while bound. unbind clears it before anything else, which turns a
     * second call into an exception.
     */
    public GameInfoFragment target;

    @UiThread
    public GameInfoFragment_ViewBinding(GameInfoFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // found view is not the requested class. The quoted field description names the field in
        // either error.
        target.detailsFeatures = Utils.castView(Utils.findRequiredView(source, R.id.details_features, "field 'detailsFeatures'"), R.id.details_features, "field 'detailsFeatures'", ExpandableTextView.class);
        target.tvDetailsFeatures = Utils.castView(Utils.findRequiredView(source, R.id.tv_details_features, "field 'tvDetailsFeatures'"), R.id.tv_details_features, "field 'tvDetailsFeatures'", ScrollTextView.class);
        target.ll_details = Utils.castView(Utils.findRequiredView(source, R.id.ll_details, "field 'll_details'"), R.id.ll_details, "field 'll_details'", LinearLayout.class);
        target.tvLike = Utils.castView(Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'", TextView.class);
        // The screenshot, guess-you-like and comment lists are all cast to ScrollRecyclerView, so
        // the layout must declare that class for each of these ids.
        target.detailsScreenshot_rec = Utils.castView(Utils.findRequiredView(source, R.id.details_screenshot, "field 'detailsScreenshot_rec'"), R.id.details_screenshot, "field 'detailsScreenshot_rec'", ScrollRecyclerView.class);
        target.detailsLike = Utils.castView(Utils.findRequiredView(source, R.id.details_like, "field 'detailsLike'"), R.id.details_like, "field 'detailsLike'", ScrollRecyclerView.class);
        target.onlineWelfare = Utils.castView(Utils.findRequiredView(source, R.id.onlineWelfare, "field 'onlineWelfare'"), R.id.onlineWelfare, "field 'onlineWelfare'", TextView.class);
        // Both content views must be FolderTextView, which bindGame fills with the welfare and
        // rebate texts.
        target.onlineWelfareContent = Utils.castView(Utils.findRequiredView(source, R.id.onlineWelfareContent, "field 'onlineWelfareContent'"), R.id.onlineWelfareContent, "field 'onlineWelfareContent'", FolderTextView.class);
        target.rechargeRebate = Utils.castView(Utils.findRequiredView(source, R.id.rechargeRebate, "field 'rechargeRebate'"), R.id.rechargeRebate, "field 'rechargeRebate'", TextView.class);
        target.rechargeRebateContent = Utils.castView(Utils.findRequiredView(source, R.id.rechargeRebateContent, "field 'rechargeRebateContent'"), R.id.rechargeRebateContent, "field 'rechargeRebateContent'", FolderTextView.class);
        target.detailsComment = Utils.castView(Utils.findRequiredView(source, R.id.details_comment, "field 'detailsComment'"), R.id.details_comment, "field 'detailsComment'", ScrollRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameInfoFragment target = this.target;
        // Detects a repeated unbind on the same binding and throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, code in GameInfoFragment sees null in these fields until onCreateView
        // binds a new view. The fragment's unbinder field itself is not cleared.
        target.detailsFeatures = null;
        target.tvDetailsFeatures = null;
        target.ll_details = null;
        target.tvLike = null;
        target.detailsScreenshot_rec = null;
        target.detailsLike = null;
        target.onlineWelfare = null;
        target.onlineWelfareContent = null;
        target.rechargeRebate = null;
        target.rechargeRebateContent = null;
        target.detailsComment = null;
    }
}
