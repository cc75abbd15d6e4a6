/*
 * Restyles the game info tab header whenever the view pager settles on a page. The selected page's
 * label gets 14sp bold text in color_383838 and shows its marker view. The other three labels drop
 * to 12sp with the default typeface in color_8a8a8a, and their markers are set to GONE. Every
 * branch sets all four labels and all four markers, so the header never keeps styles from the
 * previous page. Pages 0 to 3 match the pages that the game info click listener moves to.
 */
package app.listener;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;

import comment.CommentViewUtils;

public final class GameInfoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GameInfoActivity activity;

    public GameInfoPageChangeListener(GameInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state and in-flight offsets are ignored; styling changes only once a page is
     * selected.
     */
    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public final void onPageScrolled(int position, float percent, int arg2) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Each case writes the full set of eight views rather than only the old and new tab, so
        // the previous position does not need to be known.
        switch (position) {
            case 0:
                // Page 0 highlights the description label and shows the details marker.
                activity.tvDetailsDec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                activity.tvDetailsDec.setTypeface(null, Typeface.BOLD);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_383838, activity.tvDetailsDec);

                activity.tvDetailsActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // The one-argument setTypeface with null sets the default typeface, which removes
                // the bold applied when this tab was selected.
                activity.tvDetailsActivity.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsActivity);

                activity.tvDetailsInformation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsInformation.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsInformation);

                activity.tvDetailsTransaction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsTransaction.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsTransaction);

                // GONE rather than INVISIBLE, so hidden markers take no layout space.
                activity.tabSubscriptDetails.setVisibility(View.VISIBLE);
                activity.tabSubscriptActivity.setVisibility(View.GONE);
                activity.tabSubscriptStrategy.setVisibility(View.GONE);
                activity.tabSubscriptTransaction.setVisibility(View.GONE);
                break;
            // Page 1 highlights the activity label and shows the activity marker.
            case 1:
                activity.tvDetailsDec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsDec.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsDec);

                activity.tvDetailsActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                activity.tvDetailsActivity.setTypeface(null, Typeface.BOLD);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_383838, activity.tvDetailsActivity);

                activity.tvDetailsInformation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsInformation.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsInformation);

                activity.tvDetailsTransaction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsTransaction.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsTransaction);

                activity.tabSubscriptDetails.setVisibility(View.GONE);
                activity.tabSubscriptActivity.setVisibility(View.VISIBLE);
                activity.tabSubscriptStrategy.setVisibility(View.GONE);
                activity.tabSubscriptTransaction.setVisibility(View.GONE);
                break;
            // Page 2 pairs the information label with the strategy marker; changing either name
            // means keeping this pairing.
            case 2:
                activity.tvDetailsDec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsDec.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsDec);

                activity.tvDetailsActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsActivity.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsActivity);

                activity.tvDetailsInformation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                activity.tvDetailsInformation.setTypeface(null, Typeface.BOLD);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_383838, activity.tvDetailsInformation);

                activity.tvDetailsTransaction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsTransaction.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsTransaction);

                activity.tabSubscriptDetails.setVisibility(View.GONE);
                activity.tabSubscriptActivity.setVisibility(View.GONE);
                activity.tabSubscriptStrategy.setVisibility(View.VISIBLE);
                activity.tabSubscriptTransaction.setVisibility(View.GONE);
                break;
            // Page 3 highlights the transaction label and shows the transaction marker.
            case 3:
                activity.tvDetailsDec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsDec.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsDec);

                activity.tvDetailsActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsActivity.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsActivity);

                activity.tvDetailsInformation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                activity.tvDetailsInformation.setTypeface(null);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_8a8a8a, activity.tvDetailsInformation);

                activity.tvDetailsTransaction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                activity.tvDetailsTransaction.setTypeface(null, Typeface.BOLD);
                CommentViewUtils.applyActivityTextColor(activity, R.color.color_383838, activity.tvDetailsTransaction);

                activity.tabSubscriptDetails.setVisibility(View.GONE);
                activity.tabSubscriptActivity.setVisibility(View.GONE);
                activity.tabSubscriptStrategy.setVisibility(View.GONE);
                activity.tabSubscriptTransaction.setVisibility(View.VISIBLE);
                break;
            // Positions beyond 3 leave the header unchanged, so adding a page needs a new case
            // here.
            default:
        }
    }}
