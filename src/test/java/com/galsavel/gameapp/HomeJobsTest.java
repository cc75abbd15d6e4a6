/*
 * Drives the home tab of the running app and checks five things: the recommend feed loads, its
 * banner, daily pick, grid tabs and sections open the expected screens, a category tile jumps to
 * the find-game tab, new games page by day, and the header shortcuts change with login state.
 * Every test starts the app fresh, and most then call homeFeed, which waits until the feed is
 * fully loaded. The helpers gridTabs, tabTitles and sectionRow read views out of the feed's rows,
 * so they depend on that wait. Clock and waiting come from AppTest's advance and waitUntil.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.fragment;
import static com.galsavel.gameapp.UiActions.listTexts;
import static com.galsavel.gameapp.UiActions.openedGame;
import static com.galsavel.gameapp.UiActions.pullDown;
import static com.galsavel.gameapp.UiActions.pullUp;
import static com.galsavel.gameapp.UiActions.row;
import static com.galsavel.gameapp.UiActions.rowShowing;
import static com.galsavel.gameapp.UiActions.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.download.DownloadManageActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.NewsActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.web.X5WebActivity;
import com.galsavel.gameapp.ui.card.NewcomerAwardActivity;
import com.galsavel.gameapp.ui.fragment.HomeFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.ClassificationFragment;
import com.galsavel.gameapp.ui.fragment.home.HomeNewGameFragment;
import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The home feed, opening games and topics from it, its category grid, new games, header shortcuts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest extends AppTest {

    /**
     * Finds the feed fragment in the main activity and waits until four things hold together: the
     * recommend adapter has rows, the banner and the daily-pick layout are visible, and the grid
     * tab adapter has entries. Waiting on all four keeps later assertions from reading a partly
     * filled feed.
     */
    private static HomeRecommendFragment homeFeed(MainActivity main) {
        HomeRecommendFragment feed = fragment(main, HomeRecommendFragment.class);
        waitUntil("the home feed", () -> feed.recommendAdapter.getData().size() > 0 && feed.banner.getVisibility() == View.VISIBLE
                && feed.dayRecommendLayout.getVisibility() == View.VISIBLE && feed.gridTabAdapter.getData().size() > 0);
        return feed;
    }

    /** The grid tabs' row in the feed's header, scrolled into view. */
    private static RecyclerView gridTabs(HomeRecommendFragment feed) {
        // Row 0 of the feed's recycler is the header that holds the grid tab list. Binding it
        // through row() makes the nested list exist before findViewById. The cast fails if the
        // header's layout loses that list.
        return (RecyclerView) row(feed.recyclerView, 0).findViewById(R.id.home_recommend_grid_list);
    }

    /**
     * Binds every grid tab in adapter order and reads its title. Order matters because callers
     * compare the whole list with assertEquals: a guest gets five tabs with the newcomer tab
     * first, and a logged-in user gets four.
     */
    private static List<String> tabTitles(HomeRecommendFragment feed) {
        RecyclerView tabs = gridTabs(feed);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(tabs, i).findViewById(R.id.recommend_grid_tab_title)).getText().toString());
        }
        return titles;
    }

    /** The seed's daily pick of today (name, id): the stand-in takes one of its picks by the day of the year. */
    private static String[] dailyPick() {
        String[][] picks = {{"星辰传说", "1"}, {"剑舞江湖", "5"}, {"仙剑奇缘", "10"}, {"龙城霸业", "2"}, {"神域战纪", "6"}};
        // Indexes by day of year modulo the five picks, so the expected pick changes daily. For
        // example, day 33 gives 33 % 5 = 3, the fourth entry with id "2". The table has to follow
        // the seed's order, or the daily-pick checks fail on some days.
        return picks[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % picks.length];
    }

    @Test
    public void homeFeedShowsBannerDailyPickTabsSectionsAndCategoriesAndRefreshes() {
        MainActivity main = startApp();
        HomeRecommendFragment feed = homeFeed(main);
        List<String> shown = listTexts(feed.recyclerView);
        Calendar today = Calendar.getInstance();
        // banner: the game, its types and the day its next server opens (today for 星辰传说)
        String opening = "开服\n" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日";
        List<String> banner = texts(feed.banner);
        // Only the first four texts are compared, because the banner can hold more views than the
        // first slide's.
        assertEquals(Arrays.asList(opening, "角色扮演", "仙侠", "星辰传说"), banner.subList(0, 4));
        // daily pick: the seed's pick of the day, its types joined by " | ", its tags and discount
        assertEquals(dailyPick()[0], feed.dayNameView.getText().toString());
        // Only the separator and the discount suffix are checked, so the test holds whichever game
        // is the day's pick.
        assertTrue(feed.dayTypeView.getText().toString().contains(" | "));
        assertTrue(feed.dayDiscountView.getText().toString().endsWith("折"));
        // grid tabs for a guest: the newcomer tab first
        assertEquals(Arrays.asList("新人福利", "648周周领", "0元畅玩", "领券中心", "GM大全"), tabTitles(feed));
        // listTexts gathers every text in the tab list, so this finds the badge text shown beside
        // the tab titles.
        assertTrue(listTexts(gridTabs(feed)).contains("免费领88"));
        // sections with their games, then the category grid
        for (String s : new String[]{"热门推荐", "大家都在玩", "精品BT", "神域战纪", "仙侠专题", "新游抢先", "萌宠大作战", "角色扮演", "竞速"}) {
            // The failure message carries the whole list that was shown, to tell a missing section
            // from a renamed one.
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        // The spinner is fetched before the pull so the wait below can watch it go back to GONE
        // once the refresh ends.
        View spinner = feed.refreshLayout.findViewById(R.id.refresh_header_progress); // shown while refreshing
        pullDown(feed.refreshLayout, feed.recyclerView);
        waitUntil("the refreshed feed", () -> spinner.getVisibility() == View.GONE);
        // Gives the list time to rebind after the spinner hides, before its texts are read again.
        advance(500);
        List<String> again = listTexts(feed.recyclerView);
        // One copy of the first section title and the same count of the banner game as before show
        // the refresh replaced the sections rather than appending them.
        assertEquals(1, Collections.frequency(again, "热门推荐"));
        assertEquals(Collections.frequency(shown, "星辰传说"), Collections.frequency(again, "星辰传说"));
    }

    @Test
    public void bannerDailyPickTabsAndSectionsOpenTheirPages() {
        MainActivity main = startApp();
        HomeRecommendFragment feed = homeFeed(main);
        // Binds the header row so the banner's child views exist before the click.
        row(feed.recyclerView, 0);
        feed.banner.findViewById(R.id.bg_image).performClick();
        // openedGame checks that main started the game page for id "1" and returns that intent;
        // open then launches it so the page's text can be checked.
        GameInfoActivity page = open(GameInfoActivity.class, openedGame(main, "1"));
        waitUntil("the game's page", () -> screenText(page).contains("星辰传说"));

        feed.dayRecommendLayout.performClick();
        // The expected id comes from the same day-of-year rule as the name checked in the other
        // test.
        openedGame(main, dailyPick()[1]);

        // the grid tabs open their pages
        tapRow(gridTabs(feed), "新人福利");
        started(main, NewcomerAwardActivity.class);
        tapRow(gridTabs(feed), "领券中心");
        Intent coupons = started(main, X5WebActivity.class);
        // The default of 0 makes a missing webType extra fail, since the coupon tab has to pass 3.
        assertEquals(3, coupons.getIntExtra("webType", 0));

        // The section row carries its own nested game list and a "more" button, both used below.
        View section = sectionRow(feed, "精品BT");
        tapRow((RecyclerView) section.findViewById(R.id.recyclerView), "王者征途");
        openedGame(main, "11");
        // "more" lists all the section's games
        section.findViewById(R.id.tvMore).performClick();
        AllPlayActivity more = follow(main, AllPlayActivity.class);
        // The "more" page loads all four games of the section, not only those shown in the feed
        // row.
        waitUntil("the section's games", () -> more.adapter.getData().size() == 4);
        assertEquals("精品BT", more.tv_table_title.getText().toString());
        tapRow(more.recAllPlay, "魔塔迷城");
        // The game tap is checked against the "more" activity, because that screen starts the game
        // page.
        openedGame(more, "8");
    }

    /**
     * Returns the feed row showing the title. It throws an AssertionError naming the missing
     * section, instead of letting a null fail later at findViewById.
     */
    private static View sectionRow(HomeRecommendFragment feed, String title) {
        View section = rowShowing(feed.recyclerView, title);
        if (section == null) {
            throw new AssertionError("no section " + title);
        }
        return section;
    }

    @Test
    public void specialTopicShowsItsPageAndGames() {
        MainActivity main = startApp();
        HomeRecommendFragment feed = homeFeed(main);
        // The section's picture opens the topic page, not a game.
        sectionRow(feed, "仙侠专题").findViewById(R.id.ivPicture).performClick();
        SpecialInfoActivity topic = follow(main, SpecialInfoActivity.class);
        waitUntil("the topic's games", () -> topic.adapter.getData().size() > 0);
        assertEquals("仙侠专题", topic.mToolbarTitle.getText().toString());
        WebView page = topic.webView;
        // The topic's web view must load this exact backend path, compared as a string.
        assertEquals(backend.url() + "/h5/special/3", loadedUrl(page));
        List<String> games = listTexts(topic.mRecyclerView);
        // containsAll lets the topic hold more games than the three named.
        assertTrue(games.containsAll(Arrays.asList("星辰传说", "剑舞江湖", "仙剑奇缘")));
        tapRow(topic.mRecyclerView, "剑舞江湖");
        openedGame(topic, "5");
    }

    @Test
    public void categoryTileSwitchesToFindGameWithThatCategory() {
        MainActivity main = startApp();
        HomeRecommendFragment feed = homeFeed(main);
        RecyclerView sections = feed.recyclerView;
        // The last row of the feed is the category grid footer, bound here so its nested typeView
        // list exists.
        View footer = row(sections, sections.getAdapter().getItemCount() - 1);
        ClassificationFragment byLabel = fragment(main, ClassificationFragment.class);
        // Waits for the find-game tab's own first load before the tap, so the wait below sees the
        // tapped category's results.
        waitUntil("the first category's games", () -> !byLabel.contentAdapter.getData().isEmpty());
        tapRow((RecyclerView) footer.findViewById(R.id.typeView), "传奇");
        advance(100);
        // Page 1 of the pager is the find-game tab, and its radio button must follow the switch.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.rbFindGame.isChecked());
        // Label 3 with exactly one game; the checks below confirm which game it is and that the
        // banner game is filtered out.
        waitUntil("the category's games", () -> byLabel.selectedLabelId == 3 && byLabel.contentAdapter.getData().size() == 1);
        List<String> games = listTexts(byLabel.contentRecyclerView);
        assertTrue(games.contains("龙城霸业"));
        assertFalse(games.contains("星辰传说"));
    }

    @Test
    public void newGamesComeByDayPageByPage() {
        MainActivity main = startApp();
        HomeFragment home = fragment(main, HomeFragment.class);
        // The third header tab switches the home pager to the new-games fragment, which starts
        // loading itself.
        home.tab3_iv.performClick();
        advance(100);
        HomeNewGameFragment newGames = fragment(main, HomeNewGameFragment.class);
        waitUntil("the new games", () -> newGames.adapter.getItemCount() > 0);
        List<String> first = listTexts(newGames.newgme_rv);
        assertTrue(first.contains("神域战纪"));
        // The first page stops before this game's day, so it appears only after loading more.
        assertFalse(first.contains("海岛物语"));
        pullUp(newGames.newgame_refreshLayout, newGames.newgme_rv);
        // More than five rows means a second page was appended; five is the first page's size, as
        // the refresh check below shows.
        waitUntil("the next days", () -> newGames.adapter.getItemCount() > 5);
        List<String> all = listTexts(newGames.newgme_rv);
        assertTrue(all.contains("海岛物语"));
        // Days come in order, so a game from an earlier day's row sits before one from a later
        // day.
        assertTrue(all.indexOf("剑舞江湖") < all.indexOf("消消乐园"));
        // Each row is one day with its own inner game list; the tap goes to that inner list.
        View day = rowShowing(newGames.newgme_rv, "海岛物语");
        tapRow((RecyclerView) day.findViewById(R.id.recycler_view), "海岛物语");
        openedGame(main, "7");
        // a refresh starts again from the first days
        pullDown(newGames.newgame_refreshLayout, newGames.newgme_rv);
        // After the pull-down the list holds exactly the first page's five days again.
        waitUntil("the first days again", () -> newGames.adapter.getItemCount() == 5);
        assertFalse(listTexts(newGames.newgme_rv).contains("海岛物语"));
    }

    @Test
    public void headerShortcutsOpenTheirScreens() {
        MainActivity main = startApp();
        HomeFragment home = fragment(main, HomeFragment.class);
        // The search hint is filled in from the backend, so the test waits for the expected text.
        waitUntil("the search hint", () -> home.tvSearch.getText().toString().equals("搜索游戏：星辰传说"));
        // getCreatedFromResId tells which drawable the view was given: for a guest, the plain
        // download and bell icons.
        assertEquals(R.drawable.icon_down, shadowOf(home.ivDownManager.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_news, shadowOf(home.ivNotice.getDrawable()).getCreatedFromResId());

        home.ivDownManager.performClick();
        follow(main, DownloadManageActivity.class);
        home.ivNotice.performClick();
        started(main, NewsActivity.class);
        home.lottie_share_welfare.performClick();
        // A guest tapping the share animation is sent to the code login first.
        started(main, LoginVerActivity.class);
    }

    @Test
    public void loggedInHeaderShowsTheUnreadDotAndOpensSharing() {
        MainActivity main = startAppAs("player01");
        HomeFragment home = fragment(main, HomeFragment.class);
        // an old user: no newcomer tab
        HomeRecommendFragment feed = homeFeed(main);
        // A logged-in user's tabs drop the newcomer tab, leaving four in the same order.
        assertEquals(Arrays.asList("648周周领", "0元畅玩", "领券中心", "GM大全"), tabTitles(feed));
        // The bell switches to the red-dot drawable once the unread state arrives after login.
        waitUntil("the bell's red dot", () -> shadowOf(home.ivNotice.getDrawable()).getCreatedFromResId() == R.drawable.icon_news_red_dot);
        home.lottie_share_welfare.performClick();
        // Logged in, the same share tap opens the sharing screen instead of login.
        started(main, AlnoNoActivity.class);
    }
}
