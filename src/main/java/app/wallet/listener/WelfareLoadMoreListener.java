/*
 * Fetches the next page of the welfare list. It advances currentPage, then posts page, token and
 * the current walletType to the welfare detail endpoint, with the activity's requestCallback and a
 * load-more tag.
 */
package app.wallet.listener;

import app.callbacks.Startable;

import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

/**
 * 我的福利 —— 加载更多（下一页）。
 */
public final class WelfareLoadMoreListener implements Startable {

  private final MyWelfareActivity activity;

  public WelfareLoadMoreListener(MyWelfareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void start() {
    MyWelfareActivity activity = this.activity;
    // The page is incremented before the request, so after a filter resets it to 1, the first
    // load-more asks for page 2.
    activity.currentPage = activity.currentPage + 1;
    HashMap<String, String> parmas = new HashMap<>();
    parmas.put("page", activity.currentPage + "");
    parmas.put("token", activity.userInfo.token);
    parmas.put("type", activity.walletType + "");
    NetKit.post2(ApiUrls.welfareDetail, activity.requestCallback, parmas, "getWelfareDetailLoadMore");
  }
}
