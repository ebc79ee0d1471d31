/*
 * Binds a CartCountView's four child views, three TextViews and one plain View, to its fields, and
 * nulls them on unbind, which throws if repeated.
 */
package com.seltenia.v2.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

public class CartCountView_ViewBinding implements Unbinder {
  public CartCountView target;

  @UiThread
  public CartCountView_ViewBinding(CartCountView target) {
    // The one-argument form uses the view itself as the source, so the ids are looked up among its
    // own children rather than in an outer layout.
    this(target, target);
  }

  @UiThread
  public CartCountView_ViewBinding(CartCountView target, View source) {
    this.target = target;

    target.mCountTitle = Utils.findRequiredViewAsType(source, R.id.CountTitle, "field 'mCountTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.Count, "field 'mCount'", TextView.class);
    // No type check is made here, since the field takes any View.
    target.mCountEdit = Utils.findRequiredView(source, R.id.CountEdit, "field 'mCountEdit'");
    target.mItemTotal = Utils.findRequiredViewAsType(source, R.id.ItemTotal, "field 'mItemTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartCountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountTitle = null;
    target.mCount = null;
    target.mCountEdit = null;
    target.mItemTotal = null;
  }
}
