/*
 * Binds a BrandCouponPage's recycler, empty view, sub-brand layout and sub-brand text from the
 * layout, and sends debounced clicks on the sub-brand layout to SubBrandLayout. unbind, allowed
 * once, nulls those four fields and removes the click listener, so the layout stops referencing
 * the page.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class BrandCouponPage_ViewBinding implements Unbinder {
  public BrandCouponPage target;

  public View subBrandLayoutView;

  @UiThread
  public BrandCouponPage_ViewBinding(final BrandCouponPage target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mEmpty is taken as a plain View, so any view type under this id fits.
    target.mEmpty = Utils.findRequiredView(source, R.id.Empty, "field 'mEmpty'");
    view = Utils.findRequiredView(source, R.id.SubBrandLayout, "field 'mSubBrandLayout' and method 'SubBrandLayout'");
    // One lookup feeds both the field and the listener, and subBrandLayoutView keeps the view for
    // unbind.
    target.mSubBrandLayout = view;
    subBrandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SubBrandLayout();
      }
    });
    target.mSubBrandText = Utils.findRequiredViewAsType(source, R.id.SubBrandText, "field 'mSubBrandText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCouponPage target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mSubBrandLayout = null;
    target.mSubBrandText = null;

    subBrandLayoutView.setOnClickListener(null);
    subBrandLayoutView = null;
  }
}
