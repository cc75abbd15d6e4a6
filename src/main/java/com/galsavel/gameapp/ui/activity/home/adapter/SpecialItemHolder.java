/*
 * Groups a SpecialAdapter, one DownInfo item and that item's ViewHolder in final fields set once
 * at construction. It has no behaviour of its own.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import model.DownInfo;

public final class SpecialItemHolder {
    public final SpecialAdapter adapter;
    public final DownInfo item;
    public final SpecialAdapter.ViewHolder viewHolder;

    public SpecialItemHolder(SpecialAdapter adapter, DownInfo item, SpecialAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }
}
