/*
 * Covers game 1's comments end to end against the test backend's seed data: the comments tab of
 * GameInfoActivity, the CommentInfoListActivity thread with its like counts and replies, and
 * posting through CommentSubmitActivity. Each test opens screens with the shared helpers, taps
 * views directly, and waits on the main looper for the answers before it checks texts, counts and
 * toasts.
 */
package com.galsavel.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.comment.CommentSubmitActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Reading a game's comments, liking, posting a comment, a thread and its replies. */
public class CommentJobsTest extends GameJobsSupport {

    /** The comments tab of game 1, reached through its tab label. */
    private static RecyclerView commentsTab(GameInfoActivity page) {
        // Tapping the tab's label moves the pager, and the assertion fixes the comments page at
        // pager item 2.
        page.rl_details_information.performClick();
        assertEquals(2, page.mViewPager.getCurrentItem());
        return page.commentFragment.mRecyclerView;
    }

    @Test
    public void theCommentsTabListsCommentsAndOpensAThread() {
        GameInfoActivity page = openGame(1);
        // The first row holds the seed comment by 星辰旅人, which already carries its first reply.
        View first = row(commentsTab(page), 2, 0);
        String text = shown(first);
        assertTrue(text, text.contains("星辰旅人") && text.contains("画面很精美，剧情也不错，推荐！"));
        // The first replies come with the comment.
        assertTrue(text, text.contains("同意，首充1折很划算。"));
        assertTrue(shown(row(commentsTab(page), 2, 1)).contains("请问新手礼包在哪里领？"));

        // Tapping the comment's row starts the thread screen, and follow opens it as Android
        // would.
        first.performClick();
        CommentInfoListActivity thread = follow(page, CommentInfoListActivity.class);
        // The title turns to "1 条评论" once the thread's answer has landed, matching the one seed
        // reply.
        waitUntil("the thread", () -> "1 条评论".equals(thread.tvTitle.getText().toString()));
        assertEquals("星辰旅人", thread.tvUserName.getText().toString());
        assertTrue(shown(row(thread.mRecyclerView, 1, 0)).contains("同意，首充1折很划算。"));
    }

    @Test
    public void likingNeedsLoginAndCountsOncePerUser() {
        // The thread of comment 1 is opened straight by intent, first as a guest and then logged
        // in, with the same extras both times.
        Intent toThread = new Intent(RuntimeEnvironment.getApplication(), CommentInfoListActivity.class)
                .putExtra("mid", "1").putExtra("game_id", "1");
        CommentInfoListActivity guest = open(CommentInfoListActivity.class, toThread);
        waitUntil("the thread", () -> "1".equals(guest.tvLike.getText().toString()));
        guest.tvLike.performClick();
        // For a guest, a like only starts the login screen and sends no like.
        started(guest, LoginVerActivity.class);

        login("player01", "abc123456");
        // The thread is opened again after login so the new screen reads the stored user.
        CommentInfoListActivity thread = open(CommentInfoListActivity.class, toThread);
        waitUntil("the thread", () -> "1".equals(thread.tvLike.getText().toString()));
        // A reply is liked from its row before the thread's like is answered: each gets its own count.
        View reply = row(thread.mRecyclerView, 1, 0);
        TextView replyLikes = reply.findViewById(R.id.tvLike);
        // Both likes are sent before either answer runs on the looper, so the check shows the two
        // answers update separate counts.
        thread.tvLike.performClick();
        replyLikes.performClick();
        waitUntil("the new like counts", () -> "2".equals(thread.tvLike.getText().toString())
                && "1".equals(replyLikes.getText().toString()));
        // A second like by the same user is refused with a toast, and the count stays at 2.
        thread.tvLike.performClick();
        waitForToast("您已经点过赞了");
        assertEquals("2", thread.tvLike.getText().toString());
    }

    @Test
    public void postingACommentNeedsLoginAndSixCharactersThenRefreshesTheList() {
        GameInfoActivity page = afterLoginGate(1, p -> p.mTvComment);
        RecyclerView list = commentsTab(page);
        row(list, 2, 0);
        page.mTvComment.performClick();
        CommentSubmitActivity tooShort = follow(page, CommentSubmitActivity.class);
        tooShort.etCommentContent.setText("好玩");
        tooShort.tvSubmitComment.performClick();
        // "好玩" has two characters, under the six-character minimum, so the toast is there at once
        // with no request.
        assertEquals("请输入最少六个字符", latestToast());

        page.mTvComment.performClick();
        CommentSubmitActivity submit = follow(page, CommentSubmitActivity.class);
        submit.etCommentContent.setText("打击感很棒，每天都上线");
        submit.tvSubmitComment.performClick();
        waitForToast("评论成功");
        // A successful post finishes the submit screen.
        assertTrue(submit.isFinishing());
        // The list reloads after the post: the two seed comments plus the new one make three.
        waitUntil("the new comment in the list", () -> page.commentFragment.commentAdapter.getData().size() == 3);
        // The pinned comment stays first; the new one leads the others.
        assertTrue(shown(row(list, 3, 1)).contains("打击感很棒，每天都上线"));
    }

    @Test
    public void aReplyInTheThreadIsAppendedAndCanAnswerAReply() {
        login("player01", "abc123456");
        Intent toThread = new Intent(RuntimeEnvironment.getApplication(), CommentInfoListActivity.class)
                .putExtra("mid", "3").putExtra("game_id", "1");
        CommentInfoListActivity thread = open(CommentInfoListActivity.class, toThread);
        // Comment 3 has no replies in the seed data, so the title reads "0 条评论".
        waitUntil("the thread", () -> "0 条评论".equals(thread.tvTitle.getText().toString()));

        thread.rlInput.performClick();
        // Opening the input addresses the comment's author in the hint.
        assertEquals("回复新手小白", thread.inputPop.mEtComment.getHint().toString());
        thread.inputPop.mEtComment.setText("在游戏内设置里输入兑换码");
        thread.inputPop.mIvComment.performClick();
        waitForToast("回复成功");
        waitUntil("the reply", () -> thread.adapter.getData().size() == 1);
        // The appended reply's row shows its text after a "|", and the title's count rises to 1.
        assertTrue(shown(row(thread.mRecyclerView, 1, 0)).contains("|在游戏内设置里输入兑换码"));
        assertEquals("1 条评论", thread.tvTitle.getText().toString());

        // Tapping a reply answers that reply.
        row(thread.mRecyclerView, 1, 0).performClick();
        // The hint now names the reply's author, 星辰旅人, rather than the comment's.
        assertEquals("回复星辰旅人", thread.inputPop.mEtComment.getHint().toString());
        thread.inputPop.mEtComment.setText("收到，谢谢");
        thread.inputPop.mIvComment.performClick();
        // "收到，谢谢" is five characters, one short of six, so it is refused locally.
        assertEquals("请输入最少六个字符", latestToast());
        advance(10);
        // Nine characters pass, and this reply is sent as an answer to the reply.
        thread.inputPop.mEtComment.setText("收到，谢谢你的回答");
        thread.inputPop.mIvComment.performClick();
        waitUntil("the second reply", () -> thread.adapter.getData().size() == 2);
        // An answer to a reply is listed second, prefixed with "回复 @" and the name it answers.
        assertTrue(shown(row(thread.mRecyclerView, 2, 1)).contains("回复 @星辰旅人:收到，谢谢你的回答"));
    }
}
