/*
 * Binds the fragment_notice layout. The inflate overloads build the view tree and pass its root to
 * bind, which resolves six child views by ID in declaration order. It returns a binding only when
 * all six are present and the root is a SlidingRelativeLayout; otherwise it throws at the first
 * missing ID.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentNoticeBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this ID is accepted; bind checks only that
   * it exists.
   */
  @NonNull
  public final View BGColor;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final LinearLayout Empty;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  /**
   * Assigns the views without checking them; bind does the null checks before calling this.
   */
  public FragmentNoticeBinding(@NonNull SlidingRelativeLayout rootView, @NonNull View BGColor,
      @NonNull ImageView Back, @NonNull LinearLayout Empty,
      @NonNull LottieAnimationView Loader3, @NonNull RecyclerView RecyclerView,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout) {
    this.rootView = rootView;
    this.BGColor = BGColor;
    this.Back = Back;
    this.Empty = Empty;
    this.Loader3 = Loader3;
    this.RecyclerView = RecyclerView;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root stays detached and has no parent layout
   * params.
   */
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Each lookup sets id first, so after a break id names the view that was missing.
    missingId: {
      id = R.id.BGColor;
      View BGColor = ViewBindings.findChildViewById(rootView, id);
      if (BGColor == null) {
        break missingId;
      }

      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      // Example: if Empty is absent, this third lookup breaks out with id = R.id.Empty, Loader3,
      // RecyclerView and SwipeRefreshLayout are never searched, and the exception names Empty.
      id = R.id.Empty;
      LinearLayout Empty = ViewBindings.findChildViewById(rootView, id);
      if (Empty == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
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

      // Throws ClassCastException if the layout root is not a SlidingRelativeLayout.
      return new FragmentNoticeBinding((SlidingRelativeLayout) rootView, BGColor, Back, Empty,
          Loader3, RecyclerView, SwipeRefreshLayout);
    }
    // Maps the numeric ID to its resource name for the message, and the exception replaces any
    // partial result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
