/*
 * Connects GiveCouponDialog to its layout. Each required view is found by id and stored in the
 * dialog's fields. Clicks on ten views are routed to dialog methods through ButterKnife's
 * DebouncingOnClickListener, which filters out rapid repeat clicks. Views that only carry a click
 * handler are kept in this object's own fields, so unbind can still reach them to detach their
 * listeners. Cancel and Back both run the dialog's Cancel(). unbind clears every field and
 * listener and may run only once.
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

import com.seltenia.R;

public class GiveCouponDialog_ViewBinding implements Unbinder {
  public GiveCouponDialog target;

  /**
   * Each of these view fields exists only so unbind can remove the listener set on that view.
   */
  public View countryCodeLayoutView;

  public View sendView;

  public View cellTabView;

  public View cancelView;

  public View shareTabView;

  public View backView;

  public View lineView;

  public View messengerView;

  public View copyView;

  public View shareView;

  @UiThread
  public GiveCouponDialog_ViewBinding(final GiveCouponDialog target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both storing and a click listener.
    View view;
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mDialog = Utils.findRequiredView(source, R.id.Dialog, "field 'mDialog'");
    target.mIndicator1Content = Utils.findRequiredView(source, R.id.Indicator1Content, "field 'mIndicator1Content'");
    target.mIndicator1 = Utils.findRequiredView(source, R.id.Indicator1, "field 'mIndicator1'");
    // CountryCodeLayout is both a dialog field and a click target, so it is stored in both places.
    view = Utils.findRequiredView(source, R.id.CountryCodeLayout, "field 'mCountryCodeLayout' and method 'CountryCodeLayout'");
    target.mCountryCodeLayout = view;
    countryCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, captured by the anonymous listener. That is
        // why unbind removes these listeners.
        target.CountryCodeLayout();
      }
    });
    target.mCountryCodeTitle = Utils.findRequiredView(source, R.id.CountryCodeTitle, "field 'mCountryCodeTitle'");
    target.mCountryCode = Utils.findRequiredViewAsType(source, R.id.CountryCode, "field 'mCountryCode'", TextView.class);
    target.mCellLayout = Utils.findRequiredView(source, R.id.CellLayout, "field 'mCellLayout'");
    target.mCellTitle = Utils.findRequiredView(source, R.id.CellTitle, "field 'mCellTitle'");
    target.mCell = Utils.findRequiredViewAsType(source, R.id.Cell, "field 'mCell'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Send, "field 'mSend' and method 'Send'");
    target.mSend = view;
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Send();
      }
    });
    target.mIndicator2Content = Utils.findRequiredView(source, R.id.Indicator2Content, "field 'mIndicator2Content'");
    target.mIndicator2 = Utils.findRequiredView(source, R.id.Indicator2, "field 'mIndicator2'");
    target.mShareText = Utils.findRequiredViewAsType(source, R.id.ShareText, "field 'mShareText'", TextView.class);
    // CellTab and ShareTab have no dialog field. They are reached only through their click
    // handlers.
    view = Utils.findRequiredView(source, R.id.CellTab, "method 'CellTab'");
    cellTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CellTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.ShareTab, "method 'ShareTab'");
    shareTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShareTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.Cancel, "method 'Cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cancel();
      }
    });
    // Back has no handler of its own. It runs the same Cancel() as the Cancel view, so both close
    // the same way.
    view = Utils.findRequiredView(source, R.id.Back, "method 'Cancel'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.LINE, "method 'LINE'");
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LINE();
      }
    });
    view = Utils.findRequiredView(source, R.id.Messenger, "method 'Messenger'");
    messengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Messenger();
      }
    });
    view = Utils.findRequiredView(source, R.id.Copy, "method 'Copy'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Copy();
      }
    });
    view = Utils.findRequiredView(source, R.id.Share, "method 'Share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveCouponDialog target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mIndicator1Content = null;
    target.mIndicator1 = null;
    target.mCountryCodeLayout = null;
    target.mCountryCodeTitle = null;
    target.mCountryCode = null;
    target.mCellLayout = null;
    target.mCellTitle = null;
    target.mCell = null;
    target.mSend = null;
    target.mIndicator2Content = null;
    target.mIndicator2 = null;
    target.mShareText = null;

    // Clearing each listener drops the captured dialog reference from views that may outlive the
    // dialog.
    countryCodeLayoutView.setOnClickListener(null);
    countryCodeLayoutView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    cellTabView.setOnClickListener(null);
    cellTabView = null;
    shareTabView.setOnClickListener(null);
    shareTabView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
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
