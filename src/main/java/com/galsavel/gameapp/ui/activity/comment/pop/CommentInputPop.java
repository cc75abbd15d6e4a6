/*
 * Comment input popup: the user types text, and tapping the send icon checks it and hands it to
 * the listener. The text is trimmed and must be non-empty and at least six characters; otherwise a
 * toast is shown and nothing is sent. A non-empty replyId selects the two-argument listener
 * overload. onDismiss clears the text, the hint and replyId, so each showing starts fresh.
 */
package com.galsavel.gameapp.ui.activity.comment.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.pop.MyBasePopupWindow;

import app.comment2.CommentTextWatcher;
import app.util2.CommonUtils;

public class CommentInputPop extends MyBasePopupWindow {

    @BindView(R.id.etComment)
    public EditText mEtComment;
    @BindView(R.id.ivComment)
    public ImageView mIvComment;

    /**
     * Receives the text to post: as a reply to the selected reply (replyId), else to the comment.
     */
    public interface CommentSubmitListener {
        void onSubmitComment(String content);

        void onSubmitComment(String replyId, String content);
    }

    /**
     * Stays null unless set from outside, in which case a valid submission is checked and then
     * dropped.
     */
    public CommentSubmitListener listener;
    public String replyId;

    public CommentInputPop(Context context) {
        super(context);
        setPopupGravity(80);
        setKeyboardAdaptive(true);
        setAutoShowKeyboard(mEtComment, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_comment;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // Binding happens here, so mEtComment and mIvComment stay null until the content view
        // exists. The text watcher is added only after binding.
        ButterKnife.bind(this, contentView);
        mEtComment.addTextChangedListener(new CommentTextWatcher(this));
    }

    @OnClick(R.id.ivComment)
    public void onClick() {
        // The length check applies to the trimmed text. For example, "  hello " trims to "hello",
        // five characters, and is rejected.
        String commentContent = mEtComment.getEditableText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            CommonUtils.showToast("请输入评论内容");
            return;
        } else if (commentContent.length() < 6) {
            CommonUtils.showToast("请输入最少六个字符");
            return;
        }

        if (null != listener) {
            // a selected reply target takes precedence over the current comment
            if (CommonUtils.isNotEmptyText(replyId)) {
                listener.onSubmitComment(replyId, commentContent);
            } else {
                listener.onSubmitComment(commentContent);
            }
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        mEtComment.setText("");
        mEtComment.setHint(R.string.comment_hint);
        // Clearing replyId makes the next submission go to the comment rather than to the
        // previously chosen reply.
        replyId = "";
    }

}
