/*
 * Grid layout manager that lays items out in two columns, built from a context alone.
 */
package app.fragment.listener;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class TwoColumnLayoutManager extends GridLayoutManager {

    public TwoColumnLayoutManager(Context context) {
        super(context, 2);
    }
}
