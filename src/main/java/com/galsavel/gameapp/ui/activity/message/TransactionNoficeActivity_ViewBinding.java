/*
 * Holds the ButterKnife view binding for TransactionNoficeActivity. ButterKnife.bind in onCreate
 * finds this class by its name, and the constructor assigns each annotated field from the inflated
 * layout. unbind clears those fields and the target, and a binding can be unbound only once.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionNoficeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it, and a null value is how a
     * second unbind is detected.
     */
    public TransactionNoficeActivity target;

    @UiThread
    public TransactionNoficeActivity_ViewBinding(TransactionNoficeActivity transactionNoficeActivity, View view) {
        this.target = transactionNoficeActivity;
        // findRequiredView throws when an id is missing from the layout, and castView throws when
        // the view is not of the expected class. The quoted field strings name the field in those
        // error messages. statusBar needs no cast because its field is a plain View.
        transactionNoficeActivity.statusBar = Utils.findRequiredView(view, R.id.status_bar, "field 'statusBar'");
        transactionNoficeActivity.ivBack = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        transactionNoficeActivity.tvTableTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        transactionNoficeActivity.ivTableRight = Utils.castView(Utils.findRequiredView(view, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        transactionNoficeActivity.recyclerTransaction = Utils.castView(Utils.findRequiredView(view, R.id.recycler_transaction, "field 'recyclerTransaction'"), R.id.recycler_transaction, "field 'recyclerTransaction'", RecyclerView.class);
        transactionNoficeActivity.smartTransaction = Utils.castView(Utils.findRequiredView(view, R.id.smart_transaction, "field 'smartTransaction'"), R.id.smart_transaction, "field 'smartTransaction'", RefreshViewLayout.class);
        transactionNoficeActivity.tvError = Utils.castView(Utils.findRequiredView(view, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
        transactionNoficeActivity.llNotfiy = Utils.castView(Utils.findRequiredView(view, R.id.ll_notfiy, "field 'llNotfiy'"), R.id.ll_notfiy, "field 'llNotfiy'", LinearLayout.class);
        transactionNoficeActivity.layoutError = Utils.castView(Utils.findRequiredView(view, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        TransactionNoficeActivity transactionNoficeActivity = this.target;
        if (transactionNoficeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind throws the IllegalStateException above
        // instead of running again. Each field is then nulled so the activity keeps no reference
        // to the views.
        this.target = null;
        transactionNoficeActivity.statusBar = null;
        transactionNoficeActivity.ivBack = null;
        transactionNoficeActivity.tvTableTitle = null;
        transactionNoficeActivity.ivTableRight = null;
        transactionNoficeActivity.recyclerTransaction = null;
        transactionNoficeActivity.smartTransaction = null;
        transactionNoficeActivity.tvError = null;
        transactionNoficeActivity.llNotfiy = null;
        transactionNoficeActivity.layoutError = null;
    }
}
