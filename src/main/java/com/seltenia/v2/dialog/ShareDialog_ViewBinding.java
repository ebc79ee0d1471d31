/*
 * Binds a ShareDialog to its layout: Mask, Dialog, ScrollView and ShareText are found by ID and
 * stored in dialog fields, and five more views each get a click listener that calls one dialog
 * method. Those five views are kept only in this binding's own fields, which unbind() uses to
 * detach the listeners. unbind() may run once after the constructor; it nulls the dialog's four
 * view fields, then clears the five listeners, and a second call throws IllegalStateException.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog shareDialog;

  public View backView;

  public View lineView;

  public View messengerView;

  public View copyView;

  public View shareView;

  /**
   * Lookups run in order and each throws IllegalStateException on a missing ID or a wrong type, so
   * a layout lacking any of these views fails construction with the earlier fields already set.
   */
  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog shareDialog, View source) {
    this.shareDialog = shareDialog;

    shareDialog.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    shareDialog.mDialog = Utils.findRequiredView(source, R.id.Dialog, "field 'mDialog'");
    shareDialog.mScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollView'", ScrollView.class);
    shareDialog.mShareText = Utils.findRequiredViewAsType(source, R.id.ShareText, "field 'mShareText'", TextView.class);
    // Back, LINE, Messenger, Copy and Share are bound to methods only; the dialog has no field for
    // them, so these binding fields are the sole references used for cleanup.
    View back = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
    backView = back;
    // Each anonymous listener captures shareDialog, keeping the dialog reachable from the view
    // until unbind() runs.
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        shareDialog.Back();
      }
    });
    View line = Utils.findRequiredView(source, R.id.LINE, "method 'LINE'");
    lineView = line;
    line.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        shareDialog.LINE();
      }
    });
    View messenger = Utils.findRequiredView(source, R.id.Messenger, "method 'Messenger'");
    messengerView = messenger;
    messenger.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        shareDialog.Messenger();
      }
    });
    View copy = Utils.findRequiredView(source, R.id.Copy, "method 'Copy'");
    copyView = copy;
    copy.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        shareDialog.Copy();
      }
    });
    View share = Utils.findRequiredView(source, R.id.Share, "method 'Share'");
    shareView = share;
    share.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        shareDialog.Share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = shareDialog;
    // The target is nulled first so that a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    shareDialog = null;

    target.mMask = null;
    target.mDialog = null;
    target.mScrollView = null;
    target.mShareText = null;

    // All five listeners are removed, since each holds the captured dialog.
    backView.setOnClickListener(null);
    backView = null;
    lineView.setOnClickListener(null);
    lineView = null;
    messengerView.setOnClickListener(null);
    messengerView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
