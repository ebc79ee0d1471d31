/*
 * Looks up each view of StoryPage by id in the inflated layout and stores it in the page's
 * matching field. It also routes clicks on Previous, Next and BottomMask to the page's previous(),
 * next() and BottomMask() methods. unbind() nulls those fields, removes the three click listeners,
 * and refuses to run a second time.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;

import tw.com.ixvovia.java_tool.View.DisableSwipeViewPager;

public class StoryPage_ViewBinding implements Unbinder {
  private StoryPage target;

  /**
   * Kept separately so unbind can still remove the listeners after the target's fields are nulled.
   */
  private View previousView;
  private View nextView;
  private View bottomMaskView;

  @UiThread
  public StoryPage_ViewBinding(final StoryPage target, View source) {
    this.target = target;

    View view;
    // A missing id fails with a message naming the field, or the field and method, given as the
    // last string argument.
    target.mImageLayout = Utils.findRequiredView(source, R.id.ImageLayout, "field 'mImageLayout'");
    target.mTopText = Utils.findRequiredViewAsType(source, R.id.TopText, "field 'mTopText'", TextView.class);
    target.mProgressLayout = Utils.findRequiredView(source, R.id.ProgressLayout, "field 'mProgressLayout'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRoundKornerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.RoundKornerRelativeLayout, "field 'mRoundKornerRelativeLayout'", RoundKornerRelativeLayout.class);
    target.mDisableSwipeViewPager = Utils.findRequiredViewAsType(source, R.id.DisableSwipeViewPager, "field 'mDisableSwipeViewPager'", DisableSwipeViewPager.class);
    view = Utils.findRequiredView(source, R.id.Previous, "field 'mPrevious' and method 'previous'");
    target.mPrevious = view;
    previousView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // one tap calls previous() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previous();
      }
    });
    view = Utils.findRequiredView(source, R.id.Next, "field 'mNext' and method 'next'");
    target.mNext = view;
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.BottomMask, "field 'mBottomMask' and method 'BottomMask'");
    target.mBottomMask = view;
    bottomMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BottomMask();
      }
    });
    target.mLocName = Utils.findRequiredViewAsType(source, R.id.LocName, "field 'mLocName'", TextView.class);
    target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.LoaderLayout, "field 'mLoaderLayout'", RoundKornerRelativeLayout.class);
    target.mLoaderImage = Utils.findRequiredViewAsType(source, R.id.LoaderImage, "field 'mLoaderImage'", ShapeableImageView.class);
    target.mLoader3 = Utils.findRequiredView(source, R.id.Loader3, "field 'mLoader3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryPage target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLayout = null;
    target.mTopText = null;
    target.mProgressLayout = null;
    target.mProgressBar = null;
    target.mRoundKornerRelativeLayout = null;
    target.mDisableSwipeViewPager = null;
    target.mPrevious = null;
    target.mNext = null;
    target.mBottomMask = null;
    target.mLocName = null;
    target.mLoaderLayout = null;
    target.mLoaderImage = null;
    target.mLoader3 = null;

    // Removing the listeners stops these views from holding a reference to the page after it is
    // unbound.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    bottomMaskView.setOnClickListener(null);
    bottomMaskView = null;
  }
}
