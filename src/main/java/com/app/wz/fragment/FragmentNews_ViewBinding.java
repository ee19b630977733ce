/*
 * Assigns FragmentNews's tab row and pager fields from its inflated view, and clears them again on
 * unbind.
 */
package com.app.wz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wz.R;
import com.peltetor.collectionlibrary.customview.tablayout.CommonTabLayout;

/**
 * Binds FragmentNews's tab row and pager, as the binding of the other fragments does.
 */
public class FragmentNews_ViewBinding implements Unbinder {
  private FragmentNews target;

  @UiThread
  public FragmentNews_ViewBinding(FragmentNews target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view is of another class,
    // and names the field in its message.
    target.customTabView = Utils.findRequiredViewAsType(source, R.id.customTabView, "field 'customTabView'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.customTabView = null;
    target.viewPager = null;
  }
}
