/*
 * Wraps the page_brand_gift layout, a SwipeRefreshLayout root that holds a LinearLayout with id
 * Empty and a RecyclerView. bind looks up Empty and then RecyclerView, and throws a
 * NullPointerException naming the first one it cannot find. The root is not looked up by id; it is
 * reused as the SwipeRefreshLayout field. Both inflate overloads end in bind after an optional
 * addView.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;

public final class PageBrandGiftBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout Empty;

  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * Same object as rootView; both come from casting the one bound view.
   */
  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  public PageBrandGiftBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout Empty, @NonNull RecyclerView RecyclerView,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout) {
    this.rootView = rootView;
    this.Empty = Empty;
    this.RecyclerView = RecyclerView;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBrandGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBrandGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the add happens below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_brand_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBrandGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if Empty is present but RecyclerView is not, id still holds R.id.RecyclerView when
    // the block is left, and the message names it.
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

      // The cast runs only after both children are found. A root that is not a SwipeRefreshLayout
      // throws ClassCastException here.
      SwipeRefreshLayout SwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new PageBrandGiftBinding((SwipeRefreshLayout) rootView, Empty, RecyclerView,
          SwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
