/*
 * Sets HeaderView's ivGridView from a source view by its id, and clears it again on unbind. The
 * first unbind nulls target, so a second unbind throws.
 */
package com.app.wz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wz.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  @UiThread
  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    // Fails if the id is missing from source or the view is not an ExpandableGridView.
    target.ivGridView = Utils.findRequiredViewAsType(source, R.id.ivGridView, "field 'ivGridView'", ExpandableGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGridView = null;
  }
}
