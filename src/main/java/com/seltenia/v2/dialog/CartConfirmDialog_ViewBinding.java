/*
 * Wires CartConfirmDialog to its inflated layout with ButterKnife. The constructor looks up each
 * view by id and stores it in the dialog's fields. It also attaches click listeners that call the
 * dialog's CountMinus, CountAdd, CountLayout and Confirm methods. The four clickable views are
 * also kept in this object's own fields so unbind can detach their listeners later. unbind may run
 * only once, after the constructor, and it nulls both the dialog's view fields and the kept views.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.EditText;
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

public class CartConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public CartConfirmDialog target;

  public View viewCountMinus;

  public View viewCountAdd;

  public View viewCountLayout;

  public View viewConfirm;

  /**
   * Every lookup throws when the id is absent from source, and the AsType variants also throw when
   * the view is not of the given class. The quoted string names the field in that error, so a
   * layout missing any of these ids fails here rather than later.
   */
  @UiThread
  public CartConfirmDialog_ViewBinding(final CartConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    target.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mBorder = Utils.findRequiredView(source, R.id.Border, "field 'mBorder'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mRequireOcoin = Utils.findRequiredViewAsType(source, R.id.RequireOcoin, "field 'mRequireOcoin'", TextView.class);
    target.mRedeemNT1 = Utils.findRequiredView(source, R.id.RedeemNT1, "field 'mRedeemNT1'");
    target.mCountTitle = Utils.findRequiredViewAsType(source, R.id.CountTitle, "field 'mCountTitle'", TextView.class);
    // The local view is reused for each clickable view: it is stored in the dialog field, saved in
    // this binding for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.CountMinus, "field 'mCountMinus' and method 'CountMinus'");
    target.mCountMinus = view;
    viewCountMinus = view;
    // The debouncing listener disables clicks and posts their re-enabling to the main thread, so a
    // quick double tap calls CountMinus only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CountMinus();
      }
    });
    target.mCountNT = Utils.findRequiredView(source, R.id.CountNT, "field 'mCountNT'");
    target.mCount = Utils.findRequiredViewAsType(source, R.id.Count, "field 'mCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CountAdd, "field 'mCountAdd' and method 'CountAdd'");
    target.mCountAdd = view;
    viewCountAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CountAdd();
      }
    });
    target.mTotalLayout = Utils.findRequiredView(source, R.id.TotalLayout, "field 'mTotalLayout'");
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.Total, "field 'mTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CountLayout, "field 'mCountLayout' and method 'CountLayout'");
    target.mCountLayout = view;
    viewCountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CountLayout();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.Comment, "field 'mComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Confirm, "field 'mConfirm' and method 'Confirm'");
    target.mConfirm = view;
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartConfirmDialog target = this.target;
    // Reading target into a local and clearing the field first makes any later call fail with this
    // exception instead of nulling fields on a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mImage = null;
    target.mBorder = null;
    target.mName = null;
    target.mRequireOcoin = null;
    target.mRedeemNT1 = null;
    target.mCountTitle = null;
    target.mCountMinus = null;
    target.mCountNT = null;
    target.mCount = null;
    target.mCountAdd = null;
    target.mTotalLayout = null;
    target.mTotal = null;
    target.mCountLayout = null;
    target.mContent = null;
    target.mComment = null;
    target.mConfirm = null;

    // Removing the listeners drops the anonymous click handlers, each of which captured the
    // dialog, so these views no longer keep it reachable.
    viewCountMinus.setOnClickListener(null);
    viewCountMinus = null;
    viewCountAdd.setOnClickListener(null);
    viewCountAdd = null;
    viewCountLayout.setOnClickListener(null);
    viewCountLayout = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
