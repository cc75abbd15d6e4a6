/*
 * Shows a WebView whose address comes from the server. onCreateView binds the view, enables
 * JavaScript and posts type 1, code 1 to the teaching endpoint under the tag "teaching". The
 * shared callback takes data.hearf from a reply whose code is 200 and loads that URL.
 * onDestroyView releases the binding, which sets webTeachering to null. The callback checks for
 * that null, so a reply arriving after teardown is dropped.
 */
package com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultCallback;

public class NoticeToBuyerFragment extends Fragment {
    @BindView(R.id.web_teachering)
    public WebView webTeachering;
    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_noticetobuyer_layout, null);
        // Binding must come before the WebView calls below, because it is what fills
        // webTeachering; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        webTeachering.getSettings().setJavaScriptEnabled(true);
        webTeachering.setVerticalScrollBarEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("code", "1");
        // The code value 1 is what sets this request apart from the seller fragment's otherwise
        // identical request, which sends code 2.
        NetKit.post2(ApiUrls.TEACHING, callback, map, "teaching");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checking and resetting the field keeps a repeat onDestroyView from reaching unbind,
        // which throws once bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Initialised with the fragment, so it already exists when onCreateView hands it to
     * NetKit.post2.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String tag) {
            if (tag.equals("teaching")) {
                // After onDestroyView has unbound the views this is null, and loading into a
                // torn-down view is skipped.
                if (webTeachering == null) {
                    return;
                }
                try {
                    JSONObject jsonObjects = null;
                    try {
                        jsonObjects = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // optInt yields 0 when the reply has no code field, so such a reply loads
                    // nothing.
                    if (jsonObjects.optInt("code") == 200) {
                        JSONObject jsonObject = jsonObjects.optJSONObject("data");
                        String des = jsonObject.optString("hearf");
                        webTeachering.loadUrl(des);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String reCode, String msg) {

        }

        @Override
        public void onFinish2() {

        }
    };


}
