/*
 * Robolectric tests of the message centre, which is reached from the bell on the home page. Most
 * tests begin in openNews as player01 and then open one kind of message: they tap its first row,
 * follow the page that starts, and then open a fresh list or centre to check that the item now
 * counts as read. The expected titles, texts and counts come from the fixed data the backend
 * serves. Waiting goes through waitUntil and waitForNextStart from AppTest, so the assertions run
 * only after the asynchronous answers have filled the views.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.fragment;
import static com.galsavel.gameapp.UiActions.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.comment.fragment.ICommentedFragment;
import com.galsavel.gameapp.ui.activity.comment.fragment.ReplyToMyFragment;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.InteractiveNewsActivity;
import com.galsavel.gameapp.ui.activity.message.NewsActivity;
import com.galsavel.gameapp.ui.activity.message.OfficalNoficeActivity;
import com.galsavel.gameapp.ui.activity.message.OfficalNoficeDetailsActivity;
import com.galsavel.gameapp.ui.activity.message.RebateNoticeActivity;
import com.galsavel.gameapp.ui.activity.message.TransactionNoficeActivity;
import com.galsavel.gameapp.ui.activity.message.TransactionNoficeDetailsActivity;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;
import com.galsavel.gameapp.ui.fragment.HomeFragment;

import org.junit.Test;

/** The message centre and its four kinds of messages. */
public class MessageJobsTest extends AppTest {

    /** player01 opens the message centre from the bell on the home page. */
    private NewsActivity openNews() {
        // startAppAs signs in as player01 and returns the main screen, whose HomeFragment holds
        // the bell.
        MainActivity main = startAppAs("player01");
        fragment(main, HomeFragment.class).ivNotice.performClick();
        NewsActivity news = follow(main, NewsActivity.class);
        // The four summaries fill in asynchronously, so all four texts must be non-empty before a
        // test reads any of them; otherwise an assertion could see a blank view.
        waitUntil("the four summaries", () -> news.mTvRebateContent.getText().length() > 0
                && news.tvNoticeTitle.getText().length() > 0 && news.tvCommentContent.getText().length() > 0
                && news.tvTransactionContent.getText().length() > 0);
        return news;
    }

    @Test
    public void messageCentreShowsTheLatestOfEachKindWithItsDot() {
        // Each kind must show its newest item, and its unread marker must be visible.
        NewsActivity news = openNews();
        assertEquals("新游首发：剑舞江湖", news.tvNoticeTitle.getText().toString());
        assertEquals(View.VISIBLE, news.iconDoc.getVisibility());
        assertEquals("买入成功", news.tvTransactionTitle.getText().toString());
        assertEquals(View.VISIBLE, news.ivRed.getVisibility());
        assertEquals("龙城战神:同意，首充1折很划算。", news.tvCommentContent.getText().toString());
        assertEquals(View.VISIBLE, news.ivCommentRed.getVisibility());
        assertTrue(news.mTvRebateContent.getText().toString().contains("已发放"));
        assertEquals(View.VISIBLE, news.mIvRebateDot.getVisibility());
    }

    @Test
    public void officialNoticeOpensItsPageAndIsMarkedRead() {
        NewsActivity news = openNews();
        news.llOfficalNotice.performClick();
        OfficalNoficeActivity list = follow(news, OfficalNoficeActivity.class);
        waitUntil("the notices", () -> screenText(list).contains("防骗提醒"));
        row(list.recyclerOffical, 0).findViewById(R.id.ll_item).performClick();
        // waitForNextStart makes sure the detail page has been launched before follow reads it.
        waitForNextStart(list);
        OfficalNoficeDetailsActivity page = follow(list, OfficalNoficeDetailsActivity.class);
        assertEquals("新游首发：剑舞江湖", page.tvTitle.getText().toString());
        // The notice body loads in the WebView, so only the path of the URL it loaded is checked.
        assertTrue(loadedUrl(page.web).endsWith("/h5/notice/2"));

        // A newly opened list shows read flag 1 on the first notice, so the read mark outlived the
        // page that set it.
        OfficalNoficeActivity again = open(OfficalNoficeActivity.class);
        waitUntil("the notices again", () -> again.adapter != null);
        assertEquals(1, again.adapter.getData().get(0).getIs_look());
    }

    @Test
    public void tradeNoticeOpensItsTextAndIsMarkedRead() {
        NewsActivity news = openNews();
        news.llTransactionNotice.performClick();
        TransactionNoficeActivity list = follow(news, TransactionNoficeActivity.class);
        waitUntil("the trade notices", () -> list.adapter != null);
        row(list.recyclerTransaction, 0).findViewById(R.id.ll_item).performClick();
        waitForNextStart(list);
        TransactionNoficeDetailsActivity detail = follow(list, TransactionNoficeDetailsActivity.class);
        assertEquals("买入成功", detail.tvTitle.getText().toString());
        assertTrue(detail.tvContent.getText().toString().contains("满级剑客"));

        // A new message centre hides the trade dot once no unread trade notice remains.
        NewsActivity again = open(NewsActivity.class);
        waitUntil("the trade dot to go", () -> again.ivRed.getVisibility() == View.GONE);
    }

    @Test
    public void rebateNoticeOpensTheRebateOrdersAndIsMarkedRead() {
        NewsActivity news = openNews();
        news.mLlRebateNotice.performClick();
        RebateNoticeActivity list = follow(news, RebateNoticeActivity.class);
        // player01 has exactly one rebate notice, and the list must hold it before row 0 is
        // tapped.
        waitUntil("the rebate notices", () -> list.adapter.getData().size() == 1);
        row(list.mRecyclerView, 0).performClick();
        waitForNextStart(list);
        // The rebate notice opens the rebate orders with tag "0".
        assertEquals("0", follow(list, RebateOrderActivity.class).getIntent().getStringExtra("tag"));

        NewsActivity again = open(NewsActivity.class);
        waitUntil("the rebate dot to go", () -> again.mIvRebateDot.getVisibility() == View.GONE);
    }

    @Test
    public void interactiveMessagesLikeAReplyAndOpenItsThread() {
        NewsActivity news = openNews();
        news.getLlTransactionInteractionNews.performClick();
        InteractiveNewsActivity page = follow(news, InteractiveNewsActivity.class);
        // The fragment manager holds the replies tab at index 0 and my comments at index 1.
        ReplyToMyFragment replies = (ReplyToMyFragment) page.getSupportFragmentManager().getFragments().get(0);
        waitUntil("the replies to me", () -> replies.adapter.getData().size() == 1);
        View reply = row(replies.recReplyToMy, 0);
        android.widget.TextView like = reply.findViewById(R.id.tvLike);
        like.performClick();
        // The first tap raises the like count to 1. A second tap gets the already-liked toast and
        // no second like.
        waitUntil("the like count", () -> "1".equals(like.getText().toString()));
        like.performClick();
        waitForToast("您已经点过赞了");

        ICommentedFragment mine = (ICommentedFragment) page.getSupportFragmentManager().getFragments().get(1);
        waitUntil("my comments", () -> mine.commentedAdapter.getData().size() == 1);
        assertEquals("画面很精美，剧情也不错，推荐！", mine.commentedAdapter.getData().get(0).content);

        // Tapping the reply's root layout opens its thread, and the extra mid carries the
        // commented item's id "1".
        reply.findViewById(R.id.root_layout).performClick();
        CommentInfoListActivity thread = follow(page, CommentInfoListActivity.class);
        assertEquals("1", thread.getIntent().getStringExtra("mid"));
        // The centre is reopened only when no replyRead call is pending in NetKit. Before that,
        // the read mark may not have reached the backend and the dot could still show.
        waitUntil("the reply marked read", () -> !network.NetKit.pendingCalls.containsKey("replyRead"));
        NewsActivity again = open(NewsActivity.class);
        waitUntil("the reply dot to go", () -> again.ivCommentRed.getVisibility() == View.GONE);
    }

    @Test
    public void loggedOutNoticesAskForLoginAndAnEmptyListShowsItsPlaceholder() {
        // When no one is signed in, opening the notice list leads to the login page.
        OfficalNoficeActivity notices = open(OfficalNoficeActivity.class);
        follow(notices, LoginVerActivity.class);

        // player03 has no trade notices, so the list shows its layoutError placeholder.
        login("player03", "abc123456");
        TransactionNoficeActivity trade = open(TransactionNoficeActivity.class);
        waitUntil("the empty placeholder", () -> trade.layoutError.getVisibility() == View.VISIBLE);
    }
}
