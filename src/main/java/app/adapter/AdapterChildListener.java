package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * A click on one of a row's child views (those the adapter registered with
 * addChildClickViewIds) handled like a click on the row: onItemClick gets the row's position.
 */
public interface AdapterChildListener extends OnItemChildClickListener {

    void onItemClick(@NonNull BaseQuickAdapter adapter, int position);

    @Override
    default void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClick(adapter, position);
    }
}
