/*
 * Binds InviteFriendDialog's views by id with ButterKnife and makes two different views, the top
 * margin and the close button, both call the dialog's Close method. Both clickable views are kept
 * here so unbind can strip their listeners after nulling the dialog's fields.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

public class InviteFriendDialog_ViewBinding implements Unbinder {
  public InviteFriendDialog target;

  public View viewTopMargin;

  public View viewClose;

  @UiThread
  public InviteFriendDialog_ViewBinding(final InviteFriendDialog target, View source) {
    this.target = target;

    View view;
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    target.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    // The top-margin view doubles as a close target: a tap on it runs the same Close method as the
    // Close view, and the lookup message names both the field and that method.
    view = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin' and method 'Close'");
    target.mTopMargin = view;
    viewTopMargin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Close();
      }
    });
    target.mDragger = Utils.findRequiredView(source, R.id.Dragger, "field 'mDragger'");
    target.mTitle = Utils.findRequiredView(source, R.id.Title, "field 'mTitle'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Close can therefore be reached from two views, so anything added to Close runs for a tap on
    // either of them.
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    target.mClose = view;
    viewClose = view;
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
    InviteFriendDialog target = this.target;
    // Throws on a repeat call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mDragger = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mClose = null;

    // Both saved views lose their listeners and are released, so neither handler keeps the dialog
    // reachable.
    viewTopMargin.setOnClickListener(null);
    viewTopMargin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
