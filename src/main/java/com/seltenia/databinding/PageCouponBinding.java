/*
 * Binds the page_coupon layout: a RelativeLayout root with an Empty LinearLayout, a RecyclerView
 * and a SwipeRefreshLayout. Both inflate overloads go through bind, which checks these three ids
 * in that order. It builds the binding only when all three are found; otherwise it throws, naming
 * the first missing one.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;

public final class PageCouponBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Empty;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  public PageCouponBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Empty,
      @NonNull RecyclerView RecyclerView, @NonNull SwipeRefreshLayout SwipeRefreshLayout) {
    this.rootView = rootView;
    this.Empty = Empty;
    this.RecyclerView = RecyclerView;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether addView is called on parent, and when it is true parent must
   * not be null. parent still matters when the flag is false, because it shapes the root's
   * LayoutParams.
   */
  @NonNull
  public static PageCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCouponBinding bind(@NonNull View rootView) {
    int id;
    // Example: if Empty and RecyclerView are present but SwipeRefreshLayout is missing, id ends as
    // R.id.SwipeRefreshLayout. The constructor call is skipped, and that id's name goes into the
    // exception.
    missingId: {
      id = R.id.Empty;
      LinearLayout Empty = ViewBindings.findChildViewById(rootView, id);
      if (Empty == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all three lookups succeed.
      return new PageCouponBinding((RelativeLayout) rootView, Empty, RecyclerView,
          SwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
