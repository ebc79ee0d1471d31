/*
 * Wires the invite dialog's not-now, close and confirm views to the dialog methods of the same
 * names via debouncing click listeners, keeping each view so unbind can remove its listener and
 * release it.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class VIPInviteDialog_ViewBinding implements Unbinder {
  public VIPInviteDialog target;

  public View notNowView;

  public View closeView;

  public View confirmView;

  @UiThread
  public VIPInviteDialog_ViewBinding(final VIPInviteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming notNow if R.id.NotNow is absent from
    // source, so no listener is attached at all.
    view = Utils.findRequiredView(source, R.id.NotNow, "method 'notNow'");
    notNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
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
    // target is nulled before the listeners are removed, so a repeat call stops at the check and
    // never touches the cleared view fields.
    target = null;

    notNowView.setOnClickListener(null);
    notNowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
