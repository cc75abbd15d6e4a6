/*
 * Parses the JSON reply to a money card claim and updates the view model. On code 200 it shows a
 * success toast, posts (position, sign_status) to the range LiveData so the list row can change,
 * and posts the money value to the page LiveData. Any other code shows the server's msg. Parse
 * exceptions are printed and swallowed, and the failure and finish callbacks do nothing.
 */
package app.card;

import android.util.Pair;

import com.galsavel.gameapp.ui.card.MoneyCardReceiveViewModel;

import org.json.JSONObject;

import app.util2.CommonUtils;
import callback.ResultCallback;

public final class MoneyCardReceiveCallback implements ResultCallback {
    public final MoneyCardReceiveViewModel model;
    public final int position;
    
    public MoneyCardReceiveCallback(MoneyCardReceiveViewModel model, int position) {
        this.model = model;
        this.position = position;
    }
    
    @Override
    public void onSuccess2(String result, String mode) {
        try {
            JSONObject json = new JSONObject(result);
            int result_code = json.optInt("code");
            String message = json.optString("msg");
            JSONObject data = json.optJSONObject("data");
            
            // optInt returns 0 when code is missing, so such a reply takes the else branch and
            // toasts msg.
            if (result_code == 200) {
                CommonUtils.showToast("领取成功");
                
                int signStatus = data.optInt("sign_status");
                Pair<Integer, Integer> update = Pair.create(position, signStatus);
                model.pageRangeLiveData.postValue(update);
                
                int money = data.optInt("money");
                model.pageLiveData.postValue(money);
            } else {
                CommonUtils.showToast(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(String error, String type) {
        // Empty implementation
    }
    
    @Override
    public void onFinish2() {
        // Empty implementation
    }
}
