/*
 * Shows a selectable list of GameInfo rows, each with a name, a rounded icon and a checkbox. The
 * checked state is kept outside the views in checkedStates, indexed by adapter position. convert
 * restores that state on every bind, so recycled rows show the right value.
 * GameSelectClickListener receives the adapter, the state at bind time and the position, to act on
 * a tap.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.os.Handler;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;
import app.transaction.listener.GameSelectClickListener;

import java.util.ArrayList;
import java.util.List;

import model.GameInfo;

/**
 * 选择游戏
 */
public class TransactionChooseGamesAdapter extends BaseQuickAdapter {

    /**
     * Must hold one non-null entry per data item before binding: a shorter list throws
     * IndexOutOfBoundsException, and a null entry throws on unboxing in setChecked.
     */
    public ArrayList<Boolean> checkedStates = new ArrayList<>();
    public ArrayList<GameInfo> games;

    public Handler handler;

    public TransactionChooseGamesAdapter(@Nullable List<GameInfo> data, Handler handler) {
        super(R.layout.item_choose_games_layout, data);
        this.handler = handler;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {

        GameInfo gameInfo = (GameInfo) item;

        int position = getItemPosition(item);

        helper.setText(R.id.game_name, gameInfo.getGame_name());

        ImageView gameIcon = helper.getView(R.id.iv_game_icon);

        // Prefixing an empty string turns a null icon into the text "null" rather than passing
        // null.
        ImageLoader.loadRounded("" + gameInfo.getIcon(), gameIcon, 20);

        CheckBox checkBox = helper.getView(R.id.checkbox_item);

        final Boolean checked = checkedStates.get(position);

        checkBox.setChecked(checked);

        // The state is captured at bind time, so the listener sees the value shown when the row
        // was last bound.
        checkBox.setOnClickListener(new GameSelectClickListener(this, checked, position));
    }
}
