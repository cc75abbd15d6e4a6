/*
 * Fills a WebView with a server-supplied page for the seller side. It uses the same steps as the
 * buyer fragment, but inflates its own layout and sends code 2 with type 1. onCreateView binds the
 * view, turns on JavaScript and posts the request tagged "teaching". The callback loads data.hearf
 * when the reply's code is 200. onDestroyView unbinds, which nulls webTeachering, and the callback
 * tests for that null before touching the view.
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

public class NoticeToSellerFragment extends Fragment {
    @BindView(R.id.web_teachering)
    public WebView webTeachering;
    public Unbinder unbinder;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_noticetoseller_layout, null);
        // webTeachering stays null until this call, so the settings calls below depend on it
        // running first.
        unbinder = ButterKnife.bind(this, inflate);
        webTeachering.getSettings().setJavaScriptEnabled(true);
        webTeachering.setVerticalScrollBarEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("code", "2");
        // Only a reply carrying the tag "teaching" is handled by onSuccess2; replies with other
        // tags are ignored.
        NetKit.post2(ApiUrls.TEACHING, callback, map, "teaching");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after use means a second onDestroyView skips unbind, which would
        // otherwise throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String tag) {
            if (tag.equals("teaching")) {
                // The binding has been released once this is null, so the reply is discarded
                // rather than sent to a destroyed view.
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
                    // A missing code field reads as 0 through optInt, so only an explicit 200
                    // leads to a page load.
                    if (jsonObjects.optInt("code") == 200){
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
