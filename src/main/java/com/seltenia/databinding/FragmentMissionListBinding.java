/*
 * Binds the fragment_mission_list layout. The inflate overloads build the view tree from that
 * resource and pass its root to bind, which resolves six child views by ID in a fixed order. The
 * binding is created only if all six exist and the root is a SlidingRelativeLayout; otherwise bind
 * throws, naming the first ID not found.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentMissionListBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to SlidingRelativeLayout there and handed back by
   * getRoot.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  /**
   * This and the view fields below are set from the descendants bind found under the same-named
   * IDs; bind never passes null for any of them.
   */
  @NonNull
  public final ImageView Back;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RelativeLayout LoaderLayout;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Plain assignment with no checks; a binding built here directly does not get bind's presence
   * checks.
   */
  public FragmentMissionListBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Back, @NonNull LottieAnimationView Loader3,
      @NonNull RelativeLayout LoaderLayout, @NonNull RecyclerView RecyclerView,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Back = Back;
    this.Loader3 = Loader3;
    this.LoaderLayout = LoaderLayout;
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
   * Same as inflate(inflater, null, false): the result is detached, and its root has no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root, not parent; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mission_list, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Example: if Loader3 is absent, the second lookup breaks out with id = R.id.Loader3, the last
    // four views are never searched, and the exception names Loader3.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.LoaderLayout;
      RelativeLayout LoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoaderLayout == null) {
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

      // The cast fails with ClassCastException if the layout root is not a SlidingRelativeLayout.
      return new FragmentMissionListBinding((SlidingRelativeLayout) rootView, Back, Loader3,
          LoaderLayout, RecyclerView, SwipeRefreshLayout, Title);
    }
    // Converts the numeric ID to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
