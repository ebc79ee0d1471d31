/*
 * Binds an ExchangeFragment to its layout, storing seventeen views in the fragment's fields and
 * sending clicks on Back to the fragment's Back method. The views form two parallel groups, Use
 * and Get, each with Title, NotYet, CardView, Text, ImageBG and Image views. unbind nulls the
 * seventeen fields and removes the Back listener. It must be called only once, on a bound
 * instance.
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

public class ExchangeFragment_ViewBinding implements Unbinder {
  public ExchangeFragment target;

  /**
   * Kept only so unbind can remove the Back click listener; the fragment has no field for this
   * view.
   */
  public View viewBack;

  @UiThread
  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    // Used only for the Back lookup below; every field assignment here uses a direct lookup
    // instead.
    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is
    // missing, or, for the typed form, when the view has another class. Binding therefore fails at
    // once on a mismatched layout.
    target.mTopLayout = Utils.findRequiredView(source, R.id.TopLayout, "field 'mTopLayout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mTopText = Utils.findRequiredViewAsType(source, R.id.TopText, "field 'mTopText'", TextView.class);
    target.mUseTitle = Utils.findRequiredViewAsType(source, R.id.UseTitle, "field 'mUseTitle'", TextView.class);
    target.mUseNotYet = Utils.findRequiredViewAsType(source, R.id.UseNotYet, "field 'mUseNotYet'", TextView.class);
    target.mUseCardView = Utils.findRequiredViewAsType(source, R.id.UseCardView, "field 'mUseCardView'", CardView.class);
    target.mUseText = Utils.findRequiredViewAsType(source, R.id.UseText, "field 'mUseText'", TextView.class);
    target.mUseImageBG = Utils.findRequiredView(source, R.id.UseImageBG, "field 'mUseImageBG'");
    target.mUseImage = Utils.findRequiredViewAsType(source, R.id.UseImage, "field 'mUseImage'", SimpleDraweeView.class);
    target.mGetTitle = Utils.findRequiredViewAsType(source, R.id.GetTitle, "field 'mGetTitle'", TextView.class);
    target.mGetNotYet = Utils.findRequiredViewAsType(source, R.id.GetNotYet, "field 'mGetNotYet'", TextView.class);
    target.mGetCardView = Utils.findRequiredViewAsType(source, R.id.GetCardView, "field 'mGetCardView'", CardView.class);
    target.mGetText = Utils.findRequiredViewAsType(source, R.id.GetText, "field 'mGetText'", TextView.class);
    target.mGetImageBG = Utils.findRequiredView(source, R.id.GetImageBG, "field 'mGetImageBG'");
    target.mGetImage = Utils.findRequiredViewAsType(source, R.id.GetImage, "field 'mGetImage'", SimpleDraweeView.class);
    target.mLoader3 = Utils.findRequiredView(source, R.id.Loader3, "field 'mLoader3'");
    view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
    viewBack = view;
    // The debouncing listener drops a rapid repeated tap, so a quick double tap does not call Back
    // twice.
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
    ExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mTopLayout = null;
    target.mTitle = null;
    target.mImage = null;
    target.mTopText = null;
    target.mUseTitle = null;
    target.mUseNotYet = null;
    target.mUseCardView = null;
    target.mUseText = null;
    target.mUseImageBG = null;
    target.mUseImage = null;
    target.mGetTitle = null;
    target.mGetNotYet = null;
    target.mGetCardView = null;
    target.mGetText = null;
    target.mGetImageBG = null;
    target.mGetImage = null;
    target.mLoader3 = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
