/*
 * Hooks the date picker's mask, cancel and confirm views to the matching dialog methods via
 * debouncing click listeners, holding each view until unbind removes the listener and drops the
 * reference.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class DatePickerDialog_ViewBinding implements Unbinder {
  public DatePickerDialog target;

  public View maskView;

  public View cancelView;

  public View confirmView;

  @UiThread
  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Mask, "method 'mask'");
    maskView = view;
    // Repeated taps arriving before the debouncer re-enables are ignored, so mask does not run
    // twice for one double tap.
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
    target = null;

    // Each listener holds the dialog through the final constructor parameter, so removing the
    // listener here is what ends calls into the dialog.
    maskView.setOnClickListener(null);
    maskView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
