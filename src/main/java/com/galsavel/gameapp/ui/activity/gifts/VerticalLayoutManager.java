/*
 * A LinearLayoutManager in its default vertical orientation that always reports vertical scrolling
 * as possible; GiftListActivity uses it for its gift list.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class VerticalLayoutManager extends LinearLayoutManager {
    public VerticalLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }
}
