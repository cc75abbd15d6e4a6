package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.comment.pop.CommentInputPop;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.share.QRCodeInviteActivity;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardAdapter;
import com.galsavel.gameapp.ui.fragment.recommend.BTFragment;
import com.galsavel.gameapp.ui.pop.SharePop;

import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.CountdownHandler;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import model.ChildComment;
import model.CommentBean;
import app.text.AutoLinkClickListener;

/**
 * A group of the app's small listeners in one class: kind says which, owner is the screen (or dialog) it
 * acts for. Several users read kind and owner and do the work themselves (LinkClickSpan, CountdownHandler,
 * ActionClickListener); the rest is here:
 * kind 14 (AlnoNoActivity): the share sheet's choice, by view id (onShareOption);
 * kind 6 (CommentInfoListActivity): a tap on a reply opens the input to answer that reply;
 * kind 7 (CommentListActivity): a tap on a comment opens its reply list;
 * kind 20 (BTFragment): pull-to-refresh reloads the lists.
 */
public class ListenerByKind implements SharePop.ShareClickListener, AutoLinkClickListener, CountdownHandler.Payload,
        MoneyCardAdapter.SelectionListener, OnItemClickListener, Stoppable {
    public final int kind;
    public final Object owner;

    public ListenerByKind(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The share sheet's option with this view id was picked. */
    public final void onShareOption(int viewId) {
        AlnoNoActivity activity = (AlnoNoActivity) owner;
        if (viewId == R.id.pop_wechat) {
            activity.shareTo(Wechat.NAME);
        } else if (viewId == R.id.pop_friend) {
            activity.shareTo(WechatMoments.NAME);
        } else if (viewId == R.id.pop_qq) {
            activity.shareTo(QQ.NAME);
        } else if (viewId == R.id.pop_qq_zone) {
            activity.shareTo(QZone.NAME);
        } else if (viewId == R.id.pop_linkage) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", activity.shareUrl));
            CommonUtils.showToast("复制成功");
        } else if (viewId == R.id.pop_qr_code) {
            activity.startActivity(new Intent(activity, QRCodeInviteActivity.class).putExtra("ShareUrl", activity.shareUrl));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (kind == 6) {
            CommentInfoListActivity activity = (CommentInfoListActivity) owner;
            if (AuthUtils.getUser() == null) {
                activity.startActivity(new Intent(activity, LoginVerActivity.class));
                return;
            }
            if (activity.inputPop == null) {
                activity.inputPop = new CommentInputPop(activity);
            }
            ChildComment reply = (ChildComment) adapter.getItem(position);
            activity.inputPop.replyId = reply.id;
            activity.inputPop.mEtComment.setHint("回复" + reply.nickname);
            activity.inputPop.listener = activity.inputListener;
            activity.inputPop.showPopupWindow();
        } else {
            Context context = (Context) owner;
            CommentBean comment = (CommentBean) adapter.getItem(position);
            context.startActivity(new Intent(context, CommentInfoListActivity.class)
                    .putExtra("mid", String.valueOf(comment.commentId)).putExtra("game_id", comment.gameId + ""));
        }
    }

    /** Pull-to-refresh. */
    @Override
    public void stop() {
        ((BTFragment) owner).loadData();
    }
}
