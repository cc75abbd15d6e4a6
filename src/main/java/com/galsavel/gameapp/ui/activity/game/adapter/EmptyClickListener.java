/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.view.View;

/**
 * 空点击监听
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
