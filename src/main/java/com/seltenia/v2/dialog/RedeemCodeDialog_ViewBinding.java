/*
 * Hooks the Cancel and Confirm views of a RedeemCodeDialog layout to its cancel and confirm
 * methods, without storing any view in the dialog. unbind must follow construction exactly once
 * and clears both listeners.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class RedeemCodeDialog_ViewBinding implements Unbinder {
  public RedeemCodeDialog target;

  public View viewCancel;

  public View viewConfirm;

  @UiThread
  public RedeemCodeDialog_ViewBinding(final RedeemCodeDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the IllegalStateException thrown when R.id.Cancel is
    // not found under source.
    view = Utils.findRequiredView(source, R.id.Cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener releases the dialog reference that the anonymous class captured.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
