/*
 * Connects a VIPInfoDialog to the views of its inflated layout: each required view is found under
 * source by ID and stored in a dialog field, with type checks for the text, image, scroll and list
 * views. TopMargin and Close get click listeners that both call the dialog's Close(), and the
 * binding keeps those two views so unbind() can detach them. unbind() expects a completed
 * constructor and a single call; it nulls all fifteen view fields on the dialog, then removes both
 * listeners, and throws if run again.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

public class VIPInfoDialog_ViewBinding implements Unbinder {
  /**
   * Target dialog; null after unbind(), which marks the bindings as cleared.
   */
  public VIPInfoDialog vipInfoDialog;

  public View topMarginView;

  public View closeView;

  /**
   * Every lookup throws IllegalStateException, naming the field, when the ID is missing or, for
   * the AsType calls, when the view has another class; construction stops there with earlier
   * fields already assigned.
   */
  @UiThread
  public VIPInfoDialog_ViewBinding(final VIPInfoDialog vipInfoDialog, View source) {
    this.vipInfoDialog = vipInfoDialog;

    vipInfoDialog.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    vipInfoDialog.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    vipInfoDialog.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    vipInfoDialog.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    View topMargin = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin' and method 'Close'");
    vipInfoDialog.mTopMargin = topMargin;
    topMarginView = topMargin;
    // The listener captures vipInfoDialog, so TopMargin keeps the dialog reachable until unbind()
    // clears it.
    topMargin.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        vipInfoDialog.Close();
      }
    });
    vipInfoDialog.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    // Image is checked as a Fresco SimpleDraweeView, so the layout must declare that class under
    // this ID.
    vipInfoDialog.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    vipInfoDialog.mGoods = Utils.findRequiredViewAsType(source, R.id.Goods, "field 'mGoods'", TextView.class);
    vipInfoDialog.mCondition = Utils.findRequiredViewAsType(source, R.id.Condition, "field 'mCondition'", TextView.class);
    // ExpireLayout and UpgradeLayout are stored as plain Views with no class check, while the
    // views found after each are checked as TextView and RecyclerView.
    vipInfoDialog.mExpireLayout = Utils.findRequiredView(source, R.id.ExpireLayout, "field 'mExpireLayout'");
    vipInfoDialog.mExpireDate = Utils.findRequiredViewAsType(source, R.id.ExpireDate, "field 'mExpireDate'", TextView.class);
    vipInfoDialog.mExpireInfo = Utils.findRequiredViewAsType(source, R.id.ExpireInfo, "field 'mExpireInfo'", TextView.class);
    vipInfoDialog.mUpgradeLayout = Utils.findRequiredView(source, R.id.UpgradeLayout, "field 'mUpgradeLayout'");
    vipInfoDialog.mUpgradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.UpgradeRecyclerView, "field 'mUpgradeRecyclerView'", RecyclerView.class);
    View close = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    vipInfoDialog.mClose = close;
    closeView = close;
    // Close and TopMargin share the same Close() call, so both paths stay in step when the dialog
    // method changes.
    close.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        vipInfoDialog.Close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPInfoDialog target = vipInfoDialog;
    // Reading into a local and nulling the field first makes a repeated call fail here rather than
    // on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    vipInfoDialog = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mTitle = null;
    target.mImage = null;
    target.mGoods = null;
    target.mCondition = null;
    target.mExpireLayout = null;
    target.mExpireDate = null;
    target.mExpireInfo = null;
    target.mUpgradeLayout = null;
    target.mUpgradeRecyclerView = null;
    target.mClose = null;

    // Removing both listeners releases the views' captured reference to the dialog.
    topMarginView.setOnClickListener(null);
    topMarginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
