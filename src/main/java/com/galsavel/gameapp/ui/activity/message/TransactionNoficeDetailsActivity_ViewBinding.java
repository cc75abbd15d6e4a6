/*
 * Holds the ButterKnife view binding for TransactionNoficeDetailsActivity, which ButterKnife.bind
 * finds through this class's name. The constructor fills the seven annotated fields from the
 * layout, and unbind clears them along with the target.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionNoficeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a second unbind is detected.
     */
    public TransactionNoficeDetailsActivity target;

    @UiThread
    public TransactionNoficeDetailsActivity_ViewBinding(TransactionNoficeDetailsActivity transactionNoficeDetailsActivity, View view) {
        this.target = transactionNoficeDetailsActivity;
        // Each lookup fails fast: findRequiredView throws if the id is absent from the layout, and
        // castView throws if the view has another class, with the quoted field name in the
        // message. These ids must match the @BindView ids in the activity.
        transactionNoficeDetailsActivity.statusBar = Utils.findRequiredView(view, R.id.status_bar, "field 'statusBar'");
        transactionNoficeDetailsActivity.ivBack = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        transactionNoficeDetailsActivity.tvTableTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        transactionNoficeDetailsActivity.ivTableRight = Utils.castView(Utils.findRequiredView(view, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        transactionNoficeDetailsActivity.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        transactionNoficeDetailsActivity.tvTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        transactionNoficeDetailsActivity.tvContent = Utils.castView(Utils.findRequiredView(view, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        TransactionNoficeDetailsActivity transactionNoficeDetailsActivity = this.target;
        if (transactionNoficeDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind hits the IllegalStateException
        // above. The views are then released from the activity.
        this.target = null;
        transactionNoficeDetailsActivity.statusBar = null;
        transactionNoficeDetailsActivity.ivBack = null;
        transactionNoficeDetailsActivity.tvTableTitle = null;
        transactionNoficeDetailsActivity.ivTableRight = null;
        transactionNoficeDetailsActivity.tvTitle = null;
        transactionNoficeDetailsActivity.tvTime = null;
        transactionNoficeDetailsActivity.tvContent = null;
    }
}
