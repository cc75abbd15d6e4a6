/*
 * Supplies the three ranking child fragments to the ranking ViewPager, one per entry in the
 * fragment's tabTitles array. Each child is created on first request and then cached in a field of
 * the ranking fragment. Later requests return that same instance, and RankingRefreshListener
 * reaches the children through those fields.
 */
package app.fragment.listener;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;
import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingBTFragment;
import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingNewGameFragment;
import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingRoutineFragment;

/** 按 tab 标题懒创建三个子榜 Fragment。 */
public final class RankingPagerAdapter extends FragmentPagerAdapter {
    public final FindGanmeRankingFragment fragment;

    public RankingPagerAdapter(FindGanmeRankingFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The title at position is compared against three fixed labels, and a title matching none
        // of them returns null.
        if (fragment.tabTitles[position] == "常规榜") {
            if (fragment.routineFragment == null) {
                fragment.routineFragment = new RankingRoutineFragment();
            }
            return fragment.routineFragment;
        } else if (fragment.tabTitles[position] == "BT榜") {
            if (fragment.btFragment == null) {
                fragment.btFragment = new RankingBTFragment();
            }

            return fragment.btFragment;
        } else if (fragment.tabTitles[position] == "新游榜") {
            if (fragment.newGameFragment == null) {
                fragment.newGameFragment = new RankingNewGameFragment();
            }
            return fragment.newGameFragment;
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Tab labels come straight from tabTitles, so the title order also decides which child
        // sits at each position.
        return fragment.tabTitles[position];
    }
}
