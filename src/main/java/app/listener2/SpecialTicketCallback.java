/*
 * Handles the ticket reply for SpecialInfoActivity by opening the returned URL in WebGameActivity.
 */
package app.listener2;

import android.content.Intent;

import com.galsavel.gameapp.ui.activity.game.WebGameActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import callback.ResultCallback;

public final class SpecialTicketCallback implements ResultCallback {

    public final SpecialInfoActivity activity;

    public SpecialTicketCallback(SpecialInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(String response, String tag) {
        try {
            JSONObject object = new JSONObject(response.toString());
            String msg = object.optString("msg");
            int code = object.optInt("code");
            // Success requires handleCode to map the code to 200; the URL comes from
            // data.ticket_url, and optString yields "" when that key is missing.
            if (ErrorCodeHandler.handleCode(code) == 200) {
                String url = object.optJSONObject("data").optString("ticket_url");
                this.activity.startActivity(new Intent(this.activity, WebGameActivity.class).putExtra("game_url", url));
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Completion and transport failure are ignored, so nothing is shown to the user on those
     * paths.
     */
    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onFailure(String response, String tag) {
    }
}
