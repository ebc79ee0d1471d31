/*
 * Binds the fragment_mission_main layout, which has four required child views. inflate builds the
 * tree and calls bind, which looks up Back, RecyclerView, SwipeRefreshLayout and Title in that
 * order and throws on the first absent one. A binding that bind returns therefore has all four
 * set, plus the root cast to SlidingRelativeLayout.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentMissionMainBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns it with its SlidingRelativeLayout type.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Stores the views as given; the presence checks happen only in bind.
   */
  public FragmentMissionMainBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Back,
      @NonNull RecyclerView RecyclerView, @NonNull SwipeRefreshLayout SwipeRefreshLayout,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Back = Back;
    this.RecyclerView = RecyclerView;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static FragmentMissionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mission_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // id records each ID just before its lookup, so a break leaves it holding the one that was not
    // found.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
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

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // A non-SlidingRelativeLayout root raises ClassCastException here.
      return new FragmentMissionMainBinding((SlidingRelativeLayout) rootView, Back, RecyclerView,
          SwipeRefreshLayout, Title);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
