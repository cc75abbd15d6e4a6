/*
 * Shows the list of transactions for one game inside a scrollable page. onCreateView inflates the
 * layout, binds the view fields through ButterKnife, and gives the list a vertical layout manager
 * and a click listener. loadTransactions posts the game's id to the transaction-list endpoint. The
 * response comes back through the shared callback, which turns the JSON list into OrderBean rows
 * and shows either the list or an empty-state panel. onDestroyView clears the bound views, so a
 * late response finds them null and is dropped.
 */
package com.galsavel.gameapp.ui.activity.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.adapter.DetailsTransactionAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import app.transaction.ui.VerticalLayoutManager;
import widget.TransactionClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

import model.GameDetailsBean;
import model.OrderBean;

import callback.ResultCallback;

public class TransactionFragment extends Fragment {

    @BindView(R.id.hot_recycler)
    public RecyclerView hotRecycler;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.ll_selling_number)
    public LinearLayout llSellingNumber;
    /**
     * Replaced with a new instance on every successful response, never updated in place.
     */
    public DetailsTransactionAdapter adapter;

    @BindView(R.id.gamedetails_presenter_src)
    public NestedScrollView gamedetails_presenter_src;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; it is what nulls the view fields
     * between those two calls.
     */
    public Unbinder unbinder;

    // Requests the transaction list of the given game
    public void loadTransactions(GameDetailsBean detailsBean) {
        // The id is sent as a decimal string, for example id 42 becomes "42".
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", "" + detailsBean.getId());
        // The action tag must match the one onSuccess2 compares against, otherwise the response is
        // ignored.
        NetKit.post2(
            ApiUrls.GAME_TRANSACTION_LIST,
            callback,
            params,
            "getTransactionBannerDetil"
        );
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_gamedetails_presenter, null);
        // Fills the annotated fields; it must run before the next lines, which dereference
        // hotRecycler and llSellingNumber.
        unbinder = ButterKnife.bind(this, view);
        VerticalLayoutManager layoutManager = new VerticalLayoutManager(getActivity());
        hotRecycler.setLayoutManager(layoutManager);
        // The listener is handed this fragment, so it can reach its fields.
        llSellingNumber.setOnClickListener(new TransactionClickListener(this));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the null check on hotRecycler in the callback depends on
        // this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One callback serves all requests, and each response is told apart by its requestAction
     * string.
     */
    public ResultCallback callback = new ResultCallback(){
        @Override
        public void onSuccess2(String result, String requestAction) {
            // Logs the raw response body before any filtering, including responses for other
            // actions.
            CommonUtils.logDebug("TransactionFragment", "\u4ea4\u6613\u6e38\u620f\u8be6\u60c5\u4e2d\u7684\u6570\u636e\uff1a" + result);
            if (requestAction.equals("getTransactionBannerDetil")) {
                // A response that arrives after the view is destroyed or the fragment is detached
                // is dropped without touching the UI.
                if (hotRecycler == null || getActivity() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 for a missing code, which falls through to the empty-state
                    // branch.
                    int code = object.optInt("code");
                    if (code == 200) {
                        JSONArray list = object.optJSONObject("data").optJSONArray("list");
                        ArrayList<OrderBean> lists = new ArrayList<>();
                        // Each element maps field by field; a missing string key becomes "" and a
                        // missing id becomes 0.
                        for (int i = 0; i < list.length(); i++) {
                            OrderBean bean = new OrderBean();
                            bean.setGame_name(list.optJSONObject(i).optString("game_name"));
                            bean.setIcon(list.optJSONObject(i).optString("icon"));
                            bean.setPrice(list.optJSONObject(i).optString("price"));
                            bean.setPayamount(list.optJSONObject(i).optString("payamount"));
                            bean.setTitle(list.optJSONObject(i).optString("title"));
                            bean.setCreatetime(list.optJSONObject(i).optString("createtime"));
                            bean.setOrdernumber(list.optJSONObject(i).optString("ordernumber"));
                            bean.setId(list.optJSONObject(i).optInt("id"));
                            bean.setGame_server(list.optJSONObject(i).optString("game_server"));
                            bean.setFeatures(list.optJSONObject(i).optString("features"));
                            bean.setTitle(list.optJSONObject(i).optString("title"));
                            lists.add(bean);
                        }

                        // For an empty list the error panel shows a placeholder image and a fixed
                        // message, and the adapter below is still set with zero rows.
                        if (lists.size() > 0) {
                            layoutError.setVisibility(View.GONE);
                            hotRecycler.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            hotRecycler.setVisibility(View.GONE);
                            ivNoImage.setImageDrawable(getActivity()
                                .getResources()
                                .getDrawable(R.drawable.transaction_null));
                            tvError.setText("\u6682\u65e0\u4ea4\u6613\u54e6");
                        }
                        adapter = new DetailsTransactionAdapter(lists);
                        hotRecycler.setAdapter(adapter);
                    } else {
                        layoutError.setVisibility(View.VISIBLE);
                        hotRecycler.setVisibility(View.GONE);
                        ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.transaction_null));
                        tvError.setText("\u6682\u65e0\u4ea4\u6613\u54e6");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String error, String requestAction) {

        }

        @Override
        public void onFinish2() {
        }
    };

}
