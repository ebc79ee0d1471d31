/*
 * Connects a BrandCouponRecyclerAdapter.ViewHolder to its item layout. The constructor finds each
 * required view by id inside source and stores it in the holder's fields, and unbind clears them
 * again. The quoted field names only label the error raised when a view with that id is missing or
 * has another type.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class BrandCouponRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BrandCouponRecyclerAdapter.ViewHolder target;

  @UiThread
  public BrandCouponRecyclerAdapter$ViewHolder_ViewBinding(BrandCouponRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'mCardView'", CardView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mCouponStamp = Utils.findRequiredView(source, R.id.CouponStamp, "field 'mCouponStamp'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mDateIcon = Utils.findRequiredView(source, R.id.DateIcon, "field 'mDateIcon'");
    target.mDate = Utils.findRequiredViewAsType(source, R.id.Date, "field 'mDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCouponRecyclerAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call is caught here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mImage = null;
    target.mCouponStamp = null;
    target.mName = null;
    target.mDateIcon = null;
    target.mDate = null;
  }
}
