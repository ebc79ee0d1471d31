/*
 * Each button's listener captures the dialog as a final local. The four views are kept in fields
 * only so unbind can detach those listeners. unbind is valid once per binding and throws
 * IllegalStateException afterwards.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

/**
 * Wires the four buttons of RedeemCountDialog to cancel, decrement, increment and confirm. No target fields
 * are set.
 */
public final class RedeemCountDialog_ViewBinding implements Unbinder {
  public RedeemCountDialog target;

  public View viewCancel;

  public View viewMinus;

  public View viewAdd;

  public View viewConfirm;

  @UiThread
  public RedeemCountDialog_ViewBinding(final RedeemCountDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // The description text appears only in the exception thrown when R.id.Minus is absent. The
    // click itself calls decrement.
    view = Utils.findRequiredView(source, R.id.Minus, "method 'minus'");
    viewMinus = view;
    // Debouncing drops a tap that arrives before the previous click's re-enable has run on the
    // main thread, so a quick double tap triggers decrement once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.decrement();
      }
    });
    view = Utils.findRequiredView(source, R.id.Add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.increment();
      }
    });
    view = Utils.findRequiredView(source, R.id.Confirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // Only target is checked. The view fields are dereferenced without guards, which holds because
    // a constructed binding has all four set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
