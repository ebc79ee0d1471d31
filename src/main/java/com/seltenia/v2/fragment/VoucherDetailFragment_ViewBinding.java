/*
 * Wires the views of the voucher detail layout into a VoucherDetailFragment with ButterKnife. The
 * constructor looks up each id in the source view, assigns the fragment's view fields and attaches
 * listeners that pass clicks and long clicks on to the fragment's methods. The views that carry
 * listeners are also kept in this object's fields, so unbind can later detach the listeners and
 * clear every reference, leaving neither side pointing at the other. unbind may run only once per
 * binding.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.view.YellowButton;

public class VoucherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public VoucherDetailFragment target;

  public View createTimeView;

  public View detailView;

  public View voucherNoView;

  public View orderNoView;

  public View backView;

  @UiThread
  public VoucherDetailFragment_ViewBinding(final VoucherDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout change shows up here rather than as a later null field.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.Date, "field 'mDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CreateTime, "field 'mCreateTime' and method 'createTime'");
    target.mCreateTime = Utils.castView(view, R.id.CreateTime, "field 'mCreateTime'", TextView.class);
    createTimeView = view;
    // The long-click result comes from the fragment's createTime, so the fragment decides whether
    // the press is consumed; the order and voucher numbers below follow the same pattern.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.createTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.OrderNo, "field 'mOrderNo' and method 'orderNo'");
    target.mOrderNo = Utils.castView(view, R.id.OrderNo, "field 'mOrderNo'", TextView.class);
    orderNoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.orderNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.VoucherNo, "field 'mVoucherNo' and method 'voucherNo'");
    target.mVoucherNo = Utils.castView(view, R.id.VoucherNo, "field 'mVoucherNo'", TextView.class);
    voucherNoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.voucherNo();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Detail, "field 'mDetail' and method 'Detail'");
    target.mDetail = Utils.castView(view, R.id.Detail, "field 'mDetail'", YellowButton.class);
    detailView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap reaches Detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Detail();
      }
    });
    // Back binds only a click method and no field, so the view is kept just in backView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherDetailFragment target = this.target;
    // A second unbind throws here instead of running over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mDate = null;
    target.mCreateTime = null;
    target.mOrderNo = null;
    target.mVoucherNo = null;
    target.mContent = null;
    target.mDetail = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable after unbind.
    createTimeView.setOnLongClickListener(null);
    createTimeView = null;
    orderNoView.setOnLongClickListener(null);
    orderNoView = null;
    voucherNoView.setOnLongClickListener(null);
    voucherNoView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
