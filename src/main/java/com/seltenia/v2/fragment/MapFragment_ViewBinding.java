/*
 * Binds MapFragment to its inflated layout: the constructor finds each required child view by id,
 * stores it in the fragment's fields and attaches click listeners that call the fragment's handler
 * methods. Clickable views are also kept in this object's own fields so unbind can detach their
 * listeners after the fragment's references are cleared. The constructor runs on the UI thread,
 * and unbind may run only once per binding.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  public MapFragment target;

  public View reSearchView;
  public View myLocationView;
  public View resultFilterView;
  /**
   * Back has a click handler but no fragment field, so this is the only reference kept to that
   * view.
   */
  public View backView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // from source; castView throws the same way if the view is not a CardView.
    view = Utils.findRequiredView(source, R.id.ReSearch, "field 'mReSearch' and method 'ReSearch'");
    target.mReSearch = Utils.castView(view, R.id.ReSearch, "field 'mReSearch'", CardView.class);
    reSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a quick double tap runs ReSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.MyLocation, "field 'mMyLocation' and method 'MyLocation'");
    target.mMyLocation = view;
    myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyLocation();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ResultFilterCardView, "field 'mResultFilterCardView' and method 'ResultFilterCardView'");
    target.mResultFilterCardView = Utils.castView(view, R.id.ResultFilterCardView, "field 'mResultFilterCardView'", CardView.class);
    resultFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ResultFilterCardView();
      }
    });
    target.mFilterCount = Utils.findRequiredViewAsType(source, R.id.FilterCount, "field 'mFilterCount'", TextView.class);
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
    MapFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw above instead of working on views
    // that were already released.
    this.target = null;

    target.mReSearch = null;
    target.mMyLocation = null;
    target.mViewPager = null;
    target.mResultFilterCardView = null;
    target.mFilterCount = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from the
    // still-held view back to the fragment.
    reSearchView.setOnClickListener(null);
    reSearchView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
    resultFilterView.setOnClickListener(null);
    resultFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
