/*
 * Shows the same id-carrying toast as ModifyItemClickListener. InsaleOutRecord installs this
 * handler on its adapter after each load-more page.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iShellOut;

import com.galsavel.gameapp.ui.activity.transaction.adapter.AllTransactionOutRecordAdapter;

import app.util2.CommonUtils;

import model.SellOrderBean;

public final class ModifyItemClickListenerAlt implements AllTransactionOutRecordAdapter.OnItemActionListener {

    @Override
    public final void onItemAction(int id, SellOrderBean bean) {
        CommonUtils.showToast("点击了修改商品~" + id);

    }
}
