/*
 * Shows the newcomer coupon awards in a list. It requests the logged-in user's awards when a token
 * exists and guest awards otherwise. The response goes straight into the view model's
 * AwardLiveData, which parses it into Coupon objects for the observers to display.
 */
package com.galsavel.gameapp.ui.card;

import android.os.Bundle;
import android.text.TextUtils;

import app.card.CouponClaimListener;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import network.ApiUrls;

import java.util.HashMap;

import app.util2.AuthUtils;

import model.UserInfo;

import app.http2.HttpClient;

import app.card.NewcomerAwardObserver;

public class NewcomerAwardActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public int currentPage;

    public NewcomerAwardViewModel viewModel;
    public final NewcomerAwardListAdapter adapter = new NewcomerAwardListAdapter();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcomer_award);
        Toolbar toolbar = findViewById(R.id.newcomer_award_toolbar);
        setToolbar(toolbar);

        RecyclerView recycler = findViewById(R.id.newcomer_award_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(NewcomerAwardViewModel.class);
        viewModel.awardLiveData.observe(this, new NewcomerAwardObserver(this, 0));
        viewModel.messageLiveData.observe(this, new NewcomerAwardObserver(this, 1));

        // 已登录时请求登录用户的奖励，否则请求游客奖励
        UserInfo userInfo = AuthUtils.getUser();
        String token;
        // A user with an empty token is treated like a guest; the empty string then selects the
        // guest URL and keeps token out of the parameters.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.token)) {
            token = userInfo.token;
        } else {
            token = "";
        }
        String url = !TextUtils.isEmpty(token) ? ApiUrls.newcomerAwardLogin : ApiUrls.newcomerAwardGuest;
        HashMap<String, String> parameters = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            parameters.put("token", token);
        }
        // The LiveData itself is the response listener, so its parse turns the body into coupons
        // with no extra step in the view model.
        HttpClient.getInstance().post(url, parameters, viewModel.awardLiveData);

        adapter.onItemClickListener = new CouponClaimListener(this, 3);
    }
}
