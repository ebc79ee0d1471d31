/*
 * Binds GiftListFragment's view fields to the views with matching ids under the inflated root, and
 * wires the FilterLayout and Back views to the fragment's FilterLayout and Back methods through
 * debouncing click listeners. unbind reverses this by nulling every field and clearing both
 * listeners, and a second call throws.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;

public class GiftListFragment_ViewBinding implements Unbinder {
  public GiftListFragment target;

  /**
   * Kept separately from the target's fields so unbind can still clear this view's listener after
   * the target is released.
   */
  public View filterLayoutView;

  public View backView;

  @UiThread
  public GiftListFragment_ViewBinding(final GiftListFragment target, View source) {
    this.target = target;

    // Each description string names the field or method that needed the id and is used in the
    // error raised when the view is absent or of the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mTopImage = Utils.findRequiredViewAsType(source, R.id.TopImage, "field 'mTopImage'", ShapeableImageView.class);
    View view;
    // The same view serves as the mFilterLayout field and as the click source for FilterLayout.
    view = Utils.findRequiredView(source, R.id.FilterLayout, "field 'mFilterLayout' and method 'FilterLayout'");
    target.mFilterLayout = view;
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FilterLayout();
      }
    });
    target.mFilterCount = Utils.findRequiredViewAsType(source, R.id.FilterCount, "field 'mFilterCount'", TextView.class);
    target.mSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.SortRecyclerView, "field 'mSortRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader3Layout = Utils.findRequiredView(source, R.id.Loader3Layout, "field 'mLoader3Layout'");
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
    GiftListFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTopImage = null;
    target.mFilterLayout = null;
    target.mFilterCount = null;
    target.mSortRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoader3Layout = null;

    // Clearing the listeners removes the views' references to the fragment through the click
    // handlers.
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
