/*
 * Connects a MemberBarcodeDialog to its inflated layout. The constructor looks up nine views under
 * source by id, stores them in the dialog's fields, and routes clicks on two of them to the
 * dialog's Close method. unbind reverses this by clearing those fields and both listeners, and it
 * may run only once per binding. Every lookup is required, so a layout lacking any of these ids
 * fails construction with an IllegalStateException whose message names the field.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

public class MemberBarcodeDialog_ViewBinding implements Unbinder {
  public MemberBarcodeDialog target;

  /**
   * Kept alongside target.mTopMargin so unbind can still remove the listener after it has already
   * nulled the dialog's own field.
   */
  public View viewTopMargin;

  public View viewClose;

  @UiThread
  public MemberBarcodeDialog_ViewBinding(final MemberBarcodeDialog target, View source) {
    this.target = target;

    View view;
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    target.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    view = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin' and method 'Close'");
    target.mTopMargin = view;
    viewTopMargin = view;
    // The top margin and the close view both end in the same Close call. The debouncing listener
    // drops a second tap that arrives before the first click's re-enable has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Close();
      }
    });
    target.mBarcode = Utils.findRequiredViewAsType(source, R.id.Barcode, "field 'mBarcode'", ImageView.class);
    target.mBarcodeText = Utils.findRequiredViewAsType(source, R.id.BarcodeText, "field 'mBarcodeText'", TextView.class);
    target.mQrcode = Utils.findRequiredViewAsType(source, R.id.Qrcode, "field 'mQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    target.mClose = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled. A
    // second call finds null and throws.
    MemberBarcodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mBarcode = null;
    target.mBarcodeText = null;
    target.mQrcode = null;
    target.mClose = null;

    // Clearing the listener drops the anonymous class's captured reference to the dialog, so this
    // view no longer keeps the dialog reachable.
    viewTopMargin.setOnClickListener(null);
    viewTopMargin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
