/*
 * Requests pages of the transaction list filtered by status "1" for the screen held in record.
 * Each request posts the token from record.userInfo, a page number and that status to
 * TRANSACTION_LIST_URL, with record.requestCallback as the receiver. stop() resets record.page to
 * 1 and asks for page 1 under the tag "getTransactionlist". start() advances page and asks for
 * that page under "getTransactionlistLoadMore".
 */
package app.transaction.list;

import android.content.Intent;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import app.util2.StringHelper;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.TobeauditedOutRecord;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class TobeAuditedOutListController implements Stoppable, Startable {
    public final TobeauditedOutRecord record;

    public TobeAuditedOutListController(TobeauditedOutRecord tobeauditedOutRecord) {
        this.record = tobeauditedOutRecord;
    }

    // Reloads the list from the first page
    @Override
    public void stop() {
        // With no userInfo there is no token, so the login screen opens and nothing is sent.
        if (this.record.userInfo == null) {
            this.record.startActivity(new Intent(this.record.getActivity(), LoginVerActivity.class));
            return;
        }
        this.record.page = 1;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", this.record.userInfo.token);
        hashMap.put("page", "1");
        hashMap.put("status", "1");
        NetKit.post2(ApiUrls.TRANSACTION_LIST_URL, this.record.requestCallback, hashMap, "getTransactionlist");
    }

    // Loads the next page
    @Override
    public void start() {
        if (this.record.userInfo == null) {
            this.record.startActivity(new Intent(this.record.getActivity(), LoginVerActivity.class));
            return;
        }
        // Incremented before the request, so after stop() sets 1 the next start() asks for page 2.
        this.record.page++;
        HashMap<String, String> hashMap = new HashMap<>();
        StringHelper.putBuilt(StringHelper.putAndStartBuilder(hashMap, "token", this.record.userInfo.token), this.record.page, "", hashMap, "page");
        hashMap.put("status", "1");
        NetKit.post2(ApiUrls.TRANSACTION_LIST_URL, this.record.requestCallback, hashMap, "getTransactionlistLoadMore");
    }
}
