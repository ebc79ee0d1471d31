/*
 * Binds a BrandPointDetailFragment to its layout. The constructor fills eight view fields of the
 * fragment from source: two SimpleDraweeViews, a CardView, three TextViews and two plain Views. It
 * also sends clicks on the Redeem and Back views to the fragment's Redeem and Back methods.
 * unbind, allowed once, nulls those fields and detaches both listeners.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class BrandPointDetailFragment_ViewBinding implements Unbinder {
  public BrandPointDetailFragment target;

  public View viewRedeem;

  public View viewBack;

  @UiThread
  public BrandPointDetailFragment_ViewBinding(final BrandPointDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks the class, so a layout whose BlurBG is not a SimpleDraweeView
    // fails here with an IllegalStateException rather than a later ClassCastException.
    target.mBlurBG = Utils.findRequiredViewAsType(source, R.id.BlurBG, "field 'mBlurBG'", SimpleDraweeView.class);
    target.mBlurMask = Utils.findRequiredView(source, R.id.BlurMask, "field 'mBlurMask'");
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'mCardView'", CardView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.Point, "field 'mPoint'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Redeem, "field 'mRedeem' and method 'Redeem'");
    target.mRedeem = view;
    viewRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Redeem();
      }
    });
    // Back is only given a listener and is not stored on the fragment, so unbind has no fragment
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the field clearing below once this.target is
    // nulled.
    BrandPointDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlurBG = null;
    target.mBlurMask = null;
    target.mCardView = null;
    target.mImage = null;
    target.mName = null;
    target.mPoint = null;
    target.mContent = null;
    target.mRedeem = null;

    viewRedeem.setOnClickListener(null);
    viewRedeem = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
