/*
 * Binds the gift dialog's views: a rounded container, a scroll view, the gift image, its name, the
 * required amount and text fields. Each is found by id, and typed views are checked. As in the
 * bonus dialog, TopMargin and Close both trigger Close() through debounced listeners. unbind
 * clears all fields and both listeners, and calling it twice throws.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

public class OcoinStoreOcoinGiftDialog_ViewBinding implements Unbinder {
  public OcoinStoreOcoinGiftDialog target;

  /**
   * These two views keep their listeners until unbind, which needs them to detach those listeners.
   */
  public View topMarginView;

  public View closeView;

  @UiThread
  public OcoinStoreOcoinGiftDialog_ViewBinding(final OcoinStoreOcoinGiftDialog target,
      View source) {
    this.target = target;

    View view;
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    // The layout's Dialog view must be a RoundKornerRelativeLayout, or the typed lookup fails when
    // binding.
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    target.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    // A tap on the top margin closes the dialog the same way as the Close view.
    view = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin' and method 'Close'");
    target.mTopMargin = view;
    topMarginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Close();
      }
    });
    // mImage is typed as SimpleDraweeView, so the layout's Image view must be one.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mRequireOcoin = Utils.findRequiredViewAsType(source, R.id.RequireOcoin, "field 'mRequireOcoin'", TextView.class);
    // mRedeemNT1 is looked up as a plain View with no type check.
    target.mRedeemNT1 = Utils.findRequiredView(source, R.id.RedeemNT1, "field 'mRedeemNT1'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.Comment, "field 'mComment'", TextView.class);
    // Close is both a field and a click target, stored twice like TopMargin.
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    target.mClose = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcoinStoreOcoinGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a repeated unbind throws IllegalStateException.
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mImage = null;
    target.mName = null;
    target.mRequireOcoin = null;
    target.mRedeemNT1 = null;
    target.mContent = null;
    target.mComment = null;
    target.mClose = null;

    // Detaching the listeners drops their captured reference to the dialog.
    topMarginView.setOnClickListener(null);
    topMarginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
