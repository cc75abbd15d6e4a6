/*
 * Tap handler for BTFragment: a tap reaching onValidClick opens TodayOpenClothesBtActivity from
 * the fragment, and one routed to onRapidClick only shows a toast asking not to click repeatedly.
 * ThrottledClickListener decides which path a tap takes.
 */
package views;

import android.content.Intent;
import android.view.View;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.home.TodayOpenClothesBtActivity;
import com.galsavel.gameapp.ui.fragment.recommend.BTFragment;

public final class BTOpenClothesClickListener extends ThrottledClickListener {
    public final BTFragment fragment;

    public BTOpenClothesClickListener(BTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), TodayOpenClothesBtActivity.class));
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击~");
    }
}
