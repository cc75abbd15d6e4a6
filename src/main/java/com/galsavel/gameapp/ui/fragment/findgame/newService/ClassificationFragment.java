/*
 * Shows a list of game labels and, for the selected label, a list of its games, with
 * pull-to-refresh, load-more and an error panel. onCreateView binds the views, sets up both
 * adapters and posts the label request. The label reply selects the first label and requests its
 * games; a SEARCH event on EventBus selects another label and reloads from page 1. All requests
 * share one ResultCallback, and the from tag passed to NetKit.post2 picks the reply branch.
 * onDestroyView unregisters from EventBus and clears the bound views, so the callback null-checks
 * those views.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import app.ui.findgame.ClassificationEventListener;
import app.ui.findgame.ClassificationItemClickListener;
import app.ui.findgame.ClassificationRetryClickListener;
import app.model2.KeyValueHolder;
import app.util2.CommonUtils;
import callback.ResultCallback;
import network.ApiUrls;
import network.NetKit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import model.LabelItem;
import model.GameItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationFragment extends Fragment {


    /**
     * onFailure shows this panel and a successful item reply hides it. Its click listener is a
     * ClassificationRetryClickListener given this fragment.
     */
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    /**
     * Set in onCreateView and cleared in onDestroyView. The null check there stops a second
     * destroy from calling unbind twice, which would throw.
     */
    public Unbinder binder;
    public ClassificationLabelAdapter classificationLabelAdapter;
    @BindView(R.id.labelRecyclerView)
    public RecyclerView labelRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentRecyclerView;

    /**
     * 1-based page sent with item requests. handleEvent resets it to 1, and the empty-reply
     * branches compare it with 1 to choose between the empty view and end-of-list handling.
     */
    public int page = 1;// 分页
    public ClassificationContentAdapter contentAdapter;
    /**
     * Id of the label whose games are shown. It is set from the first label on load and from
     * SEARCH events.
     */
    public int selectedLabelId = 0;
    /**
     * Labels from the latest successful label reply. It stays null until then, and while it is
     * null handleEvent ignores events.
     */
    public ArrayList labelList;

    /**
     * One callback serves every request. The from tag selects the branch, and onFinish2 does
     * nothing.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String res, String from) {
            // Label reply: builds LabelItems from each data entry's id and name, replaces the
            // label adapter's list, marks the first entry selected and requests its games.
            if (from.equals("labelData")) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // code is cast straight to int and msg is read before the code check, so both
                    // keys must be present even on success.
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    if (code == 200) {
                        // getJSONArray, getInt and getString throw JSONException when a key is
                        // missing, so one malformed entry sends the whole reply to the catch
                        // below.
                        JSONArray dataArr = jsonObject.getJSONArray("data");
                        labelList = new ArrayList<>();
                        if (dataArr.length() > 0) {
                            for (int i = 0; i < dataArr.length(); i++) {
                                LabelItem label = new LabelItem();
                                label.id = dataArr.getJSONObject(i).getInt("id");
                                label.name = dataArr.getJSONObject(i).getString("name");
                                labelList.add(label);
                            }
                            classificationLabelAdapter.getData().clear();
                            classificationLabelAdapter.setNewData(labelList);
                        }
                        // Selection reads the adapter, not labelList. When data is empty the
                        // adapter keeps its earlier labels and the first of those is selected
                        // again, while labelList is left empty.
                        if (!classificationLabelAdapter.getData().isEmpty()) {
                            selectedLabelId = ((LabelItem) classificationLabelAdapter.getData().get(0)).id;
                            ((LabelItem) classificationLabelAdapter.getData().get(0)).selected = true;
                            classificationLabelAdapter.notifyDataSetChanged();

                            int labelId = ((LabelItem) classificationLabelAdapter.getData().get(0)).id;
                            // Passes the page field as it stands, not a literal 1.
                            loadLabelItems(labelId, page);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (from.equals("labelItemData")) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    if (code == 200) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (layoutError != null) {
                            layoutError.setVisibility(View.GONE);
                        }
                        JSONArray dataArr = jsonObject.getJSONArray("data");
                        ArrayList<GameItem> gameItems = new ArrayList<>();
                        if (dataArr.length() > 0) {
                            for (int i = 0; i < dataArr.length(); i++) {
                                GameItem item = new GameItem();
                                item.gameId = dataArr.getJSONObject(i).getInt("game_id");
                                item.gameName = dataArr.getJSONObject(i).getString("game_name");
                                item.intercept = dataArr.getJSONObject(i).getString("intercept");
                                item.icon = dataArr.getJSONObject(i).getString("icon");
                                item.typeName = dataArr.getJSONObject(i).getString("type_name");
                                item.discount = dataArr.getJSONObject(i).getString("discount");
                                item.serverTime = dataArr.getJSONObject(i).getString("server_time");
                                // The opt lookups return null for a missing key_tag or tag array.
                                // Those fields then become empty lists, never null, so the
                                // adapter's null-tags branch is not reached for items built here.
                                JSONArray keyTagsArray =dataArr.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray tagsArray =dataArr.optJSONObject(i).optJSONArray("tag");
                                ArrayList<String> keyTags = new ArrayList<>();
                                if (keyTagsArray != null && keyTagsArray.length() > 0) {
                                    for (int j = 0; j < dataArr.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        keyTags.add(dataArr.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                ArrayList<String> tags = new ArrayList<>();
                                if (tagsArray != null && tagsArray.length() > 0) {
                                    for (int j = 0; j < dataArr.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        tags.add(dataArr.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                item.keyTags = keyTags;
                                item.tags = tags;
                                gameItems.add(item);
                            }

                            // gameItems always has dataArr.length() entries here, because each
                            // loop pass either adds one item or throws.
                            if (gameItems.size() > 0) {
                                contentAdapter.setNewData(gameItems);
                            }
                        } else {
                            // An empty first page clears the old rows and shows the shared empty
                            // layout. An empty later page only checks that the load-more module
                            // exists.
                            if (page == 1) {
                                contentAdapter.getData().clear();
                                //空界面
                                contentAdapter.setEmptyView(R.layout.public_null_tongyong_empty_view);
                                contentAdapter.notifyDataSetChanged();
                            } else {
                                Objects.requireNonNull(contentAdapter.getLoadMoreModule());
                            }
                        }
                    } else {
                        // A non-200 code stops both refresh indicators and shows the server's msg
                        // as a toast; the list is left as it was.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    // On a parse error both refresh-layout calls run, while the success path above
                    // runs only finishRefresh().
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            } else if (from.equals("labelItemLoadMoreData")) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    if (code == 200) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        JSONArray dataArr = jsonObject.getJSONArray("data");
                        ArrayList<GameItem> gameItems = new ArrayList<>();
                        if (dataArr.length() > 0) {
                            for (int i = 0; i < dataArr.length(); i++) {
                                GameItem item = new GameItem();
                                item.gameId = dataArr.getJSONObject(i).getInt("game_id");
                                item.gameName = dataArr.getJSONObject(i).getString("game_name");
                                item.intercept = dataArr.getJSONObject(i).getString("intercept");
                                item.icon = dataArr.getJSONObject(i).getString("icon");
                                item.typeName = dataArr.getJSONObject(i).getString("type_name");
                                item.discount = dataArr.getJSONObject(i).getString("discount");
                                item.serverTime = dataArr.getJSONObject(i).getString("server_time");
                                JSONArray keyTagsArray =dataArr.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray tagsArray =dataArr.optJSONObject(i).optJSONArray("tag");
                                ArrayList<String> keyTags = new ArrayList<>();
                                if (keyTagsArray != null && keyTagsArray.length() > 0) {
                                    for (int j = 0; j < dataArr.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        keyTags.add(dataArr.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                ArrayList<String> tags = new ArrayList<>();
                                if (tagsArray != null && tagsArray.length() > 0) {
                                    for (int j = 0; j < dataArr.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        tags.add(dataArr.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                item.keyTags = keyTags;
                                item.tags = tags;
                                gameItems.add(item);
                            }
                            contentAdapter.addData(gameItems);
                        } else {
                            // With an empty reply the rows already shown stay. Page 1 gets the
                            // empty view and later pages get an end-of-list toast.
                            if (page == 1) {
                                //空界面
                                contentAdapter.setEmptyView(R.layout.public_null_tongyong_empty_view);
                            } else {
                                CommonUtils.showToast("已经到底了~");
                            }
                        }
                    } else {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {

        }

        @Override
        public void onFailure(String err, String from) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
            if (layoutError != null) {
                layoutError.setVisibility(View.VISIBLE);
            }
        }
    };

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against container.
        View rootView = inflater.inflate(R.layout.fragment_classification_item, null);
        // Must run before any bound field below is used, since the binding fills
        // labelRecyclerView, contentRecyclerView, smartRefreshLayout and layoutError.
        binder = ButterKnife.bind(this, rootView);

        // The guard matters because onCreateView can run again on the same instance after
        // onDestroyView, and EventBus refuses a second register of one subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        //批量的种类
        classificationLabelAdapter = new ClassificationLabelAdapter(getContext());
        labelRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        labelRecyclerView.setAdapter(classificationLabelAdapter);
        // The ClassificationEventListener class serves label clicks, refresh and load-more; each
        // instance is given this fragment.
        classificationLabelAdapter.setOnItemClickListener(new ClassificationEventListener(this));

        //种类对应的内容
        contentAdapter = new ClassificationContentAdapter();
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRecyclerView.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new ClassificationItemClickListener(this));
        HashMap<String, String> paramsMap = new HashMap<>();
        // The label request goes out with no parameters and the labelData tag. Games are requested
        // only after its reply arrives.
        NetKit.post2(ApiUrls.classificationLabelUrl, callback, paramsMap, "labelData");

        // The refresh listener is assigned to the field directly, while load-more goes through its
        // setter.
        smartRefreshLayout.refreshListener = new ClassificationEventListener(this);
        smartRefreshLayout.setOnLoadMoreListener(new ClassificationEventListener(this));

        layoutError.setOnClickListener(new ClassificationRetryClickListener(this));
        return rootView;

    }

    /**
     * 加载分类内容item
     */
    public final void loadLabelItems(int labelId, int page) {
        // Always tagged labelItemData, so its reply replaces the game list instead of appending.
        // For labelId 7 and page 1 the parameters are id=7 and page=1.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", String.valueOf(labelId));
        paramsMap.put("page", String.valueOf(page));
        NetKit.post2(ApiUrls.classificationItemUrl, callback, paramsMap, "labelItemData");
    }

    @Override
    public final void onDestroyView() {
        // Unregistering here stops handleEvent from reaching views that unbind is about to set to
        // null.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder event) {
        if ("SEARCH".equals(event.text)) {
            int id = (int) event.tag;
            if (labelList != null) {
                for (int i = 0; i < labelList.size(); i++) {
                    ((LabelItem) labelList.get(i)).selected = ((LabelItem) labelList.get(i)).id == id;
                }
                classificationLabelAdapter.notifyDataSetChanged();
                selectedLabelId = id;
                // A new label starts again from page 1.
                page = 1;
                loadLabelItems(id, 1);
            }
        }
    }
}
