package helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A four-column grid that leaves vertical scrolling to the page around it (the VIP table of a
 * game's activities tab).
 */
public final class NoScrollGridLayoutManager extends GridLayoutManager {

    public NoScrollGridLayoutManager(Context context) {
        super(context, 4);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
