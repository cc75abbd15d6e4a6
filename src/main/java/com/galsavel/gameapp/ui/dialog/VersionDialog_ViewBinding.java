/*
 * Looks up the eleven views VersionDialog declares under the root view and stores each in the
 * matching field. cancel, note_updata and ok each get their own DebouncedClickListener that
 * forwards to target.onClick. Those three views are also kept in cancelView, noteUpdataView and
 * okView, so unbind can detach their listeners after the dialog's fields are nulled. unbind is
 * allowed once; a second call throws.
 */
package com.galsavel.gameapp.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import app.binding.util.DebouncedClickListener;
import butterknife.internal.Utils;

public class VersionDialog_ViewBinding implements Unbinder {
  public VersionDialog target;

  /**
   * Kept apart from target.cancel because unbind nulls the dialog's field before it removes the
   * listener from this view.
   */
  public View cancelView;

  public View noteUpdataView;

  public View okView;

  @UiThread
  public VersionDialog_ViewBinding(VersionDialog target, View view) {
    this.target = target;

    View cancelButton;
    View noteUpdataButton;
    View okButton;
    // One lookup serves both the field and the click listener, and its description names both
    // uses, so a missing id reports both in the exception.
    cancelButton = Utils.findRequiredView(view, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.findRequiredViewAsType(cancelButton, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = cancelButton;
    cancelButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onClicked(View v) {
        // Calls the constructor parameter rather than this.target, so the forwarding does not
        // depend on the field that unbind clears.
        target.onClick(v);
      }
    });
    noteUpdataButton = Utils.findRequiredView(view, R.id.note_updata, "field 'noteUpdata' and method 'onClick'");
    target.noteUpdata = Utils.findRequiredViewAsType(noteUpdataButton, R.id.note_updata, "field 'noteUpdata'", TextView.class);
    noteUpdataView = noteUpdataButton;
    noteUpdataButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onClicked(View v) {
        target.onClick(v);
      }
    });
    // Views without a click method get a single combined lookup and type check.
    target.dialogBackfround = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.dialog_backfround, "field 'dialogBackfround'"), R.id.dialog_backfround, "field 'dialogBackfround'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvFilesize = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_filesize, "field 'tvFilesize'"), R.id.tv_filesize, "field 'tvFilesize'", TextView.class);
    target.downLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.down_layout, "field 'downLayout'"), R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    okButton = Utils.findRequiredView(view, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.findRequiredViewAsType(okButton, R.id.ok, "field 'ok'", TextView.class);
    okView = okButton;
    // ok gets the same forwarding as the other two; VersionDialog.onClick then disables it on the
    // first accepted click.
    okButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onClicked(View v) {
        target.onClick(v);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.size = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.size, "field 'size'"), R.id.size, "field 'size'", TextView.class);
    target.spend = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.spend, "field 'spend'"), R.id.spend, "field 'spend'", TextView.class);
    target.update_content = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.update_content, "field 'update_content'"), R.id.update_content, "field 'update_content'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    VersionDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.cancel = null;
    target.noteUpdata = null;
    target.dialogBackfround = null;
    target.tvVersion = null;
    target.tvFilesize = null;
    target.downLayout = null;
    target.ok = null;
    target.progressbar = null;
    target.size = null;
    target.spend = null;
    target.update_content = null;

    // Removing the listeners drops the anonymous objects that hold the dialog as target, and
    // nulling the view fields afterwards leaves no reference to either.
    cancelView.setOnClickListener(null);
    cancelView = null;
    noteUpdataView.setOnClickListener(null);
    noteUpdataView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
