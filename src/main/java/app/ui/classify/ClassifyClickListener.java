/*
 * Click listener for a game category that stores the adapter and category type id. Valid clicks
 * open ClassifyActionActivity with that id. Rapid repeat clicks show a warning toast instead.
 */
package app.ui.classify;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.ClassifyActionActivity;
import com.galsavel.gameapp.ui.fragment.findgame.adapter.ClassifyAdapter;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

public final class ClassifyClickListener extends ThrottledClickListener {
    public final ClassifyAdapter adapter;
    public final int typeId;
    public ClassifyClickListener(ClassifyAdapter classifyAdapter, int i) {
        this.adapter = classifyAdapter;
        this.typeId = i;
    }
    @Override public void onValidClick(View view) {
        Intent intent = new Intent(this.adapter.getContext(), ClassifyActionActivity.class);
        // The id is passed as a String extra, so the receiving screen must read it as a string.
        intent.putExtra("game_type_id", "" + this.typeId);
        this.adapter.getContext().startActivity(intent);
    }
    @Override public void onRapidClick() {
        // Toast text asks the user not to click repeatedly.
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
