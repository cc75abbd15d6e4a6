/*
 * A fragment that shows a list of welfare activities in a RecyclerView, with an invite button
 * above it. Each onResume posts to ACTIVITY_DATA, and onSuccess parses the "data" array into
 * WelfareActivityBean items. The adapter is reloaded only when this is the first non-empty result
 * or when the new list differs from the current one. A broadcast receiver for the LOGIN_STATE
 * action is registered in initView and unregistered in onDestroyView, and each login-state change
 * calls initTaskHall.
 */
package com.galsavel.gameapp.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.bean.task.WelfareActivityBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.receiver.LoginStateReceiver;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.fragment.adapter.TaskAdapter;
import com.galsavel.gameapp.uitls.LogUtils;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import com.galsavel.gameapp.uitls.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class TaskFragment extends BaseFragment implements NetWorkCallback {
    public static final String TAG = "TaskFragment";
    @BindView(R.id.iv_invite)
    ImageView iv_invite;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Current list shown by the adapter; it is replaced, not mutated in place, when new data
     * arrives.
     */
    private List<WelfareActivityBean> mData = new ArrayList<>();
    private TaskAdapter mAdapter;
    private LoginStateReceiver loginStateReceiver;
    @Override
    public int getLayout() {
        return R.layout.fragment_task;
    }

    @Override
    public void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the empty mData, so the list stays blank until the first
        // response arrives.
        mAdapter = new TaskAdapter(mData);
        recyclerView.setAdapter(mAdapter);


        loginStateReceiver = new LoginStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galsavel.gameapp.LOGIN_STATE");
        // Registered on the host activity, so it must be unregistered in onDestroyView; a receiver
        // left registered there would leak.
        activity.registerReceiver(loginStateReceiver, intentFilter);
        //监听登录变化
        loginStateReceiver.setChangeLoginStateListener(TaskFragment.this::initTaskHall);
    }

    @Override
    public void initListener() {

        iv_invite.setOnClickListener(v -> {

            //先跳转邀请码
            UserInfoBean loginUser = Utils.getLoginUser();
            // The user counts as logged out when there is no stored user or the token is empty;
            // that case goes to login, and otherwise the invite-code screen opens.
            if (loginUser == null || OtherUtils.isEmpty(loginUser.token)) {
                startActivity(new Intent(getActivity(), LoginVerActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AlnoNoActivity.class));
            }

        });
    }

    @Override
    public void initData() {
        //任务大厅
        initTaskHall();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "生命周期-------onResume()");
        //福利活动
        initActivityData();
    }

    @Override
    public void onDestroyView() {
        if (loginStateReceiver != null) {
            // Nulling the field stops a second onDestroyView from unregistering the receiver
            // twice.
            activity.unregisterReceiver(loginStateReceiver);
            loginStateReceiver = null;
        }
        super.onDestroyView();
    }

    private void initActivityData() {
        HashMap<String, String>  map = new HashMap<>();
        // The request sends an empty body. The "getActivityData" tag comes back as params and
        // routes the reply in onSuccess and onFailure.
        HttpCom.POST(NetRequestURL.ACTIVITY_DATA, this, map, "getActivityData");
    }


    @Override
    public void onSuccess(String result, String params) {
        if ("getActivityData".equals(params)) {
            //福利活动列表
            LogUtils.d(TAG,"活动列表："+result);
            try {
                List<WelfareActivityBean> activityBeans = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(result);
                JSONArray dataArray = jsonObject.optJSONArray("data");
                // A missing or empty "data" array leaves the list as it was.
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        WelfareActivityBean welfareActivityBean = WelfareActivityBean.getData(dataArray.optJSONObject(i));
                        activityBeans.add(welfareActivityBean);
                    }
                    //数据不同才重新装载
                    if (mData.size() == 0) {
                        mData = activityBeans;
                        mAdapter.setNewData(activityBeans);
                    } else if (!mData.equals(activityBeans)) {
                        mData.clear();
                        mData = activityBeans;
                        mAdapter.setNewData(activityBeans);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(String ex, String params) {

        // A failure is only logged, and the old list remains on screen.
        if ("getActivityData".equals(params)) {
            //福利活动列表
            LogUtils.d(TAG,"活动列表  onFailure："+ex);

        }
    }
    @Override
    public void onCancelled(Callback.CancelledException cex, String params) {

    }

    private void initTaskHall() {
    }
}
