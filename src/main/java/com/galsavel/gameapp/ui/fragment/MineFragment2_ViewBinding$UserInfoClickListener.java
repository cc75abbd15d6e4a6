/*
 * Forwards a click on the user-info area to the fragment's onClick, while the library's debouncing
 * drops rapid repeat taps before they reach it.
 */
package com.galsavel.gameapp.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MineFragment2_ViewBinding$UserInfoClickListener extends DebouncingOnClickListener {
    public final MineFragment2 fragment;

    public MineFragment2_ViewBinding$UserInfoClickListener(MineFragment2 fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onClick(view);
    }
  }
