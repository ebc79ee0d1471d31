/*
 * Routes clicks on the like, report, mask and cancel views to the dialog method of the same name
 * through debouncing listeners, and keeps each view so unbind can detach it. unbind may run once;
 * a second call throws because target is already null.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class BrandDotDialog_ViewBinding implements Unbinder {
  public BrandDotDialog target;

  public View likeView;

  public View reportView;

  public View maskView;

  public View cancelView;

  @UiThread
  public BrandDotDialog_ViewBinding(final BrandDotDialog target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and each throws if its id is missing from source, leaving any listeners
    // set up before it still attached.
    view = Utils.findRequiredView(source, R.id.Like, "method 'like'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.like();
      }
    });
    view = Utils.findRequiredView(source, R.id.Report, "method 'report'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.Mask, "method 'mask'");
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mask();
      }
    });
    view = Utils.findRequiredView(source, R.id.Cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above, before it could
    // touch the already-cleared view fields.
    target = null;

    likeView.setOnClickListener(null);
    likeView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    maskView.setOnClickListener(null);
    maskView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
