/*
 * Binds a CouponDetailFragment to its layout. The constructor stores eleven views in the
 * fragment's fields and attaches click listeners that call GiveCoupon, Redeem and Back. Three
 * views are also held in this binding's own fields, because the listeners must be cleared after
 * the fragment's fields are nulled. Lookups run in order, and a missing id aborts construction
 * while leaving the fields assigned before it set on the fragment.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class CouponDetailFragment_ViewBinding implements Unbinder {
  public CouponDetailFragment target;

  public View viewGiveCoupon;

  public View viewRedeem;

  public View viewBack;

  @UiThread
  public CouponDetailFragment_ViewBinding(final CouponDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mBlurBG = Utils.findRequiredViewAsType(source, R.id.BlurBG, "field 'mBlurBG'", SimpleDraweeView.class);
    // The same view object goes to the fragment field and to viewGiveCoupon. Nulling one in unbind
    // does not release the other, so both are cleared there.
    view = Utils.findRequiredView(source, R.id.GiveCoupon, "field 'mGiveCoupon' and method 'GiveCoupon'");
    target.mGiveCoupon = view;
    viewGiveCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GiveCoupon();
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    // CouponStamp and DateIcon are looked up untyped, so any View subclass in the layout is
    // accepted.
    target.mCouponStamp = Utils.findRequiredView(source, R.id.CouponStamp, "field 'mCouponStamp'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mDateIcon = Utils.findRequiredView(source, R.id.DateIcon, "field 'mDateIcon'");
    target.mDate = Utils.findRequiredViewAsType(source, R.id.Date, "field 'mDate'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", TextView.class);
    target.mHowToUse = Utils.findRequiredViewAsType(source, R.id.HowToUse, "field 'mHowToUse'", TextView.class);
    target.mReceiveDate = Utils.findRequiredViewAsType(source, R.id.ReceiveDate, "field 'mReceiveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Redeem, "field 'mRedeem' and method 'Redeem'");
    target.mRedeem = view;
    viewRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Redeem();
      }
    });
    // Back has no fragment field. Only viewBack holds it, for listener removal.
    view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here before touching any field, so nothing is cleared twice.
    CouponDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlurBG = null;
    target.mGiveCoupon = null;
    target.mImage = null;
    target.mCouponStamp = null;
    target.mTitle = null;
    target.mDateIcon = null;
    target.mDate = null;
    target.mContent = null;
    target.mHowToUse = null;
    target.mReceiveDate = null;
    target.mRedeem = null;

    // Detaching the listeners drops their captured fragment reference.
    viewGiveCoupon.setOnClickListener(null);
    viewGiveCoupon = null;
    viewRedeem.setOnClickListener(null);
    viewRedeem = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
