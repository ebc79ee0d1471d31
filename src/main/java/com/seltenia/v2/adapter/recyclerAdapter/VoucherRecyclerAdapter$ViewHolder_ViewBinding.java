/*
 * Fills the @BindView fields of a voucher row holder by finding each view by id in the row.
 * Utils.findRequiredView fails at once if an id is missing, and the AsType variant also fails if
 * the view has another type. unbind nulls the fields again and can run only once per binding.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class VoucherRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VoucherRecyclerAdapter.ViewHolder target;

  @UiThread
  public VoucherRecyclerAdapter$ViewHolder_ViewBinding(VoucherRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field, so a failure points at the exact binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.Date, "field 'mDate'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mLine = Utils.findRequiredView(source, R.id.Line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mDate = null;
    target.mImage = null;
    target.mLine = null;
  }
}
