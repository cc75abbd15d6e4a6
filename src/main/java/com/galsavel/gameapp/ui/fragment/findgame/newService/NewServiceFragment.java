/*
 * Hosts two child pages, TodServiceFragment and UnOpenServiceFragment, in a ViewPager under two
 * header TextViews. Tapping a header passes its index to a TabSwitchClickListener, and page
 * changes go to a NewServicePageChangeListener; both listeners hold this fragment. The variant
 * field is fixed at construction and only decides whether the container gets the color_f9f9f9
 * background.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.findgame.TabSwitchClickListener;
import app.ui.findgame.NewServicePageChangeListener;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.findgame.adapter.FindGameFragmentPagerAdapter;

import java.util.ArrayList;

public class NewServiceFragment extends Fragment {
    public Unbinder unbinder;
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.toDService)
    public TextView todService;
    @BindView(R.id.unOpenService)
    public TextView unOpenService;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    /**
     * Set to 0 by the no-argument constructor and to 1 by the other, then read once in
     * onCreateView.
     */
    public int variant;
    public NewServiceFragment() {
        this.variant = 0;
    }

    public NewServiceFragment(int variant) {
        // Selects variant 1 whatever value is passed.
        this.variant = 1;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_service, null);
        unbinder = ButterKnife.bind(this, view);

        // A limit of 2 keeps both child pages created while the user switches between them.
        mViewPager.setOffscreenPageLimit(2);

        // The fragment list and title list run in parallel, and the indices 0 and 1 given to the
        // tab listeners below follow this order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        TodServiceFragment todServiceFragment = new TodServiceFragment();
        UnOpenServiceFragment unOpenServiceFragment = new UnOpenServiceFragment();
        fragments.add(todServiceFragment);
        fragments.add(unOpenServiceFragment);
        ArrayList<String> title = new ArrayList<>();
        title.add("今日开服");
        title.add("即将开服");
        if (variant == 1){
            constraintLayout.setBackgroundResource(R.color.color_f9f9f9);
        }
        // getChildFragmentManager makes the pages children of this fragment, so they follow its
        // lifecycle.
        mViewPager.setAdapter(new FindGameFragmentPagerAdapter(getChildFragmentManager(), title, fragments));
        mViewPager.addOnPageChangeListener(new NewServicePageChangeListener(this));

        todService.setOnClickListener(new TabSwitchClickListener(this, 0));
        unOpenService.setOnClickListener(new TabSwitchClickListener(this, 1));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the unbinder to null after unbind keeps a repeated call from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
