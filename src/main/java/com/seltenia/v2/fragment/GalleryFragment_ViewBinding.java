/*
 * Fills GalleryFragment's view fields from a source view and hooks two views to its methods. The
 * bottom mask calls BottomMask() and the back view calls Back(). unbind() nulls the fields,
 * detaches both listeners and throws if called again.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  public GalleryFragment target;

  /**
   * Held only so unbind() can detach the listeners; the Back view has no matching field on the
   * fragment.
   */
  public View viewBottomMask;

  public View viewBack;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.mNavTitle = Utils.findRequiredViewAsType(source, R.id.NavTitle, "field 'mNavTitle'", TextView.class);
    target.mTopMask = Utils.findRequiredView(source, R.id.TopMask, "field 'mTopMask'");
    // The same view is both a field and a click target, so the description names both in the error
    // thrown if it is missing.
    view = Utils.findRequiredView(source, R.id.BottomMask, "field 'mBottomMask' and method 'BottomMask'");
    target.mBottomMask = view;
    viewBottomMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BottomMask();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.User, "field 'mUser'", TextView.class);
    target.mCopyRight = Utils.findRequiredView(source, R.id.CopyRight, "field 'mCopyRight'");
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
    GalleryFragment target = this.target;
    // Nulling target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavTitle = null;
    target.mTopMask = null;
    target.mBottomMask = null;
    target.mViewPager = null;
    target.mUser = null;
    target.mCopyRight = null;

    // Removing the listeners drops their captured reference to the fragment.
    viewBottomMask.setOnClickListener(null);
    viewBottomMask = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
