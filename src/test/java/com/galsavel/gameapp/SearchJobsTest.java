/*
 * Exercises the search screen opened from the home header: submitting through the keyboard's
 * search action, paging results, the not-found layout, discount popups, and the history and hot
 * lists that refill the box. openSearch waits for the home hint before tapping, so the hint
 * carried over is the loaded one. typeAndSearch and resultNames are the shared ways to submit a
 * search and to read each bound row's game name. History is checked both on screen and in the
 * local SearchHistory table.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.fragment;
import static com.galsavel.gameapp.UiActions.listTexts;
import static com.galsavel.gameapp.UiActions.openedGame;
import static com.galsavel.gameapp.UiActions.pullUp;
import static com.galsavel.gameapp.UiActions.row;
import static com.galsavel.gameapp.UiActions.tapRow;
import static com.galsavel.gameapp.UiActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.SearchActivity;
import com.galsavel.gameapp.ui.fragment.HomeFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.util2.DatabaseHolder;
import model.SearchHistory;

/** Searching games (results, load more, the discount popup), the search history and hot tags. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest extends AppTest {

    /** The search screen as the user opens it: the search box on the home header, once its hint arrived. */
    private static SearchActivity openSearch() {
        MainActivity main = startApp();
        HomeFragment home = fragment(main, HomeFragment.class);
        waitUntil("the search hint", () -> home.tvSearch.getText().toString().startsWith("搜索游戏："));
        home.rlSearch.performClick();
        return follow(main, SearchActivity.class);
    }

    private static void typeAndSearch(SearchActivity search, String words) {
        search.editTextSearch.setText(words);
        // Submits through onEditorAction with IME_ACTION_SEARCH, the path the keyboard's search
        // key takes.
        search.editTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> resultNames(SearchActivity search) {
        List<String> names = new java.util.ArrayList<>();
        // Reads each row's tv_game_name in adapter order, so the equality checks also fix the
        // order.
        for (int i = 0; i < search.searchAdapter.getItemCount(); i++) {
            names.add(((TextView) row(search.recyclerView, i).findViewById(R.id.tv_game_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchShowsMatchingGamesThatOpen() {
        SearchActivity search = openSearch();
        // The search box keeps the hint carried over from the home header.
        assertEquals("搜索游戏：星辰传说", search.editTextSearch.getHint().toString());
        typeAndSearch(search, "仙");
        waitUntil("the results", () -> search.searchAdapter.getItemCount() > 0);
        // 星辰传说 is expected even though its name lacks the typed word, so matching is not on the
        // name alone; its row's type text 角色扮演|仙侠 contains it.
        assertEquals(Arrays.asList("星辰传说", "仙剑奇缘"), resultNames(search));
        assertEquals(View.GONE, search.searchLayout.getVisibility());
        List<String> first = texts(row(search.recyclerView, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("星辰传说：送VIP10", "角色扮演|仙侠", "BT", "满V", "送VIP10")));
        tapRow(search.recyclerView, "仙剑奇缘");
        // The tapped game is expected to open with id 10.
        openedGame(search, "10");
    }

    @Test
    public void searchWithAnEmptyBoxListsEveryGamePageByPage() {
        SearchActivity search = openSearch();
        search.tvSearch.performClick();
        // A search with nothing typed returns a first page of 10 results.
        waitUntil("the results", () -> search.searchAdapter.getItemCount() == 10);
        pullUp(search.smartRefreshLayout, search.recyclerView);
        // Pulling up loads the remaining 2, for 12 in all.
        waitUntil("the next page", () -> search.searchAdapter.getItemCount() == 12);
        assertEquals("消消乐园", resultNames(search).get(11));
        // a blank search is not kept in the history
        search.imgDel.performClick();
        assertTrue(texts(search.flexBoxLayoutHos).isEmpty());
    }

    @Test
    public void unknownGameShowsTheNotFoundPage() {
        SearchActivity search = openSearch();
        typeAndSearch(search, "没有这个游戏");
        // The not-found layout is visible before any answer too: wait for the search's answer itself.
        waitUntil("the answer", () -> !network.NetKit.pendingCalls.containsKey("searchList")
                && search.missingLayout.getVisibility() == View.VISIBLE);
        assertEquals("找不到你搜索的内容", search.tvMissing.getText().toString());
        // With no results, the list is hidden while the not-found text shows.
        assertEquals(View.GONE, search.recyclerView.getVisibility());
    }

    @Test
    public void discountTagsShowTheDiscountPopup() {
        SearchActivity search = openSearch();
        typeAndSearch(search, "龙城");
        waitUntil("the results", () -> search.searchAdapter.getItemCount() == 1);
        row(search.recyclerView, 0).findViewById(R.id.tv_discount).performClick();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        assertEquals("充值享受3.0折", ((TextView) popup.getContentView().findViewById(R.id.tv_discount_content)).getText().toString());
        // The popup is only checked to close; nothing taps it.
        waitUntil("the popup to close by itself", () -> !popup.isShowing());

        // the game's page: first charge and later charges
        tapRow(search.recyclerView, "龙城霸业");
        GameInfoActivity page = open(GameInfoActivity.class, openedGame(search, "2"));
        // Waits for both the discount row and discountRate, since the details text below states
        // the rate.
        waitUntil("the game's discounts", () -> page.rlDiscount.getVisibility() == View.VISIBLE && "3.0".equals(page.discountRate));
        page.rlDiscount.performClick();
        PopupWindow details = latestPopup();
        assertEquals("首次充值自然日内享受3.0折，后续充值6.0折", ((TextView) details.getContentView().findViewById(R.id.tv_discount_content)).getText().toString());
        waitUntil("the popup to close by itself", () -> !details.isShowing());
    }

    @Test
    public void hotTagsAndHistoryRefillTheSearch() throws Exception {
        SearchActivity search = openSearch();
        // hot game types and hot games from the home screen's answer
        assertEquals(Arrays.asList("角色扮演", "仙侠武侠", "传奇", "策略", "休闲", "卡牌", "动作冒险", "竞速"), texts(search.flexBoxLayoutRec));
        assertEquals(Arrays.asList("星辰传说", "龙城霸业", "仙剑奇缘"), listTexts(search.rv_resou).subList(0, 3));
        withText(search.flexBoxLayoutRec, "策略").performClick();
        // Tapping a hot type fills the box with it and searches, giving that type's two games.
        waitUntil("the type's games", () -> search.searchAdapter.getItemCount() == 2);
        assertEquals("策略", search.editTextSearch.getText().toString());
        assertEquals(Arrays.asList("三国群英志", "王者征途"), resultNames(search));
        typeAndSearch(search, "赛车");
        waitUntil("the results", () -> search.searchAdapter.getItemCount() == 1);
        // back to the history: the searches, newest first, kept in the local database
        search.imgDel.performClick();
        assertEquals(Arrays.asList("赛车", "策略"), texts(search.flexBoxLayoutHos));
        // The two chips match two stored rows, one per search.
        assertEquals(2, DatabaseHolder.getDatabase().selector(SearchHistory.class).count());

        withText(search.flexBoxLayoutHos, "策略").performClick();
        waitUntil("the history's search", () -> search.searchAdapter.getItemCount() == 2);
        // Tapping a history chip runs that search again and puts its words back in the box.
        assertEquals("策略", search.editTextSearch.getText().toString());

        search.imgDel.performClick();
        search.ivDelete.performClick();
        assertTrue(texts(search.flexBoxLayoutHos).isEmpty());
        // ivDelete clears both the chips and the stored rows.
        assertEquals(0, DatabaseHolder.getDatabase().selector(SearchHistory.class).count());

        // Rows in the hot-games list open their game as well, here id 2.
        tapRow(search.rv_resou, "龙城霸业");
        openedGame(search, "2");
    }
}
