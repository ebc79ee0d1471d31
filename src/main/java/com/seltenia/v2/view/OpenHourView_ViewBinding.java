/*
 * Binds an OpenHourView's child views, found by id under a source view, to the target's fields and
 * wires three of them to click handlers on the target. The constructor looks up each view, casting
 * it where the field has a narrower type. It keeps each clickable view in a field so that unbind
 * can later detach that view's listener. unbind may run only once: it clears the target's fields
 * and the three listeners, and a second call throws.
 */
package com.seltenia.v2.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class OpenHourView_ViewBinding implements Unbinder {
  public OpenHourView target;

  public View view2;

  public View view3;

  public View view;

  @UiThread
  public OpenHourView_ViewBinding(OpenHourView target) {
    // Uses the target itself as the root to search, so every id must lie inside the OpenHourView's
    // own view hierarchy.
    this(target, target);
  }

  @UiThread
  public OpenHourView_ViewBinding(final OpenHourView target, View source) {
    this.target = target;

    // This local shadows the field of the same name, so the third clickable view has to be stored
    // through this.view below.
    View view;
    target.mCell = Utils.findRequiredViewAsType(source, R.id.Cell, "field 'mCell'", MontserratRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.CellLayout, "field 'mCellLayout' and method 'CellLayout'");
    target.mCellLayout = Utils.castView(view, R.id.CellLayout, "field 'mCellLayout'", LinearLayout.class);
    view2 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CellLayout();
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.Address, "field 'mAddress'", MontserratRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.AddressLayout, "field 'mAddressLayout' and method 'AddressLayout'");
    target.mAddressLayout = Utils.castView(view, R.id.AddressLayout, "field 'mAddressLayout'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddressLayout();
      }
    });
    target.mOpenhour = Utils.findRequiredViewAsType(source, R.id.Openhour, "field 'mOpenhour'", MontserratRegularTextView.class);
    target.mOpenhourArrow = Utils.findRequiredView(source, R.id.OpenhourArrow, "field 'mOpenhourArrow'");
    target.mOpenhourMoreLayout = Utils.findRequiredViewAsType(source, R.id.OpenhourMoreLayout, "field 'mOpenhourMoreLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.OpenhourLayout, "field 'mOpenhourLayout' and method 'OpenhourLayout'");
    target.mOpenhourLayout = Utils.castView(view, R.id.OpenhourLayout, "field 'mOpenhourLayout'", RelativeLayout.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenhourLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenHourView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets lets the check above reject any later call to
    // unbind.
    this.target = null;

    target.mCell = null;
    target.mCellLayout = null;
    target.mAddress = null;
    target.mAddressLayout = null;
    target.mOpenhour = null;
    target.mOpenhourArrow = null;
    target.mOpenhourMoreLayout = null;
    target.mOpenhourLayout = null;

    // Removing the listeners stops the stored views from holding the anonymous listeners, which
    // reference the target.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
