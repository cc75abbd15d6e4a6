/*
 * Tap handler for H5Fragment: a tap reaching onValidClick opens TodayOpenClothesH5Activity from
 * the fragment, and one routed to onRapidClick only shows a toast asking not to click repeatedly.
 * ThrottledClickListener decides which path a tap takes.
 */
package views;

import android.content.Intent;
import android.view.View;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.home.TodayOpenClothesH5Activity;
import com.galsavel.gameapp.ui.fragment.recommend.H5Fragment;

public final class H5OpenClothesClickListener extends ThrottledClickListener {
    public final H5Fragment fragment;

    public H5OpenClothesClickListener(H5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), TodayOpenClothesH5Activity.class));
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击~");
    }
}
