/*
 * Finds the barcode dialog's seven views in the given layout tree and writes them straight into
 * the dialog's fields, which unbind later sets back to null. unbind works once; a second call
 * throws because target is already cleared.
 */
package com.seltenia.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

public class BarcodeDialog_ViewBinding implements Unbinder {
  public BarcodeDialog target;

  @UiThread
  public BarcodeDialog_ViewBinding(BarcodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, naming the field in the message; fields
    // set before a failure stay assigned on the dialog.
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mDialog = Utils.findRequiredView(source, R.id.Dialog, "field 'mDialog'");
    // The AsType lookups also cast the view, and fail if it is not the TextView or ImageView
    // given.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mBarcode = Utils.findRequiredViewAsType(source, R.id.Barcode, "field 'mBarcode'", ImageView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.Code, "field 'mCode'", TextView.class);
    target.mQRcodeLayout = Utils.findRequiredView(source, R.id.QRcodeLayout, "field 'mQRcodeLayout'");
    target.mQrcode = Utils.findRequiredViewAsType(source, R.id.Qrcode, "field 'mQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mTitle = null;
    target.mBarcode = null;
    target.mCode = null;
    target.mQRcodeLayout = null;
    target.mQrcode = null;
  }
}
