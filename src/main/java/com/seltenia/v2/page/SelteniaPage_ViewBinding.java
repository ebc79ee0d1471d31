/*
 * Binds a SelteniaPage to its layout. It fills the swipe-refresh container, recycler view,
 * empty-state view and Explore view fields, and routes debounced clicks on Explore to the page's
 * Explore method. unbind clears the fields, detaches that listener, and throws if called a second
 * time.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class SelteniaPage_ViewBinding implements Unbinder {
  public SelteniaPage target;

  public View viewExplore;

  @UiThread
  public SelteniaPage_ViewBinding(final SelteniaPage target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.Empty, "field 'mEmpty'");
    view = Utils.findRequiredView(source, R.id.Explore, "field 'mExplore' and method 'Explore'");
    // The Explore view is stored both in the page's mExplore field and in viewExplore, so unbind
    // can still detach its listener after nulling mExplore.
    target.mExplore = view;
    viewExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Explore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelteniaPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mExplore = null;

    viewExplore.setOnClickListener(null);
    viewExplore = null;
  }
}
