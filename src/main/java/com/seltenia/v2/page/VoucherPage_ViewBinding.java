/*
 * Binds a VoucherPage to its layout, assigning its recycler view, empty-state view and empty-hint
 * text view; unbind clears those three fields and fails if called again.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

public class VoucherPage_ViewBinding implements Unbinder {
  public VoucherPage target;

  @UiThread
  public VoucherPage_ViewBinding(VoucherPage target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.Empty, "field 'mEmpty'");
    // The hint is looked up as a TextView, so a layout that uses another widget class for this id
    // throws here at bind time.
    target.mEmptyHint = Utils.findRequiredViewAsType(source, R.id.EmptyHint, "field 'mEmptyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mEmptyHint = null;
  }
}
