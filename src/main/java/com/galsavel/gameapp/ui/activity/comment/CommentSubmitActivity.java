/*
 * Lets a user write and publish a comment for the game whose id arrives in the intent. The submit
 * button's throttled click handler checks the trimmed text, then sends it with the user's token
 * when logged in, or opens the login screen otherwise. A text watcher keeps the field at no more
 * than 500 characters. onSuccess2 handles only the forumAdd reply: on success it closes the screen
 * and posts a CommentPublishedEvent on the default EventBus for any subscribers.
 */
package com.galsavel.gameapp.ui.activity.comment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.model2.CommentPublishedEvent;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.AuthUtils;
import app.util2.ThrottledClickListener;

import model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class CommentSubmitActivity extends BaseTitleBarActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.etComment)
    public EditText etCommentContent;
    @BindView(R.id.tv_submit_comment)
    public TextView tvSubmitComment;

    public String gameId;

    @Override
    public final int getLayout() {
        return R.layout.activity_comment_submit;
    }

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.title_publish_comment);
    }

    @Override
    public final void initListener() {
        tvSubmitComment.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onValidClick(View view) {
                // The text is trimmed before the checks, so "  abc  " counts as 3 characters and
                // is rejected by the six-character minimum below.
                String comment = StringHelper.trimmedText(etCommentContent);

                if (TextUtils.isEmpty(comment)) {
                    CommonUtils.showToast("请输入评论内容");
                } else if (comment.length() < 6) {
                    CommonUtils.showToast("请输入最少六个字符");
                } else {
                    UserInfo userInfo = AuthUtils.getUser();
                    if (userInfo != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("game_id", gameId);
                        params.put("token", userInfo.token);
                        params.put("content", comment);

                        // The "forumAdd" tag routes the reply to onSuccess2 and onFailure, which
                        // ignore any other tag.
                        NetKit.post2(ApiUrls.FORUM_ADD, CommentSubmitActivity.this, params, "forumAdd");
                    } else {
                        // A guest gets the login screen instead and nothing is posted; this
                        // activity stays open with the typed text intact.
                        startActivity(new Intent(CommentSubmitActivity.this, LoginVerActivity.class));
                    }
                }
            }

            @Override
            public final void onRapidClick() {
                // Runs for taps that ThrottledClickListener rejects; no request is sent.
                CommonUtils.showToast("请勿重复点击~~");
            }
        });

        etCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public final void afterTextChanged(Editable s) {
                String text = s.toString().trim();

                // Cuts anything past 500 characters of the trimmed text, so leading and trailing
                // spaces are also dropped whenever a cut happens. setText fires this watcher
                // again, but the new text is exactly 500 long, so it stops there.
                if (!TextUtils.isEmpty(text) && text.length() > 500) {

                    String newText = text.substring(0, 500);

                    etCommentContent.setText(newText);

                    // Moves the cursor to the end, since setText would otherwise leave it at the
                    // start.
                    etCommentContent.setSelection(newText.length());
                }
            }
        });
    }

    @Override
    public final void initView() {
        gameId = getIntent().getStringExtra("game_id");
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onSuccess2(String response, String tag) {
        if (tag.equals("forumAdd")) {
            CommonUtils.logDebug(TAG, "评论结果：" + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.optString("msg");
                // The code is read directly here, without the ErrorCodeHandler step the list
                // screen uses; in both branches the server's msg is shown.
                int code = jsonObject.optInt("code");

                if (code == 200) {
                    CommonUtils.showToast(message);
                    finish();

                    // Posted after finish(); finish only schedules the close, so this line still
                    // runs.
                    EventBus.getDefault().post(new CommentPublishedEvent());
                } else {
                    CommonUtils.showToast(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String error, String tag) {
        if (tag.equals("forumAdd")) {
            // Failures are only logged; no toast is shown to the user.
            StringHelper.logResponse("评论结果：", error, TAG);
        }
    }

    @Override
    public final void onFinish2() {

    }
}
