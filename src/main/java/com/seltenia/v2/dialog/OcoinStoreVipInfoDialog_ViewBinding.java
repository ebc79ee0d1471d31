/*
 * Connects an OcoinStoreVipInfoDialog to the views of its inflated layout: each required view is
 * looked up under source by ID and stored in a dialog field. Three views get click listeners:
 * TopMargin and Close both call Close(), and Join calls Join(). The binding keeps those three
 * views in its own fields so unbind() can detach the listeners. unbind() works only after a
 * completed constructor and only once; it nulls the dialog's view fields, then the listeners, and
 * a repeated call throws.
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

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

public class OcoinStoreVipInfoDialog_ViewBinding implements Unbinder {
  /**
   * Target dialog, cleared by unbind() so that a later call can tell the bindings are already
   * gone.
   */
  public OcoinStoreVipInfoDialog vipInfoDialog;

  public View topMarginView;

  public View closeView;

  public View joinView;

  /**
   * A missing ID or a view of the wrong class makes the matching lookup throw
   * IllegalStateException, leaving the dialog's earlier fields already filled.
   */
  @UiThread
  public OcoinStoreVipInfoDialog_ViewBinding(final OcoinStoreVipInfoDialog vipInfoDialog,
      View source) {
    this.vipInfoDialog = vipInfoDialog;

    vipInfoDialog.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    vipInfoDialog.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    vipInfoDialog.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    vipInfoDialog.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    View topMargin = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin' and method 'Close'");
    vipInfoDialog.mTopMargin = topMargin;
    topMarginView = topMargin;
    // The listener captures vipInfoDialog, so TopMargin holds the dialog until unbind() clears it.
    topMargin.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        vipInfoDialog.Close();
      }
    });
    vipInfoDialog.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    vipInfoDialog.mTitleBG = Utils.findRequiredView(source, R.id.TitleBG, "field 'mTitleBG'");
    vipInfoDialog.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    View close = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    vipInfoDialog.mClose = close;
    closeView = close;
    // Close and TopMargin lead to the same Close() call, so a change to closing behaviour belongs
    // in the dialog method rather than here.
    close.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        vipInfoDialog.Close();
      }
    });
    vipInfoDialog.mDragger = Utils.findRequiredView(source, R.id.Dragger, "field 'mDragger'");
    vipInfoDialog.mJoinLayout = Utils.findRequiredView(source, R.id.JoinLayout, "field 'mJoinLayout'");
    // Join is bound only to a method and gets no dialog field; joinView is the only reference
    // unbind() has to remove its listener.
    View join = Utils.findRequiredView(source, R.id.Join, "method 'Join'");
    joinView = join;
    join.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        vipInfoDialog.Join();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcoinStoreVipInfoDialog target = vipInfoDialog;
    // Nulling the target before the field clears makes any second call stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    vipInfoDialog = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mRecyclerView = null;
    target.mTitleBG = null;
    target.mTitle = null;
    target.mClose = null;
    target.mDragger = null;
    target.mJoinLayout = null;

    // All three listeners are removed, so none of these views keeps a captured reference to the
    // dialog after unbinding.
    topMarginView.setOnClickListener(null);
    topMarginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
