/*
 * Sends taps on the alert dialog's cancel and confirm views to its cancel and confirm methods
 * through debouncing listeners; unbind removes both listeners and drops the views, and throws if
 * run a second time.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class SelteniaAlertDialog_ViewBinding implements Unbinder {
  public SelteniaAlertDialog target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public SelteniaAlertDialog_ViewBinding(final SelteniaAlertDialog target, View source) {
    this.target = target;

    View view;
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
      // The anonymous listener captures the target parameter, not the field, so it keeps calling
      // confirm until unbind removes it.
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

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
