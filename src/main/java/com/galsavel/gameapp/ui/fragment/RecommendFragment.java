/*
 * Shows the recommend tab: a title bar with download, search and news buttons above a child
 * SelectedFragment, and it keeps the button badges and search hint up to date. onResume and
 * setUserVisibleHint send tagged requests through NetKit.post2 with this fragment as the callback.
 * onSuccess2 reads each reply by its tag and updates shared state: the message and notice counts,
 * and the SearchFindBean. The click listener reads that state when it opens the search screen. The
 * views are bound in onCreateView before initView, initData and initListener run, because initView
 * and initListener use the bound views.
 */
package com.galsavel.gameapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.ApiUrls;
import network.NetKit;

import model.SearchFindBean;
import model.UserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.download.DownloadManageActivity;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.home.SearchActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.NewsActivity;
import com.galsavel.gameapp.ui.fragment.recommend.SelectedFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import app.util2.ThrottledClickListener;

public class RecommendFragment extends BaseFragment {

    @BindView(R.id.iv_down_manage)
    public ImageView ivDownManage;
    @BindView(R.id.ll_title_bar)
    public LinearLayout titleBar;
    @BindView(R.id.view_search)
    public RelativeLayout searchView;
    @BindView(R.id.search_text)
    public TextView search_text;
    @BindView(R.id.icon_news)
    public ImageView iconNews;

    /**
     * Held in a field so the same child instance is reused when the view is rebuilt; the isAdded
     * check in initView stops it from being added a second time.
     */
    public SelectedFragment selectedFragment;
    /**
     * Created empty in initData and filled by the searchFind reply. It is passed as-is to
     * SearchActivity, so before the first reply arrives it holds no hot data and no official text.
     */
    public SearchFindBean searchFindBean;

    //消息条数
    public int messageCount=0;
    //公告条数
    public int noticeCount;


    /**
     * The url argument is the tag given as the last argument of NetKit.post2 ("messageList",
     * "noticeList", "forumReadList", "searchFind"), not the endpoint. Each branch parses the body
     * as JSON and acts only when the code from ErrorCodeHandler.handleCode equals 200.
     */
    @Override
    public void onSuccess2(String response, String url) {
        CommonUtils.logDebug("RecommendFragment",response+"");
        if(url.equals("messageList")){
            CommonUtils.logDebug("RecommendFragment","获取的消息通知的信息："+response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if(code==200){
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A missing data object is replaced with an empty one, so optInt gives a count
                    // of 0 instead of failing.
                    if (data == null) data = new JSONObject();
                    messageCount = data.optInt("count");
                    // The badge uses the sum of both counts, so a reply can show it because of the
                    // other count. For example, messageCount 0 and noticeCount 3 give 3 > 0, so
                    // the red dot is shown. This branch only sets the dot and never clears it. The
                    // null check covers replies that arrive after unbind has nulled the view.
                    if(messageCount+noticeCount>0 && iconNews != null){
                        iconNews.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_news_red_dot));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(url.equals("noticeList")){
            CommonUtils.logDebug("RecommendFragment","获取的公告通知的信息："+response);
            try{
                JSONObject jsonObject = new JSONObject(response);
                int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if(code==200){
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data == null) data = new JSONObject();
                    // The sum uses whatever messageCount the other reply last stored, so the two
                    // replies can arrive in either order.
                    noticeCount = data.optInt("count");
                    if(messageCount+noticeCount>0 && iconNews != null){
                        iconNews.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_news_red_dot));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(url.equals("forumReadList")){
            CommonUtils.logDebug("RecommendFragment","互动消息："+response);
            try{
                JSONObject jsonObject = new JSONObject(response);
                int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                String msg = jsonObject.optString("msg");
                JSONObject data = jsonObject.optJSONObject("data");
                if (data == null) data = new JSONObject();
                if(code==200){
                    int total = data.optInt("total");
                    int page = data.optInt("page");
                    // A nonzero is_read shows the red dot on its own, whatever the message and
                    // notice counts are.
                    int is_read = data.optInt("is_read");
                    JSONArray jsonArray = data.optJSONArray("list");
                    if (jsonArray == null) jsonArray = new JSONArray();
                    if(jsonArray.length()>0){
                        JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                        int game_id = jsonObject1.optInt("game_id");
                        String username = jsonObject1.optString("username");
                        String nickname = jsonObject1.optString("nickname");
                        String portrait = jsonObject1.optString("portrait");
                        String content = jsonObject1.optString("content");
                        String pid = jsonObject1.optString("pid");
                        int support = jsonObject1.optInt("support");
                        String createtime = jsonObject1.optString("createtime");
                        int createtime_unix = jsonObject1.optInt("createtime_unix");
                        int id = jsonObject1.optInt("id");
                        int is_like = jsonObject1.optInt("is_like");
                        String parent_content = jsonObject1.optString("parent_content");
                    }
                    CommonUtils.logDebug("RecommendFragment","走了接口~~~~"+is_read);
                    if(is_read!=0 && iconNews != null)
                    {
                        iconNews.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_news_red_dot));
                        CommonUtils.logDebug("RecommendFragment","走了接口    并且状态是~~~~"+is_read);
                    }
                }

            }catch (JSONException e)
            {
                e.printStackTrace();
            }
        }else if(url.equals("searchFind")){
            try{
                JSONObject jsonObject = new JSONObject(response);
                int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                String msg = jsonObject.optString("msg");
                JSONObject data = jsonObject.optJSONObject("data");
                if(code==200){

                    JSONArray hot_data = data.optJSONArray("hot_data");
                    // Both lists are built in full before any setter runs, so an exception in
                    // either loop goes to the catch and leaves the bean's previous contents in
                    // place.
                    ArrayList<SearchFindBean.HotDataBean> hotDataBeans = new ArrayList<>();
                    for(int i=0;i<hot_data.length();i++){
                        SearchFindBean.HotDataBean hotDataBean = new SearchFindBean.HotDataBean();
                        JSONObject jsonObject1 = hot_data.optJSONObject(i);
                        int id = jsonObject1.optInt("id");
                        String name = jsonObject1.optString("name");
                        String icon = jsonObject1.optString("icon");
                        hotDataBean.setId(id);
                        hotDataBean.setName(name);
                        hotDataBean.setIcon(icon);
                        hotDataBeans.add(hotDataBean);
                    }
                    JSONArray hot_game_type = data.optJSONArray("hot_game_type");
                    ArrayList<SearchFindBean.HotGameTypeBean> hotGameTypeBeans = new ArrayList<>();
                    for(int i = 0;i<hot_game_type.length();i++){
                        SearchFindBean.HotGameTypeBean hotGameTypeBean = new SearchFindBean.HotGameTypeBean();
                        JSONObject jsonObject1 = hot_game_type.optJSONObject(i);
                        int id = jsonObject1.optInt("id");
                        String name = jsonObject1.optString("name");
                        hotGameTypeBean.setId(id);
                        hotGameTypeBean.setName(name);
                        hotGameTypeBeans.add(hotGameTypeBean);
                    }
                    searchFindBean.setHot_data(hotDataBeans);
                    searchFindBean.setHot_game_type(hotGameTypeBeans);
                    searchFindBean.setOfficial(data.optString("official"));
                    Log.d("adadad",searchFindBean.getOfficial());
                    Log.d("adadad",data.optString("official")+"  0000");
                    // The hint text is replaced only when "official" is non-empty; otherwise the
                    // layout's own text stays.
                    if(!TextUtils.isEmpty(searchFindBean.getOfficial()) && search_text != null)
                    {
                        search_text.setText(searchFindBean.getOfficial());
                    }
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onFailure(String url, String e) {

    }

    @Override
    public void onFinish2() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_recommend;
    }

    @Override
    public void initData() {
        // Runs after initView, but before any request is sent in onResume, so the bean exists by
        // the time a searchFind reply is handled.
        searchFindBean = new SearchFindBean();
    }

    @Override
    public void initListener() {

        // All three buttons share one listener and are told apart by view id.
        ThrottledClickListener clickListener = new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                UserInfo user = AuthUtils.getUser();
                switch (v.getId()) {
                    case R.id.iv_down_manage:
                        // Opening the download screen needs a signed-in user (AuthUtils.getUser
                        // non-null); with no user the login screen opens instead.
                        if(user!=null){
                            startActivity(new Intent(getContext(), DownloadManageActivity.class));
                        }else{
                            startActivity(new Intent(getContext(),LoginVerActivity.class));
                        }

                        break;
                    case R.id.view_search:
                        Intent intent1 = new Intent(getContext(), SearchActivity.class);
                        Bundle bundle = new Bundle();
                        // The bean goes to the search screen as a Serializable extra under the key
                        // "SearchFindBean".
                        bundle.putSerializable("SearchFindBean", searchFindBean);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                        break;
                    case R.id.icon_news:
                        if (AuthUtils.getUser() != null) {
                            startActivity(new Intent(getActivity(), NewsActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginVerActivity.class));
                        }
                        break;

                }
            }

            @Override
            public void onRapidClick() {
                // The toast text asks the user not to click repeatedly.
                CommonUtils.showToast("请勿重复点击哦~");
            }
        };
        // These fields are non-null here only because onCreateView binds them before it calls
        // initListener.
        ivDownManage.setOnClickListener(clickListener);
        searchView.setOnClickListener(clickListener);
        iconNews.setOnClickListener(clickListener);
    }

    @Override
    public void initView() {
        // Pads the title bar for the status bar of the host activity.
        StatusBarUtils.fitStatusBar(getActivity(), titleBar);
        // 默认显示已选列表

        if (selectedFragment == null) {
            selectedFragment = new SelectedFragment();
        }
        // The child is added to the recommendLayout container through the child fragment manager,
        // so it belongs to this fragment's lifecycle.
        if (!selectedFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.recommendLayout, selectedFragment)
                    .commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_recommend, null);
        // Binding fills the @BindView fields and stores the handle in unbinder; it has to run
        // before initView, which uses titleBar.
        unbinder = ButterKnife.bind(this, view);
        CommonUtils.logDebug("RecommendFragment", "RecommendFragment的生命周期-------onCreateView()");
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logDebug("RecommendFragment", "RecommendFragment的生命周期-------onResume()");
        // 检查是否有下载任务
        if (DownloadManager.getInstance().isDownLoadRunning()) {
            // The download icon shows a red dot only while DownloadManager reports a running
            // download, and it is re-checked on each resume.
            ivDownManage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_down_red_dot));
        } else {
            ivDownManage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_down));
        }
        UserInfo user = AuthUtils.getUser();
        if(null==user){
            iconNews.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_news));
        }
        // The news icon is reset to its plain image on every resume. Only a later reply with
        // unread items puts the red dot back.
        iconNews.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_news));
        if(user!=null){
            // One params map serves both the message and notice requests: the token plus page "1".
            HashMap<String, String> params = new HashMap<>();
            params.put("token",user.token);
            params.put("page","1");
            NetKit.post2(ApiUrls.MESSAGE_LIST,this,params,"messageList");
            NetKit.post2(ApiUrls.NOTICE_LIST,this,params,"noticeList");

            HashMap<String,String> params3 = new HashMap<>();
            params3.put("token",user.token);
            NetKit.post2(ApiUrls.FORUM_READ_LIST,this,params3,"forumReadList");
        }

        // The search data is fetched on every resume, signed in or not, with no parameters.
        HashMap<String,String> params4 = new HashMap<>();
        NetKit.post2(ApiUrls.SEARCH_FIND,this,params4,"searchFind");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CommonUtils.logDebug("RecommendFragment", "RecommendFragment的生命周期-------setUserVisibleHint()" + isVisibleToUser);
        // When the tab becomes visible, the three unread-state requests are repeated for a
        // signed-in user; the search data is not fetched here.
        if(isVisibleToUser){
            UserInfo user = AuthUtils.getUser();
            if(user!=null){
                HashMap<String, String> params = new HashMap<>();
                params.put("token",user.token);
                params.put("page","1");
                NetKit.post2(ApiUrls.MESSAGE_LIST,this,params,"messageList");
                NetKit.post2(ApiUrls.NOTICE_LIST,this,params,"noticeList");
                HashMap<String,String> params3 = new HashMap<>();
                params3.put("token",user.token);
                NetKit.post2(ApiUrls.FORUM_READ_LIST,this,params3,"forumReadList");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unlike ShopFragment, this method does not call unbind itself.
        super.onDestroyView();
        CommonUtils.logDebug("RecommendFragment", "RecommendFragment的生命周期-------onDestroyView()");
    }




}
