/*
 * Handles a tap on record's error layout by asking again for page 1 of the transaction list, with
 * the same token, page and tag "getTransactionlist" as the controller's reload. Taps on other
 * views do nothing, and record.pageNum is left untouched.
 */
package app.transaction.list;

import android.content.Intent;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.AllTransactionOutRecord;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class AllTransactionRetryListener implements View.OnClickListener {
    public final AllTransactionOutRecord record;

    public AllTransactionRetryListener(AllTransactionOutRecord allTransactionOutRecord) {
        this.record = allTransactionOutRecord;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.layout_error) {
            // Without a user the login screen opens instead of the request.
            if (this.record.user == null) {
                this.record.startActivity(new Intent(this.record.getActivity(), LoginVerActivity.class));
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("token", this.record.user.token);
            hashMap.put("page", "1");
            NetKit.post2(ApiUrls.TRANSACTION_LIST_URL, this.record.listener, hashMap, "getTransactionlist");
        }
    }
}
