/*
 * Routes taps on the mask, info and confirm views of this info dialog to the dialog's methods with
 * those names through debouncing listeners, and keeps the views so unbind can detach them in the
 * same order.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class OcoinInfoDialog_ViewBinding implements Unbinder {
  public OcoinInfoDialog target;

  public View maskView;

  public View infoView;

  public View confirmView;

  @UiThread
  public OcoinInfoDialog_ViewBinding(final OcoinInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Mask, "method 'mask'");
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mask();
      }
    });
    // The shared view variable is reused for each lookup; only the named fields keep each view
    // past the constructor.
    view = Utils.findRequiredView(source, R.id.Info, "method 'info'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.info();
      }
    });
    view = Utils.findRequiredView(source, R.id.Confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the listeners means the null check above is what blocks a repeat
    // call.
    target = null;

    maskView.setOnClickListener(null);
    maskView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
