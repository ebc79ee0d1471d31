/*
 * Wires a CartSingleFragment to the views of its inflated layout. The constructor looks up each
 * required child of source by id, checks its type where a field needs one, and stores it in the
 * fragment's fields. It also attaches debounced click listeners that call the fragment's Close,
 * CartCountView and Send methods. unbind reverses this by nulling the fragment's view fields and
 * removing the three listeners, and it may run only once per binding. Build it on the UI thread,
 * as its annotation requires.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.CartCountView;

public class CartSingleFragment_ViewBinding implements Unbinder {
  public CartSingleFragment target;

  /**
   * Click-bound views are kept so unbind can detach their listeners; the Send view is held only
   * here, because the fragment has no field for it.
   */
  public View viewClose;

  public View viewCartCountView;

  public View viewSend;

  @UiThread
  public CartSingleFragment_ViewBinding(final CartSingleFragment target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws IllegalStateException quoting
    // this description, so a layout missing a bound id fails at bind time.
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    target.mClose = Utils.castView(view, R.id.Close, "field 'mClose'", ImageView.class);
    viewClose = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one has been
    // processed, so a fast double tap calls Close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Close();
      }
    });
    target.mRoundKornerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.RoundKornerRelativeLayout, "field 'mRoundKornerRelativeLayout'", RoundKornerRelativeLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.BrandName, "field 'mBrandName'", TextView.class);
    target.mImageGift = Utils.findRequiredViewAsType(source, R.id.ImageGift, "field 'mImageGift'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mRequireOcoin = Utils.findRequiredViewAsType(source, R.id.RequireOcoin, "field 'mRequireOcoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CartCountView, "field 'mCartCountView' and method 'CartCountView'");
    target.mCartCountView = Utils.castView(view, R.id.CartCountView, "field 'mCartCountView'", CartCountView.class);
    viewCartCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CartCountView();
      }
    });
    target.mSubTotal = Utils.findRequiredViewAsType(source, R.id.SubTotal, "field 'mSubTotal'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.Discount, "field 'mDiscount'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.Total, "field 'mTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Send, "method 'Send'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartSingleFragment target = this.target;
    // Copying the field to a local and then clearing it makes a second call see null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRoundKornerRelativeLayout = null;
    target.mImage = null;
    target.mBrandName = null;
    target.mImageGift = null;
    target.mTitle = null;
    target.mRequireOcoin = null;
    target.mCartCountView = null;
    target.mSubTotal = null;
    target.mDiscount = null;
    target.mTotal = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCartCountView.setOnClickListener(null);
    viewCartCountView = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
