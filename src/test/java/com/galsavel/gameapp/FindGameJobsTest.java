/*
 * Checks the ranking, new-server and category lists against the backend's game data. Each test
 * reaches a screen from MainActivity by clicking a tab, looks up the fragment, waits until its
 * adapter holds the expected count, and compares row texts from listTexts. Paging is driven by
 * pullUp to fetch the next page and pullDown to reload the first. Tapping a row must open the
 * details of a given game id, which openedGame checks.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.fragment;
import static com.galsavel.gameapp.UiActions.listTexts;
import static com.galsavel.gameapp.UiActions.openedGame;
import static com.galsavel.gameapp.UiActions.pullDown;
import static com.galsavel.gameapp.UiActions.pullUp;
import static com.galsavel.gameapp.UiActions.tapRow;
import static com.galsavel.gameapp.UiActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.fragment.FindGameFragment;
import com.galsavel.gameapp.ui.fragment.HomeFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.ClassificationFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.DownLoadRankingFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.PopularityRankingFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.TodServiceFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.UnOpenServiceFragment;
import com.galsavel.gameapp.ui.fragment.home.HomeTopRankFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.GameItem;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The popularity and download rankings, new servers (today / upcoming), games by category label. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindGameJobsTest extends AppTest {

    /** The find-game tab as the user opens it: its bottom tab. */
    private static FindGameFragment findGameTab(MainActivity main) {
        // Clicking the bottom tab and advancing 100 ms lets the fragment be attached before it is
        // looked up.
        main.rbFindGame.performClick();
        advance(100);
        return fragment(main, FindGameFragment.class);
    }

    @Test
    public void homeRankingsListByPopularityLoadMoreAndOpenGames() {
        MainActivity main = startApp();
        fragment(main, HomeFragment.class).tab2_iv.performClick();
        advance(100);
        HomeTopRankFragment ranks = fragment(main, HomeTopRankFragment.class);
        PopularityRankingFragment popular = fragment(main, PopularityRankingFragment.class);
        // The first page holds ten games; each row begins with its rank number and then the name.
        waitUntil("the popularity ranking", () -> popular.adapter.getData().size() == 10);
        List<String> rows = listTexts(popular.todServiceRecyclerView);
        assertEquals(Arrays.asList("1", "星辰传说"), rows.subList(0, 2));
        assertTrue(rows.indexOf("仙剑奇缘") < rows.indexOf("三国群英志"));
        assertTrue(rows.indexOf("萌宠大作战") < rows.indexOf("王者征途"));
        // 消消乐园 is not on page one; after pulling up it appears as rank 12.
        assertFalse(rows.contains("消消乐园"));

        pullUp(popular.smartRefreshLayout, popular.todServiceRecyclerView);
        waitUntil("the next page", () -> popular.adapter.getData().size() == 12);
        rows = listTexts(popular.todServiceRecyclerView);
        assertEquals(Arrays.asList("12", "消消乐园"), rows.subList(rows.indexOf("12"), rows.indexOf("12") + 2));
        tapRow(popular.todServiceRecyclerView, "疾风赛车");
        openedGame(main, "9");

        ranks.downRank.performClick();
        advance(100);
        // downRank switches the ranking pager to page 1, the download ranking.
        assertEquals(1, ranks.mViewPager.getCurrentItem());
        DownLoadRankingFragment downloads = fragment(main, DownLoadRankingFragment.class);
        waitUntil("the download ranking", () -> downloads.adapter.getData().size() == 10);
        rows = listTexts(downloads.todServiceRecyclerView);
        assertTrue(rows.indexOf("王者征途") < rows.indexOf("萌宠大作战"));
    }

    @Test
    public void findGameTabsShowRankingsAndCategories() {
        MainActivity main = startApp();
        FindGameFragment find = findGameTab(main);
        // Tab titles in order; the download ranking is the third, so the pager lands on index 2.
        assertEquals(Arrays.asList("分类", "人气榜", "下载榜", "最新开服"), texts(find.rankingSlidingtablayout));
        withText(find.rankingSlidingtablayout, "下载榜").performClick();
        advance(100);
        assertEquals(2, find.mainCircleViewpager.getCurrentItem());
        DownLoadRankingFragment downloads = fragment(main, DownLoadRankingFragment.class);
        waitUntil("the download ranking", () -> downloads.adapter.getData().size() == 10);
        List<String> rows = listTexts(downloads.todServiceRecyclerView);
        assertEquals(Arrays.asList("1", "星辰传说"), rows.subList(0, 2));
        pullUp(downloads.smartRefreshLayout, downloads.todServiceRecyclerView);
        waitUntil("the next page", () -> downloads.adapter.getData().size() == 12);
        tapRow(downloads.todServiceRecyclerView, "消消乐园");
        openedGame(main, "12");
    }

    @Test
    public void newServersOpeningTodayAndUpcoming() {
        MainActivity main = startApp();
        fragment(main, HomeFragment.class).tab4_iv.performClick();
        advance(100);
        TodServiceFragment today = fragment(main, TodServiceFragment.class);
        waitUntil("today's servers", () -> today.adapter.getData().size() == 10);
        List<String> rows = listTexts(today.todServiceRecyclerView);
        // Rows read "time server name"; the 20:00 entry only arrives with the second page of ten.
        assertTrue(rows.toString(), rows.contains("10:00 S3区 玄武"));
        assertFalse(rows.contains("20:00 S4区 青龙"));
        pullUp(today.smartRefreshLayout, today.todServiceRecyclerView);
        waitUntil("the next page", () -> today.adapter.getData().size() == 20);
        assertTrue(listTexts(today.todServiceRecyclerView).contains("20:00 S4区 青龙"));
        // Pulling down reloads page one, so 20 items drop back to 10.
        pullDown(today.smartRefreshLayout, today.todServiceRecyclerView);
        waitUntil("the first page again", () -> today.adapter.getData().size() == 10);

        withText(main.getWindow().getDecorView(), "即将开服").performClick();
        advance(100);
        UnOpenServiceFragment upcoming = fragment(main, UnOpenServiceFragment.class);
        waitUntil("upcoming servers", () -> upcoming.adapter.getData().size() == 10);
        rows = listTexts(upcoming.todServiceRecyclerView);
        // Upcoming rows prefix the date as MM-dd, so the expected text uses the current time plus
        // one day (86400000 ms).
        String tomorrow = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        assertTrue(rows.toString(), rows.contains(tomorrow + " 10:00 S5区 白虎"));
        // No upcoming row is today's S3 server.
        assertTrue(rows.stream().noneMatch(text -> text.endsWith("S3区 玄武")));
        tapRow(upcoming.todServiceRecyclerView, "三国群英志");
        openedGame(main, "3");
    }

    @Test
    public void gamesByCategoryLabel() {
        MainActivity main = startApp();
        findGameTab(main);
        ClassificationFragment byLabel = fragment(main, ClassificationFragment.class);
        waitUntil("the first label's games", () -> byLabel.contentAdapter.getData().size() > 0);
        // The label list alternates a label with a "·" separator.
        assertEquals(Arrays.asList("角色扮演", "·", "仙侠武侠", "传奇"), listTexts(byLabel.labelRecyclerView).subList(0, 4));
        List<String> games = listTexts(byLabel.contentRecyclerView);
        assertTrue(games.indexOf("星辰传说") < games.indexOf("龙城霸业") && games.indexOf("剑舞江湖") < games.indexOf("仙剑奇缘"));
        assertFalse(games.contains("萌宠大作战"));

        tapRow(byLabel.labelRecyclerView, "休闲");
        // gameNames reads the adapter data, so the check does not depend on which rows are laid
        // out.
        waitUntil("the label's games", () -> gameNames(byLabel).equals(Arrays.asList("萌宠大作战", "海岛物语", "消消乐园")));
        assertTrue(listTexts(byLabel.contentRecyclerView).containsAll(Arrays.asList("萌宠大作战", "海岛物语", "消消乐园")));
        List<String> labels = listTexts(byLabel.labelRecyclerView);
        assertEquals("·", labels.get(labels.indexOf("休闲") + 1));

        // pulling up past the last game asks for the next page: there is none
        pullUp(byLabel.smartRefreshLayout, byLabel.contentRecyclerView);
        waitForToast("已经到底了~");
        // With no further page, the list still holds the same three games.
        assertEquals(3, byLabel.contentAdapter.getData().size());

        tapRow(byLabel.contentRecyclerView, "海岛物语");
        openedGame(main, "7");
    }

    /**
     * Casts each adapter item to GameItem; an item of any other type would throw
     * ClassCastException.
     */
    private static List<String> gameNames(ClassificationFragment byLabel) {
        List<String> names = new ArrayList<>();
        for (Object item : byLabel.contentAdapter.getData()) {
            names.add(((GameItem) item).gameName);
        }
        return names;
    }
}
