/*
 * Shows the stored user's money card (avatar, nickname, balance, validity) and a five-column grid
 * of sign records. Five controls page through the records: first, previous, today, next and last.
 * MoneyCardReceiveViewModel holds the current, home, today and end page numbers and publishes the
 * page, page range, card info and sign list through LiveData, which MoneyCardReceiveObserver
 * instances route back here. Clicks reach onClick through per-view listener objects set by the
 * binding, and each page control requests a page and marks its own label selected. Card info and
 * the current page reload on refresh and whenever the activity restarts.
 */
package com.galsavel.gameapp.ui.card;

import app.callbacks.Stoppable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.card.MoneyCardReceiveObserver;
import app.image.ImageLoader;
import app.util2.AuthUtils;
import model.UserInfo;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardReceiveAdapter;
import com.galsavel.gameapp.ui.views.CustomCircleImageView;

public class MoneyCardReceiveActivity extends BaseActivity implements Stoppable, MoneyCardReceiveAdapter.ReceiveListener {

    public static final int DEFAULT_TAB_INDEX = 0;

    @BindView ( R.id.money_card_refresh )
    public RefreshViewLayout refresh;
    @BindView ( R.id.money_card_avatar )
    public CustomCircleImageView avatar;
    @BindView ( R.id.money_card_nickname )
    public TextView nickname;
    @BindView ( R.id.money_card_balance )
    public TextView balance;
    @BindView ( R.id.money_card_validity )
    public TextView cardValidity;

    @BindView ( R.id.money_card_start_text )
    public TextView startButton;
    @BindView ( R.id.money_card_up_text )
    public TextView upButton;
    @BindView ( R.id.money_card_today_text )
    public TextView todayButton;
    @BindView ( R.id.money_card_next_text )
    public TextView nextButton;
    @BindView ( R.id.money_card_end_text )
    public TextView endButton;

    public final MoneyCardReceiveAdapter adapter =
            new MoneyCardReceiveAdapter ();

    public Unbinder unbinder;
    public MoneyCardReceiveViewModel viewModel;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets any Context, not only an Activity, start this screen;
     * MoneyCardActivity calls it after a successful payment.
     */
    public static void launch( @NonNull Context context ) {
        Intent intent = new Intent ( context, MoneyCardReceiveActivity.class );
        context.startActivity ( intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_money_card_receive );
        unbinder = ButterKnife.bind ( this );
        setToolbar ( findViewById ( R.id.money_card_toolbar ) );
        refresh.refreshListener = this;
        // With no stored user, the header falls back to the logo drawable and an empty nickname.
        final UserInfo user = AuthUtils.getUser ();
        if ( user == null ) {
            avatar.setImageResource ( R.drawable.icon_logo_iteration1 );
            nickname.setText ( "" );
        } else {
            nickname.setText ( user
                    .nickname
            );
            ImageLoader.loadWithLogo (
                    user.portrait,
                    avatar
            );
        }
        final RecyclerView list = findViewById ( R.id.money_card_list );
        // Five spans must stay equal to MoneyCardReceiveDivider's columnCount, which also assumes
        // five columns when it decides which lines to skip.
        list.setLayoutManager (
                new GridLayoutManager ( this, 5 )
        );
        list.addItemDecoration (
                new MoneyCardReceiveDivider ( this )
        );
        final DefaultItemAnimator animator = new DefaultItemAnimator ();
        list.setItemAnimator ( animator );
        list.setItemViewCacheSize ( 20 );
        list.setHasFixedSize ( true );
        list.setAdapter ( adapter );
        adapter.listener = this;
        // The today label starts selected, matching index 2 in selectTab, before any page has
        // loaded.
        todayButton.setSelected ( true );
        viewModel = new ViewModelProvider ( this )
                .get ( MoneyCardReceiveViewModel.class );
        // All four observers are attached before loadCardInfo runs below, each with its own index
        // for the shared observer class.
        viewModel.pageLiveData.observe (
                this,
                new MoneyCardReceiveObserver ( this, 0 )
        );
        viewModel.pageRangeLiveData.observe (
                this,
                new MoneyCardReceiveObserver ( this, 1 )
        );
        viewModel.cardInfoLiveData.observe (
                this,
                new MoneyCardReceiveObserver ( this, 2 )
        );
        viewModel.signListLiveData.observe (
                this,
                new MoneyCardReceiveObserver ( this, 3 )
        );
        viewModel.loadCardInfo ( this );
    }

    @Override
    public final void onDestroy() {
        unbinder.unbind ();
        super.onDestroy ();
    }

    @Override
    public final void stop() {
        // Reloads the page currently shown, not the first page or today's page, so a refresh keeps
        // the user's position.
        viewModel.loadSignRecords ( viewModel.page );
        viewModel.loadCardInfo ( this );
    }

    @Override
    public final void onRestart() {
        // Runs when returning from another screen, such as the recharge activity, so the balance
        // and the current page of records are fetched again.
        super.onRestart ();
        viewModel.loadSignRecords ( viewModel.page );
        viewModel.loadCardInfo ( this );
    }

    @OnClick ( {
            R.id.money_card_recharge,
            R.id.money_card_start,
            R.id.money_card_up,
            R.id.money_card_today,
            R.id.money_card_next,
            R.id.money_card_end
    } )
    public void onClick( @NonNull View view ) {
        // All six click targets wired by the binding arrive here and are told apart by id.
        switch ( view.getId () ) {
            case R.id.money_card_recharge: {
                final Intent intent = new Intent (
                        this,
                        MoneyCardRechargeActivity.class
                );
                startActivity ( intent );
                break;
            }
            case R.id.money_card_start: {
                viewModel.loadSignRecords ( viewModel.homePage );
                selectTab ( 0 );
                break;
            }
            case R.id.money_card_up: {
                final int page = viewModel.page;
                // No lower bound is applied here: on page 1 this passes 0.
                viewModel.loadSignRecords ( page - 1 );
                selectTab ( 1 );
                break;
            }
            case R.id.money_card_today: {
                final int page = viewModel.todayPage;
                viewModel.loadSignRecords ( page );
                selectTab ( 2 );
                break;
            }
            case R.id.money_card_next: {
                final int page = viewModel.page;
                final int size = viewModel.endPage;
                // The request is clamped to endPage: from page 4 of 4 it stays at 4, and from page
                // 2 it becomes 3.
                if ( ( page + 1 ) <= size ) {
                    viewModel.loadSignRecords ( page + 1 );
                } else {
                    viewModel.loadSignRecords ( size );
                }
                selectTab ( 3 );
                break;
            }
            case R.id.money_card_end: {
                final int size = viewModel.endPage;
                viewModel.loadSignRecords ( size );
                selectTab ( 4 );
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Highlights one of the five page labels by index 0 to 4; any other value leaves the selection
     * unchanged. The label changes at click time, before the requested page arrives.
     */
    public final void selectTab( int type ) {
        switch ( type ) {
            case 0: {
                startButton.setSelected ( true );
                upButton.setSelected ( false );
                todayButton.setSelected ( false );
                nextButton.setSelected ( false );
                endButton.setSelected ( false );
                break;
            }
            case 1: {
                startButton.setSelected ( false );
                upButton.setSelected ( true );
                todayButton.setSelected ( false );
                nextButton.setSelected ( false );
                endButton.setSelected ( false );
                break;
            }
            case 2: {
                startButton.setSelected ( false );
                upButton.setSelected ( false );
                todayButton.setSelected ( true );
                nextButton.setSelected ( false );
                endButton.setSelected ( false );
                break;
            }
            case 3: {
                startButton.setSelected ( false );
                upButton.setSelected ( false );
                todayButton.setSelected ( false );
                nextButton.setSelected ( true );
                endButton.setSelected ( false );
                break;
            }
            case 4: {
                startButton.setSelected ( false );
                upButton.setSelected ( false );
                todayButton.setSelected ( false );
                nextButton.setSelected ( false );
                endButton.setSelected ( true );
                break;
            }
        }
    }

}
