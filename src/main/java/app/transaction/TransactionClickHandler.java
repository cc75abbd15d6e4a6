/*
 * Handles taps on the buy-account screen's search bar and release button. onValidClick opens the
 * matching screen, and onRapidClick only shows a toast asking the user not to tap repeatedly.
 */
package app.transaction;

import app.util2.ThrottledClickListener;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionListActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellActivity;
import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.PermissionHelper;
import callback.PermissionCallback;

public final class TransactionClickHandler extends ThrottledClickListener {
    public final BuyAccountFragment fragment;

    public TransactionClickHandler(BuyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValidClick(View v) {
        // Ids other than the search bar and release button are ignored.
        switch (v.getId()) {
            case R.id.rl_search:
                // The search list opens only once storage permission is granted; a denial does
                // nothing, so the tap has to be repeated.
                PermissionHelper.requestStoragePermission(fragment.getActivity(), new PermissionCallback() {
                    @Override
                    public final void onGranted() {
                        Intent intent = new Intent(fragment.getActivity(), TransactionListActivity.class);
                        fragment.startActivity(intent);
                    }

                    @Override
                    public final void onDenied() {
                    }
                });
                break;
            case R.id.iv_release: // 转让
                // Releasing an account needs a logged-in user; with no user the login screen opens
                // instead and the sell screen is not started.
                if (AuthUtils.getUser() != null) {
                    Intent intent = new Intent(fragment.getActivity(), TransactionWantSellActivity.class);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), LoginVerActivity.class);
                    fragment.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
