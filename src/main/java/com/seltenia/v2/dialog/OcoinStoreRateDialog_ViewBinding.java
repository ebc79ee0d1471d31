/*
 * Binds OcoinStoreRateDialog's annotated fields to its layout by id and routes clicks on the Close
 * view to the dialog's Close method; unbind clears those fields and the listener and may run only
 * once.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;
import com.willy.ratingbar.ScaleRatingBar;

public class OcoinStoreRateDialog_ViewBinding implements Unbinder {
  public OcoinStoreRateDialog target;

  public View viewClose;

  @UiThread
  public OcoinStoreRateDialog_ViewBinding(final OcoinStoreRateDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the AsType form also
    // throws if the view has another class, naming the field in the message.
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    target.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    target.mTopMargin = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin'");
    target.mRate = Utils.findRequiredViewAsType(source, R.id.Rate, "field 'mRate'", TextView.class);
    target.mScaleRatingBar = Utils.findRequiredViewAsType(source, R.id.ScaleRatingBar, "field 'mScaleRatingBar'", ScaleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    target.mClose = view;
    viewClose = view;
    // The debouncing listener ignores a tap arriving before the main thread re-enables clicks, so
    // a quick double tap calls Close once.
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
    OcoinStoreRateDialog target = this.target;
    // Target is cleared before the fields so a second call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mRate = null;
    target.mScaleRatingBar = null;
    target.mClose = null;

    // Removing the listener frees the handler that captured the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
