/*
 * Connects an OcoinStoreOcoinGiveDialog to the views of its inflated layout: the constructor finds
 * each required view under source by ID, stores it in a field of the dialog, and gives TopMargin
 * and Close click listeners that both call the dialog's Close(). The binding keeps its own
 * references to those two clickable views so that unbind() can detach their listeners later.
 * unbind() assumes the constructor finished and may run only once; it clears the dialog's view
 * fields and the listeners, and a second call throws.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.SBTextViewWithImages;

public class OcoinStoreOcoinGiveDialog_ViewBinding implements Unbinder {
  /**
   * Target dialog; unbind() sets it to null, and that null is how a repeated unbind is detected.
   */
  public OcoinStoreOcoinGiveDialog ocoinGiveDialog;

  /**
   * Held only so unbind() can remove the listener on TopMargin, since the dialog's own mTopMargin
   * field is nulled separately.
   */
  public View topMarginView;

  public View closeView;

  /**
   * Each lookup throws IllegalStateException, naming the field or method in its message, when the
   * ID is absent under source; the AsType variants also throw on a view of another class, so a
   * failure stops binding with the earlier fields already set.
   */
  @UiThread
  public OcoinStoreOcoinGiveDialog_ViewBinding(final OcoinStoreOcoinGiveDialog ocoinGiveDialog,
      View source) {
    this.ocoinGiveDialog = ocoinGiveDialog;

    ocoinGiveDialog.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    ocoinGiveDialog.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    ocoinGiveDialog.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    ocoinGiveDialog.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    View topMargin = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin' and method 'Close'");
    ocoinGiveDialog.mTopMargin = topMargin;
    topMarginView = topMargin;
    // The anonymous listener captures the final parameter ocoinGiveDialog, so the view keeps the
    // dialog reachable until unbind() removes the listener.
    topMargin.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        ocoinGiveDialog.Close();
      }
    });
    ocoinGiveDialog.mDragger = Utils.findRequiredView(source, R.id.Dragger, "field 'mDragger'");
    ocoinGiveDialog.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    ocoinGiveDialog.mOcoinGiveLayout = Utils.findRequiredViewAsType(source, R.id.OcoinGiveLayout, "field 'mOcoinGiveLayout'", FrameLayout.class);
    ocoinGiveDialog.mOcoinGiveHint = Utils.findRequiredViewAsType(source, R.id.OcoinGiveHint, "field 'mOcoinGiveHint'", SBTextViewWithImages.class);
    ocoinGiveDialog.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", TextView.class);
    View close = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    ocoinGiveDialog.mClose = close;
    closeView = close;
    close.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        ocoinGiveDialog.Close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcoinStoreOcoinGiveDialog target = ocoinGiveDialog;
    // The field is read into a local and nulled before anything else, so a second call fails here
    // with a clear message rather than on the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ocoinGiveDialog = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mDragger = null;
    target.mTitle = null;
    target.mOcoinGiveLayout = null;
    target.mOcoinGiveHint = null;
    target.mContent = null;
    target.mClose = null;

    // Detaching the listeners drops the views' hold on the dialog through the captured reference.
    topMarginView.setOnClickListener(null);
    topMarginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
