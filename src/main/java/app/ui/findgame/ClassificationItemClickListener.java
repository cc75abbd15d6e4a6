/*
 * Opens the game detail screen for the tapped entry of the fragment's content list.
 */
package app.ui.findgame;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.fragment.findgame.newService.ClassificationFragment;

import app.adapter.AdapterItemListener;
import model.GameItem;

public final class ClassificationItemClickListener implements AdapterItemListener {
    public final ClassificationFragment fragment;

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, int position) {
        Intent intent = new Intent(fragment.getContext(), GameInfoActivity.class);
        // The position indexes contentAdapter's data, not the label list, and the id is sent as a
        // string, so gameId 42 becomes the extra "42".
        intent.putExtra("game_id", ((GameItem) fragment.contentAdapter.getData().get(position)).gameId + "");
        fragment.getActivity().startActivity(intent);
    }

    public ClassificationItemClickListener(ClassificationFragment fragment) {

        this.fragment = fragment;
    }
}
