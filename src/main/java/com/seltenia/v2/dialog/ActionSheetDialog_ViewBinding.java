/*
 * Connects five views of the action sheet (three actions, the mask and cancel) to the dialog
 * method of the same name, each through a debouncing click listener. Each view is kept in a field
 * so unbind can remove its listener; unbind clears target first and throws if called again.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class ActionSheetDialog_ViewBinding implements Unbinder {
  public ActionSheetDialog target;

  public View action1View;

  public View action2View;

  public View action3View;

  public View maskView;

  public View cancelView;

  @UiThread
  public ActionSheetDialog_ViewBinding(final ActionSheetDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Action1, "method 'action1'");
    action1View = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a rapid double tap does not call action1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action1();
      }
    });
    view = Utils.findRequiredView(source, R.id.Action2, "method 'action2'");
    action2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action2();
      }
    });
    view = Utils.findRequiredView(source, R.id.Action3, "method 'action3'");
    action3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action3();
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
    // The listeners capture the constructor's target parameter rather than this field, so nulling
    // the field alone would not stop calls into the dialog; clearing each listener below does.
    target = null;

    action1View.setOnClickListener(null);
    action1View = null;
    action2View.setOnClickListener(null);
    action2View = null;
    action3View.setOnClickListener(null);
    action3View = null;
    maskView.setOnClickListener(null);
    maskView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
