/*
 * Binds a StoreInfoView's name text, arrow and nested OpenHourView to its fields, and routes
 * clicks on the StoreInfoLayout view to the target's StoreInfoLayout method. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.seltenia.v2.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class StoreInfoView_ViewBinding implements Unbinder {
  public StoreInfoView target;

  public View view;

  @UiThread
  public StoreInfoView_ViewBinding(StoreInfoView target) {
    this(target, target);
  }

  @UiThread
  public StoreInfoView_ViewBinding(final StoreInfoView target, View source) {
    this.target = target;

    View view;
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.StoreName, "field 'mStoreName'", TextView.class);
    target.mArrow = Utils.findRequiredView(source, R.id.Arrow, "field 'mArrow'");
    target.mOpenHourView = Utils.findRequiredViewAsType(source, R.id.OpenHourView, "field 'mOpenHourView'", OpenHourView.class);
    // This view is looked up only for its click handler and is assigned to no target field, so
    // this.view is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.StoreInfoLayout, "method 'StoreInfoLayout'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.StoreInfoLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoView target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreName = null;
    target.mArrow = null;
    target.mOpenHourView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
