/*
 * Shows the list of common questions for one game. onCreate binds the views, sets the title and a
 * vertical layout manager, then posts the game_id from the launching intent to the problem-list
 * endpoint with the tag "getBtproblem". The shared callback field receives the reply, turns its
 * data.list array into ProblemBean objects and sets a new adapter holding them on the
 * RecyclerView. Replies with any other tag are ignored, and the failure and finish callbacks do
 * nothing.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.mine.question.adapter.ProblemActivityAdapter;

import callback.ResultCallback;
import app.rebate.ui.ProblemCloseListener;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;
import model.ProblemBean;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemActivity extends BaseActivity {
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Tag for the debug log calls in onCreate and in the callback.
     */
    public String logTag = ProblemActivity.class.getSimpleName();

    @BindView(R.id.rec_priblem)
    public RecyclerView recPriblem;
    @BindView(R.id.status_bar)
    public View statusBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        // Binding must follow setContentView so the annotated fields find their views; until then
        // the fields are null.
        ButterKnife.bind(this);
        tvTableTitle.setText("常见问题");


        StatusBarUtils.fitStatusBar(this, statusBar);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);

        recPriblem.setLayoutManager(linearLayout);

        try {
            Intent intent = getIntent();
            String gameId = intent.getStringExtra("game_id");
            HashMap params = new HashMap<>();
            // Concatenating with "" turns a missing extra into the text "null" rather than a null
            // value.
            params.put("game_id", gameId + "");

            // The tag passed here comes back as type in onSuccess2, which only handles this tag.
            NetKit.post2(ApiUrls.PROBLEM_LIST, callback, params, "getBtproblem");
        } catch (Exception e) {
            CommonUtils.logDebug(logTag, e.toString());
        }

        ivBack.setOnClickListener(new ProblemCloseListener(this));
    }
    /**
     * As a field initializer this runs when the activity is constructed, so it is already set when
     * onCreate hands it to post2.
     */
    public ResultCallback callback = new ResultCallback() {


        @Override
        public void onSuccess2(String s, String type) {
            if (type.equals("getBtproblem")) {
                CommonUtils.logDebug(logTag, s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    // Only code 200 builds a list; any other code leaves the RecyclerView without
                    // an adapter.
                    if (code == 200) {
                        JSONObject jObj = jsonObject.optJSONObject("data");
                        JSONArray jsonArray = jObj.optJSONArray("list");

                        ArrayList<ProblemBean> linkedList = new ArrayList<>();
                        // Each element becomes one ProblemBean; a missing int field reads as 0 and
                        // a missing string field as "".
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ProblemBean problemBean = new ProblemBean();
                            problemBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            problemBean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            problemBean.setHearf(jsonArray.optJSONObject(i).optString("hearf"));
                            problemBean.setContent(jsonArray.optJSONObject(i).optString("content"));
                            problemBean.setDescription(jsonArray.optJSONObject(i).optString("description"));
                            linkedList.add(problemBean);
                        }
                        // Each successful reply builds a fresh adapter that replaces any earlier
                        // one.
                        ProblemActivityAdapter adapter = new ProblemActivityAdapter(linkedList);
                        recPriblem.setAdapter(adapter);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailure(String s, String type) {

        }

        @Override
        public void onFinish2() {

        }
    };
}
