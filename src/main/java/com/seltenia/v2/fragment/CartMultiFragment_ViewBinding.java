/*
 * Binds a CartMultiFragment to its layout. The constructor looks up the cart's views by id into
 * the fragment's fields and routes clicks on Close, Send and OcoinConvert to the fragment methods
 * of the same names. The three listener views are kept here so unbind can detach them, after which
 * all the fragment's view fields are null. Binding must happen on the UI thread after the layout
 * exists, and unbind may be called only once.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.seltenia.R;

public class CartMultiFragment_ViewBinding implements Unbinder {
  public CartMultiFragment target;

  public View viewClose;

  public View viewSend;

  public View viewOcoinConvert;

  @UiThread
  public CartMultiFragment_ViewBinding(final CartMultiFragment target, View source) {
    this.target = target;

    View view;
    // Close is found once and used twice. castView checks that it is an ImageView for mClose,
    // while the untyped reference keeps the listener for later removal.
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    target.mClose = Utils.castView(view, R.id.Close, "field 'mClose'", ImageView.class);
    viewClose = view;
    // Clicks pass through a debouncing listener, so a quick double tap on Close calls Close only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Close();
      }
    });
    // A missing id or wrong view type here throws an IllegalStateException naming the field, so
    // the layout and the fragment's fields must stay in step.
    target.mRoundKornerFrameLayout = Utils.findRequiredViewAsType(source, R.id.RoundKornerFrameLayout, "field 'mRoundKornerFrameLayout'", RoundKornerFrameLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.BrandName, "field 'mBrandName'", TextView.class);
    target.mBrandDesc = Utils.findRequiredViewAsType(source, R.id.BrandDesc, "field 'mBrandDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSubTotal = Utils.findRequiredViewAsType(source, R.id.SubTotal, "field 'mSubTotal'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.Discount, "field 'mDiscount'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.Total, "field 'mTotal'", TextView.class);
    target.mMyOcoinLayout = Utils.findRequiredView(source, R.id.MyOcoinLayout, "field 'mMyOcoinLayout'");
    target.mMyOcoin = Utils.findRequiredViewAsType(source, R.id.MyOcoin, "field 'mMyOcoin'", TextView.class);
    target.mMyOcoinPool = Utils.findRequiredViewAsType(source, R.id.MyOcoinPool, "field 'mMyOcoinPool'", TextView.class);
    // Send and OcoinConvert are click targets only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.Send, "method 'Send'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Send();
      }
    });
    view = Utils.findRequiredView(source, R.id.OcoinConvert, "method 'OcoinConvert'");
    viewOcoinConvert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OcoinConvert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartMultiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.mClose = null;
    target.mRoundKornerFrameLayout = null;
    target.mNestedScrollView = null;
    target.mImage = null;
    target.mBrandName = null;
    target.mBrandDesc = null;
    target.mRecyclerView = null;
    target.mSubTotal = null;
    target.mDiscount = null;
    target.mTotal = null;
    target.mMyOcoinLayout = null;
    target.mMyOcoin = null;
    target.mMyOcoinPool = null;

    // Detaching the listeners drops the views' references to listeners that capture the fragment.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewOcoinConvert.setOnClickListener(null);
    viewOcoinConvert = null;
  }
}
