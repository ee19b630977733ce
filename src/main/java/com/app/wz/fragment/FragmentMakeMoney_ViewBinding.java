/*
 * Wires FragmentMakeMoney to its inflated layout. The constructor looks up four required views by
 * id and stores them in the fragment's fields. It then gives the about, tuiguang and shiwan views
 * debounced click listeners that all forward to onMenuClick. unbind undoes this by clearing the
 * fields and listeners; it works once, and a second call throws.
 */
package com.app.wz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wz.R;
import com.ddz.floatingactionbutton.FloatingActionMenu;
import com.peltetor.collectionlibrary.base.StateView;
import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class FragmentMakeMoney_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a repeated unbind is detected.
   */
  private FragmentMakeMoney target;

  /**
   * Each clickable view is kept so unbind can remove the listener from that same view.
   */
  private View view2131230726;

  private View view2131230961;

  private View view2131230912;

  @UiThread
  public FragmentMakeMoney_ViewBinding(final FragmentMakeMoney target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type; the string names the
    // field in that error.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", PullToRefreshRecyclerView.class);
    target.swl_Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swl_Refresh'", SwipeRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab4, "field 'floatingActionButton'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.about, "method 'onMenuClick'");
    view2131230726 = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so a fast double tap
    // calls onMenuClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguang, "method 'onMenuClick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiwan, "method 'onMenuClick'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMakeMoney target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above stops any later call.
    this.target = null;

    target.rvContent = null;
    target.swl_Refresh = null;
    target.stateView = null;
    target.floatingActionButton = null;

    // Removing the listeners drops their captured references to the fragment.
    view2131230726.setOnClickListener(null);
    view2131230726 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
  }
}
