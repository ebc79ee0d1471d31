/*
 * Binds MainExplorePage's view fields from the inflated layout and wires the search area's click
 * to the page's Search method. Besides the target, the binding keeps the search view itself,
 * because unbind must remove that view's click listener after the page's own field has been
 * nulled. The constructor has to run before unbind, and unbind works once; a second call throws.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.seltenia.R;
import com.santalu.autoviewpager.AutoViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class MainExplorePage_ViewBinding implements Unbinder {
  public MainExplorePage target;

  /**
   * The same view as mSearchLayout, kept here because unbind nulls the page's field before it
   * detaches the listener.
   */
  public View searchView;

  @UiThread
  public MainExplorePage_ViewBinding(final MainExplorePage target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTopImageLayout = Utils.findRequiredViewAsType(source, R.id.TopImageLayout, "field 'mTopImageLayout'", CollapsingToolbarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", AutoViewPager.class);
    target.mScrollingPagerIndicator = Utils.findRequiredViewAsType(source, R.id.ScrollingPagerIndicator, "field 'mScrollingPagerIndicator'", ScrollingPagerIndicator.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The message names both the field and the click method, so an error about a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.SearchLayout, "field 'mSearchLayout' and method 'Search'");
    target.mSearchLayout = view;
    searchView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap triggers Search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search();
      }
    });
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.ViewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mKeywordText1 = Utils.findRequiredViewAsType(source, R.id.KeywordText1, "field 'mKeywordText1'", TextView.class);
    target.mKeywordText2 = Utils.findRequiredViewAsType(source, R.id.KeywordText2, "field 'mKeywordText2'", TextView.class);
    target.mLoader3 = Utils.findRequiredView(source, R.id.Loader3, "field 'mLoader3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainExplorePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.mAppBarLayout = null;
    target.mTopImageLayout = null;
    target.mViewPager = null;
    target.mScrollingPagerIndicator = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearchLayout = null;
    target.mViewFlipper = null;
    target.mKeywordText1 = null;
    target.mKeywordText2 = null;
    target.mLoader3 = null;

    // Removes the click listener through the retained reference, since target.mSearchLayout is
    // already null at this point.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
