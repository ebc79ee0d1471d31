/*
 * Connects CartRedeemSuccessDialog to its layout through ButterKnife: the constructor fills the
 * dialog's view fields and routes clicks on the Done view to the dialog's Done method, and unbind
 * reverses both steps once.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;
import com.seltenia.R;

public class CartRedeemSuccessDialog_ViewBinding implements Unbinder {
  public CartRedeemSuccessDialog target;

  public View viewDone;

  @UiThread
  public CartRedeemSuccessDialog_ViewBinding(final CartRedeemSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.LottieAnimationView, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRoundKornerLinearLayout = Utils.findRequiredViewAsType(source, R.id.RoundKornerLinearLayout, "field 'mRoundKornerLinearLayout'", RoundKornerLinearLayout.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.BrandName, "field 'mBrandName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.Date, "field 'mDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Done is looked up as a plain View first so the listener can be attached to it. castView then
    // checks that it is a TextView before storing it in mDone, and any other class at that id
    // throws here.
    view = Utils.findRequiredView(source, R.id.Done, "field 'mDone' and method 'Done'");
    target.mDone = Utils.castView(view, R.id.Done, "field 'mDone'", TextView.class);
    viewDone = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread re-enables
    // clicks, so one quick double tap runs Done once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartRedeemSuccessDialog target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
    target.mLottieAnimationView = null;
    target.mNestedScrollView = null;
    target.mRoundKornerLinearLayout = null;
    target.mBrandName = null;
    target.mDate = null;
    target.mRecyclerView = null;
    target.mDone = null;

    // Detaching the listener drops the handler that captured the dialog.
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
