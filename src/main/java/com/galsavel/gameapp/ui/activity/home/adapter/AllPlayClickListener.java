/*
 * Click handler for one game list page entry that opens AllPlayActivity. It passes the page's
 * total as the "id" extra and its moreUrl as the "title" extra.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;

import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;

import model.HomeData;

public final class AllPlayClickListener extends ThrottledClickListener {
    public final SelectSpecialAdapter adapter;
    public final HomeData.GameListPage item;

    public AllPlayClickListener(SelectSpecialAdapter adapter, HomeData.GameListPage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onValidClick(View v) {
        Intent intent = new Intent(adapter.mContext, AllPlayActivity.class);
        // Appending "" turns each field into a String for the extra, so a null field is sent as
        // the text "null".
        intent.putExtra("id", item.total + "");
        intent.putExtra("title", item.moreUrl + "");
        adapter.mContext.startActivity(intent);
    }

    /**
     * Repeated clicks that the throttling base class routes here are ignored.
     */
    @Override
    public final void onRapidClick() {}
}
