/*
 * Shows a single row that holds three nested lists (today, last day and overdue), each fed from
 * one of this adapter's public lists. The caller fills todayItems, lastDayItems and overdueItems,
 * and binding reads them: it builds a fresh child adapter per section, hides a section title when
 * its list is empty, and shows the expand icons for lists longer than three. Each pair of expand
 * icons shares one listener that holds this adapter, the holder and that section's child adapter.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.ArrayList;

public class GameDetailsOpenTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context ;
    public final LayoutInflater inflater ;

    /**
     * The three lists are read only when the row binds, so a change made later shows only after
     * this row is rebound.
     */
    public ArrayList overdueItems = new ArrayList<>();
    public ArrayList todayItems = new ArrayList<>();
    public ArrayList lastDayItems = new ArrayList<>();


    /**
     * The inflater is built once from the constructor's context and reused for every row this
     * adapter creates.
     */
    public GameDetailsOpenTableAdapter(Context context){
        this.context = context ;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gamedetails_opentable_rec, parent, false);

        return new OpenTableHolder(view) ;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OpenTableHolder openTableHolder = ((OpenTableHolder) holder) ;
        // Each nested RecyclerView gets its own new layout manager, because one LayoutManager
        // instance cannot be attached to two RecyclerViews at once.
        openTableHolder.todayRecycler.setLayoutManager(new NonScrollLayoutManager(context));
        openTableHolder.lastDayRecycler.setLayoutManager(new NonScrollLayoutManagerTwo(context));
        openTableHolder.overdueRecycler.setLayoutManager(new NonScrollLayoutManagerThree(context));
        // Each child adapter wraps the live section list, and the same child adapter is handed to
        // that section's expand listener further down.
        Item_todayAdapter todayAdapter = new Item_todayAdapter(context, todayItems);
        openTableHolder.todayRecycler.setAdapter(todayAdapter);

        Item_lastdayAdapter lastdayAdapter = new Item_lastdayAdapter(context, lastDayItems);
        openTableHolder.lastDayRecycler.setAdapter(lastdayAdapter);

        Item_olddayAdapter olddayAdapter = new Item_olddayAdapter(context, overdueItems);
        openTableHolder.overdueRecycler.setAdapter(olddayAdapter);

        // Each title is set on both branches, so an empty list always hides its title, even if the
        // layout shows it by default.
        if (todayItems.size()>0){
            openTableHolder.todayTitle.setVisibility(View.VISIBLE);
        }else {
            openTableHolder.todayTitle.setVisibility(View.GONE);
        }
        if (lastDayItems.size()>0){
            openTableHolder.lastDayTitle.setVisibility(View.VISIBLE);
        }else {
            openTableHolder.lastDayTitle.setVisibility(View.GONE);
        }
        if (overdueItems.size()>0){
            openTableHolder.overdueTitle.setVisibility(View.VISIBLE);
        }else {
            openTableHolder.overdueTitle.setVisibility(View.GONE);
        }

        // With more than three items (for example, 4) the up icon shows and the down icon hides.
        // At three or fewer, neither icon's visibility is touched, so both keep their layout
        // values.
        if (todayItems.size()>3){
            openTableHolder.iconOpenMore.setVisibility(View.VISIBLE);
            openTableHolder.iconOpenMoreDown.setVisibility(View.GONE);
        }
        // The listener is attached whatever the list size, and both icons share it so either one
        // can toggle the section.
        OpenMoreTodayListener openMoreToday = new OpenMoreTodayListener(this,openTableHolder,todayAdapter);
        openTableHolder.iconOpenMore.setOnClickListener(openMoreToday);
        openTableHolder.iconOpenMoreDown.setOnClickListener(openMoreToday);

        if (lastDayItems.size()>3){
            openTableHolder.iconLastOpenMore.setVisibility(View.VISIBLE);
            openTableHolder.iconLastOpenMoreDown.setVisibility(View.GONE);
        }
        OpenMoreLastdayListener openMoreLastday = new OpenMoreLastdayListener(this,openTableHolder,lastdayAdapter);
        openTableHolder.iconLastOpenMore.setOnClickListener(openMoreLastday);
        openTableHolder.iconLastOpenMoreDown.setOnClickListener(openMoreLastday);

        if (overdueItems.size()>3){
            openTableHolder.iconOverdueOpenMore.setVisibility(View.VISIBLE);
            openTableHolder.iconOverdueOpenMoreDown.setVisibility(View.GONE);
        }
        OpenMoreOldListener openMoreOld = new OpenMoreOldListener(this,openTableHolder,olddayAdapter);
        openTableHolder.iconOverdueOpenMore.setOnClickListener(openMoreOld);
        openTableHolder.iconOverdueOpenMoreDown.setOnClickListener(openMoreOld);
    }

    @Override
    public final int getItemCount() {
        // Always exactly one row; all three sections live inside it.
        return 1;
    }


    /**
     * Inner, not static, so each holder keeps a reference to its adapter. The constructor looks up
     * every section view once, when the row is inflated.
     */
    public class OpenTableHolder extends RecyclerView.ViewHolder {
        public RecyclerView todayRecycler ;
        public RecyclerView lastDayRecycler ;
        public RecyclerView overdueRecycler ;

        public TextView todayTitle ;
        public TextView lastDayTitle ;
        public TextView overdueTitle ;

        public ImageView iconOpenMore ;
        public ImageView iconOpenMoreDown ;
        public ImageView iconLastOpenMore ;
        public ImageView iconLastOpenMoreDown ;
        public ImageView iconOverdueOpenMore ;
        public ImageView iconOverdueOpenMoreDown ;


        public OpenTableHolder(@NonNull View itemView) {
            super(itemView);
            todayRecycler = itemView.findViewById(R.id.today_rec);
            lastDayRecycler = itemView.findViewById(R.id.lastdatay_rec);
            overdueRecycler = itemView.findViewById(R.id.overdue_rec);

            todayTitle = itemView.findViewById(R.id.gamedetails_opentable_title);
            lastDayTitle = itemView.findViewById(R.id.gamedetails_lastaday_opentable_title);
            overdueTitle = itemView.findViewById(R.id.gamedetails_overduetable_title);

            iconOpenMore = itemView.findViewById(R.id.icon_open_more);
            iconOpenMoreDown = itemView.findViewById(R.id.icon_open_more_down);
            iconLastOpenMore = itemView.findViewById(R.id.icon_lastopen_more);
            iconLastOpenMoreDown = itemView.findViewById(R.id.icon_lastopen_more_down);

            iconOverdueOpenMore = itemView.findViewById(R.id.icon_overdueopen_more);
            iconOverdueOpenMoreDown = itemView.findViewById(R.id.icon_overdueopen_more_down);
        }
    }
}
