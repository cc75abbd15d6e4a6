/*
 * Binds EnlargeActivity's image view field to the view with id iv_image and clears it on unbind.
 * The one-argument constructor searches the activity window's decor view. A second unbind throws
 * because the target reference is already cleared.
 */
package com.galsavel.gameapp.ui.activity.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

/**
 *  图片放大activity的视图绑定
 */
public class EnlargeActivity_ViewBinding implements Unbinder {
  private EnlargeActivity target;

  public EnlargeActivity_ViewBinding(EnlargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnlargeActivity_ViewBinding(EnlargeActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnlargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
