/*
 * Requests pages of the transaction list filtered by status "3" for the screen held in record.
 * Each request posts the user's token, a page number and that status to TRANSACTION_LIST_URL, with
 * record.listener as the receiver. stop() resets record.pageNum to 1 and asks for page 1 under the
 * tag "getTransactionlist". start() advances pageNum and asks for that page under
 * "getTransactionlistLoadMore".
 */
package app.transaction.list;

import android.content.Intent;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import app.util2.StringHelper;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.AlreadysoldOutRecord;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class AlreadySoldOutListController implements Stoppable, Startable {
    public final AlreadysoldOutRecord record;

    public AlreadySoldOutListController(AlreadysoldOutRecord alreadysoldOutRecord) {
        this.record = alreadysoldOutRecord;
    }

    // Reloads the list from the first page
    @Override
    public void stop() {
        // With no logged-in user there is no token, so the login screen opens and nothing is sent.
        if (this.record.user == null) {
            this.record.startActivity(new Intent(this.record.getActivity(), LoginVerActivity.class));
            return;
        }
        this.record.pageNum = 1;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", this.record.user.token);
        hashMap.put("page", "1");
        hashMap.put("status", "3");
        NetKit.post2(ApiUrls.TRANSACTION_LIST_URL, this.record.listener, hashMap, "getTransactionlist");
    }

    // Loads the next page
    @Override
    public void start() {
        if (this.record.user == null) {
            this.record.startActivity(new Intent(this.record.getActivity(), LoginVerActivity.class));
            return;
        }
        // Incremented before the request, so after stop() sets 1 the next start() asks for page 2.
        this.record.pageNum++;
        HashMap<String, String> hashMap = new HashMap<>();
        StringHelper.putBuilt(StringHelper.putAndStartBuilder(hashMap, "token", this.record.user.token), this.record.pageNum, "", hashMap, "page");
        hashMap.put("status", "3");
        NetKit.post2(ApiUrls.TRANSACTION_LIST_URL, this.record.listener, hashMap, "getTransactionlistLoadMore");
    }
}
