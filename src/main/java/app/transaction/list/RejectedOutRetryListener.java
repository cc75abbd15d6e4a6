/*
 * Handles a tap on record's error layout by asking again for page 1 with status "6", using the
 * same token, page and tag "getTransactionlist" as the controller's reload. Taps on other views do
 * nothing, and record.pageNo is left untouched.
 */
package app.transaction.list;

import android.content.Intent;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.RejectedOutRecord;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class RejectedOutRetryListener implements View.OnClickListener {
    public final RejectedOutRecord record;

    public RejectedOutRetryListener(RejectedOutRecord rejectedOutRecord) {
        this.record = rejectedOutRecord;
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
            hashMap.put("status", "6");
            NetKit.post2(ApiUrls.TRANSACTION_LIST_URL, this.record.listener, hashMap, "getTransactionlist");
        }
    }
}
