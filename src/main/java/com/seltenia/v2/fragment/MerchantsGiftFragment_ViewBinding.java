/*
 * Binds a MerchantsGiftFragment to its layout. Each required child of source is found by id,
 * type-checked where a specific class is needed, and stored in a fragment field. The Back view
 * gets a debounced click listener that calls the fragment's Back method. unbind clears all ten
 * fields and the listener, and throws if the binding was already cleared.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;

public class MerchantsGiftFragment_ViewBinding implements Unbinder {
  public MerchantsGiftFragment target;

  /**
   * Held only so unbind can remove the Back listener.
   */
  public View viewBack;

  @UiThread
  public MerchantsGiftFragment_ViewBinding(final MerchantsGiftFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View without a type check, which is used where the fragment
    // field needs no narrower type; a missing id still throws IllegalStateException at bind time.
    target.mBGColor = Utils.findRequiredView(source, R.id.BGColor, "field 'mBGColor'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mNavigationBar = Utils.findRequiredView(source, R.id.NavigationBar, "field 'mNavigationBar'");
    // One lookup serves both the mBack field and the click handler, so castView checks that this
    // same view is an ImageView.
    view = Utils.findRequiredView(source, R.id.Back, "field 'mBack' and method 'Back'");
    target.mBack = Utils.castView(view, R.id.Back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mRoundKornerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.RoundKornerRelativeLayout, "field 'mRoundKornerRelativeLayout'", RoundKornerRelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.Desc, "field 'mDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader3 = Utils.findRequiredView(source, R.id.Loader3, "field 'mLoader3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBGColor = null;
    target.mAppBarLayout = null;
    target.mNavigationBar = null;
    target.mBack = null;
    target.mImage = null;
    target.mRoundKornerRelativeLayout = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mRecyclerView = null;
    target.mLoader3 = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
