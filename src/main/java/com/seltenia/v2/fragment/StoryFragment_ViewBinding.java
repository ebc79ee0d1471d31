/*
 * Binds a StoryFragment's five view fields to children of source by id. ImageView, OverScrollView
 * and ViewPager get type checks, and the two masks use plain View lookups; no click listeners are
 * attached. unbind nulls those fields and throws IllegalStateException if called a second time.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

public class StoryFragment_ViewBinding implements Unbinder {
  public StoryFragment target;

  @UiThread
  public StoryFragment_ViewBinding(StoryFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException from this constructor.
    target.mPreView = Utils.findRequiredViewAsType(source, R.id.PreView, "field 'mPreView'", ImageView.class);
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTouchMask = Utils.findRequiredView(source, R.id.TouchMask, "field 'mTouchMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreView = null;
    target.mMask = null;
    target.mOverScrollView = null;
    target.mViewPager = null;
    target.mTouchMask = null;
  }
}
