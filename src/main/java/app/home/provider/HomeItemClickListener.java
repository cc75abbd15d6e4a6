/*
 * Handles taps on a special-section picture by opening either a game detail screen or a special
 * detail screen, based on the BannerItem's type. The OnDoubleClickListener base hands the tap to
 * onNoDoubleClick, and the owning HomeSpecialProvider is used only to supply the Context for the
 * launch.
 */
package app.home.provider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialInfoActivity;

import models.HomeConfig.BannerItem;

public final class HomeItemClickListener extends OnDoubleClickListener {
    public final BannerItem item;
    public final HomeSpecialProvider provider;

    public HomeItemClickListener(HomeSpecialProvider homeSpecialProvider, BannerItem bannerItem) {
        this.provider = homeSpecialProvider;
        this.item = bannerItem;
    }

    @Override // com.stx.xhb.xbanner.OnDoubleClickListener
    public final void onNoDoubleClick(View view) {
        // Type 1 launches GameInfoActivity with the game id under "game_id". Every other type
        // falls through to SpecialInfoActivity, which gets the id and title as strings inside a
        // Bundle stored under the extra key "bundle".
        if (this.item.getType() == 1) {
            this.provider.getContext().startActivity(new Intent(this.provider.getContext(), GameInfoActivity.class).putExtra("game_id", this.item.getGameId()));
            return;
        }
        Intent intent = new Intent(this.provider.getContext(), SpecialInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dataId", String.valueOf(this.item.getId()));
        bundle.putString("dataName", String.valueOf(this.item.getTitle()));
        intent.putExtra("bundle", bundle);
        this.provider.getContext().startActivity(intent);
    }
}
