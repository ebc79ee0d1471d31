/*
 * Binds a CouponPage to its layout by assigning the swipe-refresh container, recycler view and
 * empty-state view to the page's fields; unbind clears them again.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

public class CouponPage_ViewBinding implements Unbinder {
  public CouponPage target;

  @UiThread
  public CouponPage_ViewBinding(CouponPage target, View source) {
    this.target = target;

    // The typed lookup throws if the view under this id is not a SwipeRefreshLayout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.Empty, "field 'mEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPage target = this.target;
    // Nulling this.target before clearing the fields makes a second unbind call hit this check and
    // throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
