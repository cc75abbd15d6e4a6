/*
 * Loads the money card state and its sign-in records for the receive screen. loadCardInfo posts
 * the user token to the card-info endpoint, stores two card flags in AuthUtils and publishes the
 * parsed CardInfo. It then chains into loadSignRecords with the card's today page. loadSignRecords
 * fetches one page of records, copies the page bounds into the public int fields and publishes the
 * rows as Slot objects. Both methods need a logged-in user and stop with a toast when AuthUtils
 * has none. Results go out through postValue, so observers receive them on the main thread.
 */
package com.galsavel.gameapp.ui.card;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.UserInfo;

import app.data.CardInfo;
import app.data.Slot;

import callback.ResultCallback;

public class MoneyCardReceiveViewModel extends ViewModel {
    public final MutableLiveData<Integer> pageLiveData = new MutableLiveData<>();
    public final MutableLiveData<CardInfo> cardInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Integer>> pageRangeLiveData = new MutableLiveData<>();
    // for page list
    public final MutableLiveData<List<Slot>> signListLiveData = new MutableLiveData<>();

    /**
     * Page bounds from the latest successful sign-record response; each is 0 until one arrives and
     * is overwritten by every later page load.
     */
    public int page, homePage, endPage, todayPage;

    public final void loadCardInfo(@NonNull Context context) {
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo == null) {
            CommonUtils.showToast("登录过期，请重新登录~");
        } else {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("token", userInfo.token);

            NetKit.post2(ApiUrls.cardInfo, new ResultCallback() {
                @Override
                public final void onSuccess2(final String response, final String url) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        // The raw code goes through ErrorCodeHandler first; only a mapped result
                        // of 200 counts as success, otherwise the server's msg is toasted.
                        if (200 == ErrorCodeHandler.handleCode(resultCode)) {

                            CardInfo cardInfo = null;
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            // An empty or absent data object leaves cardInfo null, which the next
                            // lines treat as no card: both AuthUtils flags become false and the
                            // record page falls back to 1.
                            if (!OtherUtils.isEmpty(jsonData)) {
                                cardInfo = CardInfo.parse(jsonData);
                            }

                            AuthUtils.setAppCardFlag(cardInfo != null && AuthUtils.getUser() != null);

                            // The money card counts as valid only when a card exists and its
                            // overdue field equals 2.
                            AuthUtils.setMoneyCardValid(context, cardInfo != null && cardInfo.overdue == 2);
                            cardInfoLiveData.postValue(cardInfo);

                            // 加载报到列表
                            int todayPage = cardInfo != null ? cardInfo.todayPage : 1;
                            // This local value is the card's today page, not the todayPage field,
                            // which loadSignRecords sets from its own response.
                            loadSignRecords(todayPage);
                        } else {
                            CommonUtils.showToast(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(final String error, final String url) {

                }

                @Override
                public final void onFinish2() {

                }
            }, parameters, ApiUrls.cardInfo);
        }
    }

    // 加载
    public final void loadSignRecords(int page) {
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo == null) {
            CommonUtils.showToast("登录过期，请重新登录~");
        } else {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("token", userInfo.token);
            parameters.put("page", String.valueOf(page));

            Log.e("页码", page + "");

            NetKit.post2(ApiUrls.signRecords, new ResultCallback() {
                @Override
                public final void onSuccess2(final String response, final String url) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        String resultMessage = jsonObject.optString("msg");

                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        // Unlike loadCardInfo, the raw code is compared with 200 directly, without
                        // ErrorCodeHandler.
                        if (200 == resultCode) {
                            MoneyCardReceiveViewModel.this.page = jsonData.optInt("page");
                            homePage = jsonData.optInt("home_page");
                            endPage = jsonData.optInt("end_page");
                            todayPage = jsonData.optInt("today_page");

                            JSONArray jsonArray = jsonData.optJSONArray("list");
                            ArrayList<Slot> infoList = new ArrayList<>();
                            // A missing or empty list still posts an empty ArrayList, so observers
                            // learn that the page has no rows.
                            if (!OtherUtils.isEmpty(jsonArray)) {
                                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                                    JSONObject jsonItem = jsonArray.getJSONObject(i);

                                    Slot item = new Slot();
                                    // Slot fields carry record data here: code holds sigin_date,
                                    // count holds terrace and limit holds is_sign.
                                    item.code = jsonItem.optString("sigin_date");
                                    item.count = jsonItem.optInt("terrace");
                                    item.limit = jsonItem.optInt("is_sign");
                                    infoList.add(item);
                                }
                            }
                            signListLiveData.postValue(infoList);
                        } else {
                            CommonUtils.showToast(resultMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(final String error, final String url) {

                }

                @Override
                public final void onFinish2() {

                }
            }, parameters, ApiUrls.signRecords);
        }
    }
}
