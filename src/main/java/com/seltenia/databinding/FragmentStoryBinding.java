/*
 * Holds typed references to the five required child views of the fragment_story layout, held under
 * a SlidingRelativeLayout root. The inflate methods expand the layout and hand its root to bind.
 * bind looks up Mask, OverScrollView, PreView, TouchMask and ViewPager in that order and builds
 * the object only when all of them are present; otherwise it throws, naming the first missing id.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final View Mask;

  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final ImageView PreView;

  @NonNull
  public final RelativeLayout TouchMask;

  @NonNull
  public final ViewPager ViewPager;

  /**
   * The fields are assigned as passed and never change afterwards, so the binding stays tied to
   * the tree it was built from.
   */
  public FragmentStoryBinding(@NonNull SlidingRelativeLayout rootView, @NonNull View Mask,
      @NonNull OverScrollView OverScrollView, @NonNull ImageView PreView,
      @NonNull RelativeLayout TouchMask, @NonNull ViewPager ViewPager) {
    this.rootView = rootView;
    this.Mask = Mask;
    this.OverScrollView = OverScrollView;
    this.PreView = PreView;
    this.TouchMask = TouchMask;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters. Adding
    // happens below when requested, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.Mask;
      // The search covers only rootView's children, so the root itself can never satisfy this id.
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.OverScrollView;
      OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
      if (OverScrollView == null) {
        break missingId;
      }

      id = R.id.PreView;
      ImageView PreView = ViewBindings.findChildViewById(rootView, id);
      if (PreView == null) {
        break missingId;
      }

      id = R.id.TouchMask;
      RelativeLayout TouchMask = ViewBindings.findChildViewById(rootView, id);
      if (TouchMask == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a
      // SlidingRelativeLayout, even though all five lookups succeeded.
      return new FragmentStoryBinding((SlidingRelativeLayout) rootView, Mask, OverScrollView,
          PreView, TouchMask, ViewPager);
    }
    // Only the failure path turns the id into a name. For example, if Mask, OverScrollView and
    // PreView were found but TouchMask was not, id holds R.id.TouchMask and its full name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
