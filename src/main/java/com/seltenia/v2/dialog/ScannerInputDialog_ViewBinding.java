/*
 * Binds a ScannerInputDialog to its layout: Close and Send are found, cast to RelativeLayout and
 * YellowButton for the dialog's fields, and given listeners that call Close() and Send(), while
 * Input and Dialog are only stored. unbind() reverses this once and throws on any later call.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;
import com.seltenia.v2.view.YellowButton;

public class ScannerInputDialog_ViewBinding implements Unbinder {
  public ScannerInputDialog scannerInputDialog;

  public View closeView;

  public View sendView;

  @UiThread
  public ScannerInputDialog_ViewBinding(final ScannerInputDialog scannerInputDialog, View source) {
    this.scannerInputDialog = scannerInputDialog;

    View close = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    // castView checks the type of the view already found and throws IllegalStateException on a
    // mismatch; the untyped View stays in closeView for later listener removal.
    scannerInputDialog.mClose = Utils.castView(close, R.id.Close, "field 'mClose'", RelativeLayout.class);
    closeView = close;
    close.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        scannerInputDialog.Close();
      }
    });
    scannerInputDialog.mInput = Utils.findRequiredViewAsType(source, R.id.Input, "field 'mInput'", EditText.class);
    View send = Utils.findRequiredView(source, R.id.Send, "field 'mSend' and method 'Send'");
    // Send uses the same find-then-cast pattern as Close, so its field is a YellowButton while
    // sendView holds the plain View.
    scannerInputDialog.mSend = Utils.castView(send, R.id.Send, "field 'mSend'", YellowButton.class);
    sendView = send;
    send.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        scannerInputDialog.Send();
      }
    });
    scannerInputDialog.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerInputDialog target = scannerInputDialog;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    scannerInputDialog = null;

    target.mClose = null;
    target.mInput = null;
    target.mSend = null;
    target.mDialog = null;

    // Removing the listeners drops the captured scannerInputDialog from both views.
    closeView.setOnClickListener(null);
    closeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
