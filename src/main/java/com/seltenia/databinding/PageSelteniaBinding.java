/*
 * Inflates R.layout.page_seltenia, a RelativeLayout holding two LinearLayouts, a YellowButton, a
 * RecyclerView and a SwipeRefreshLayout, and exposes them as final fields. Both inflate overloads
 * go through bind, which finds the five children by id in field order and returns only once all
 * are present. The first one missing stops the search with a NullPointerException that names its
 * resource.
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
import com.seltenia.v2.view.YellowButton;

/**
 * Typed handles for the views of R.layout.page_seltenia. Once built through bind, every field holds a
 * view from the same inflated tree.
 */
public final class PageSelteniaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Empty;

  @NonNull
  public final YellowButton Explore;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final LinearLayout SearchEmpty;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  public PageSelteniaBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Empty,
      @NonNull YellowButton Explore, @NonNull RecyclerView RecyclerView,
      @NonNull LinearLayout SearchEmpty, @NonNull SwipeRefreshLayout SwipeRefreshLayout) {
    this.rootView = rootView;
    this.Empty = Empty;
    this.Explore = Explore;
    this.RecyclerView = RecyclerView;
    this.SearchEmpty = SearchEmpty;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelteniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSelteniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent only contributes
    // layout params, and addView does the attaching, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_seltenia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelteniaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view; for example, if Explore is
    // absent the lookups stop before RecyclerView and the message names Explore's resource.
    missingId: {
      id = R.id.Empty;
      LinearLayout Empty = ViewBindings.findChildViewById(rootView, id);
      if (Empty == null) {
        break missingId;
      }

      id = R.id.Explore;
      YellowButton Explore = ViewBindings.findChildViewById(rootView, id);
      if (Explore == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.SearchEmpty;
      LinearLayout SearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (SearchEmpty == null) {
        break missingId;
      }

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a root of another
      // type surfaces as ClassCastException rather than the missing-view error.
      return new PageSelteniaBinding((RelativeLayout) rootView, Empty, Explore, RecyclerView,
          SearchEmpty, SwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
