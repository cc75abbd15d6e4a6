/*
 * Switches the classification screen's content when a tab is chosen. The tab's position picks a
 * class id from the activity's list. That id is stored on the activity and passed to a fresh item
 * fragment, which replaces whatever sits in the classify frame.
 */
package app.listener;

import com.google.android.material.tabs.TabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.ClassifyActionActivity;
import com.galsavel.gameapp.ui.fragment.findgame.classify.ItemClassifyFragment;

import app.util2.CommonUtils;

public final class ClassifyTabListener implements TabLayout.OnTabSelectedListener {
    public final ClassifyActionActivity activity;

    public ClassifyTabListener(ClassifyActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab positions index classifyList directly, so the list must be in tab order; position 2
        // takes the third entry's classId.
        activity.typeIndex = activity.classifyList.get(position).classId;
        CommonUtils.logDebug(activity.tag, tab.getText().toString());

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_classify, new ItemClassifyFragment(activity.typeIndex)).commit();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so its fragment is not rebuilt.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }}
