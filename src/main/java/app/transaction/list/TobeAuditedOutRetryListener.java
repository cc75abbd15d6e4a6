/*
 * Handles a tap on record's error layout by asking again for page 1 with status "1", using the
 * token from record.userInfo and the tag "getTransactionlist", as the controller's reload does.
 * Taps on other views do nothing, and record.page is left untouched.
 */
package app.transaction.list;

import android.content.Intent;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.TobeauditedOutRecord;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class TobeAuditedOutRetryListener implements View.OnClickListener {
    public final TobeauditedOutRecord record;

    public TobeAuditedOutRetryListener(TobeauditedOutRecord tobeauditedOutRecord) {
        this.record = tobeauditedOutRecord;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.layout_error) {
            // Without userInfo the login screen opens instead of the request.
            if (this.record.userInfo == null) {
                this.record.startActivity(new Intent(this.record.getActivity(), LoginVerActivity.class));
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("token", this.record.userInfo.token);
            hashMap.put("page", "1");
            hashMap.put("status", "1");
            NetKit.post2(ApiUrls.TRANSACTION_LIST_URL, this.record.requestCallback, hashMap, "getTransactionlist");
        }
    }
}
