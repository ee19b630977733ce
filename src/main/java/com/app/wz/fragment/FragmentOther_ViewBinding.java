/*
 * Wires FragmentOther to its inflated layout. The constructor finds the list, the swipe layout and
 * the state view by id and stores them in the fragment's fields. unbind clears those fields and
 * may run only once per binding.
 */
package com.app.wz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wz.R;
import com.peltetor.collectionlibrary.base.StateView;
import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class FragmentOther_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes a second unbind throw.
   */
  private FragmentOther target;

  @UiThread
  public FragmentOther_ViewBinding(FragmentOther target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rvOther, "field 'rvOther'", PullToRefreshRecyclerView.class);
    target.swl_Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swl_Refresh'", SwipeRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOther target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above stops any repeat call.
    this.target = null;

    target.rvOther = null;
    target.swl_Refresh = null;
    target.stateView = null;
  }
}
