/*
 * Connects the seven widgets of the game-choosing screen to TransactionChooseGamesActivity's
 * fields and later releases them. The constructor finds each view by id under source, casts it to
 * the field's type and assigns it. unbind nulls the held target and each field. The constructor
 * runs first, and unbind may be called only once.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionChooseGamesActivity_ViewBinding implements Unbinder {
  public TransactionChooseGamesActivity target;

  /**
   * source must contain every id below, which means the activity's content view must already be
   * set.
   */
  @UiThread
  public TransactionChooseGamesActivity_ViewBinding(TransactionChooseGamesActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // expected class. Both messages quote the field description.
    target.recChoosegame = Utils.castView(Utils.findRequiredView(source, R.id.rec_choosegame, "field 'recChoosegame'"), R.id.rec_choosegame, "field 'recChoosegame'", RecyclerView.class);
    target.btnPlay = Utils.castView(Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay'"), R.id.btn_play, "field 'btnPlay'", Button.class);
    target.search_text = Utils.castView(Utils.findRequiredView(source, R.id.search_text, "field 'search_text'"), R.id.search_text, "field 'search_text'", EditText.class);
    target.btn_search = Utils.castView(Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search'"), R.id.btn_search, "field 'btn_search'", TextView.class);
    target.tv_back = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back'"), R.id.tv_back, "field 'tv_back'", RelativeLayout.class);
    target.layout_errorGame = Utils.castView(Utils.findRequiredView(source, R.id.layout_errorGame, "field 'layout_errorGame'"), R.id.layout_errorGame, "field 'layout_errorGame'", RelativeLayout.class);
    target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TransactionChooseGamesActivity target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its listeners must not use them after
    // unbinding.
    target.recChoosegame = null;
    target.btnPlay = null;
    target.search_text = null;
    target.btn_search = null;
    target.tv_back = null;
    target.layout_errorGame = null;
    target.layoutError = null;
  }
}
