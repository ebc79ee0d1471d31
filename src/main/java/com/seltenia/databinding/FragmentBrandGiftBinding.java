/*
 * Binds the brand gift screen layout. inflate expands the layout and calls bind, which looks up
 * its seven required views by id in order. bind throws with the first missing id's resource name,
 * or else builds an instance whose final fields and getRoot expose the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * Keeps the same contract as the brand screen binding, with a RecyclerView under
 * FilterRecyclerView, a RelativeLayout under LoaderLayout, and a ViewPager2 in place of the
 * androidx ViewPager.
 */
public final class FragmentBrandGiftBinding implements ViewBinding {
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final View FilterBG;

  @NonNull
  public final RecyclerView FilterRecyclerView;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RelativeLayout LoaderLayout;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final ViewPager2 ViewPager;

  public FragmentBrandGiftBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Back,
      @NonNull View FilterBG, @NonNull RecyclerView FilterRecyclerView,
      @NonNull LottieAnimationView Loader3, @NonNull RelativeLayout LoaderLayout,
      @NonNull MontserratSemiBoldTextView Title, @NonNull ViewPager2 ViewPager) {
    this.rootView = rootView;
    this.Back = Back;
    this.FilterBG = FilterBG;
    this.FilterRecyclerView = FilterRecyclerView;
    this.Loader3 = Loader3;
    this.LoaderLayout = LoaderLayout;
    this.Title = Title;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the brand binding, parent only supplies LayoutParams here, and attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brand_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, a missing FilterBG ends the search before FilterRecyclerView is looked up.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.FilterBG;
      View FilterBG = ViewBindings.findChildViewById(rootView, id);
      if (FilterBG == null) {
        break missingId;
      }

      id = R.id.FilterRecyclerView;
      RecyclerView FilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (FilterRecyclerView == null) {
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

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      ViewPager2 ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; the root cast throws ClassCastException if the
      // inflated root is not a SlidingRelativeLayout.
      return new FragmentBrandGiftBinding((SlidingRelativeLayout) rootView, Back, FilterBG,
          FilterRecyclerView, Loader3, LoaderLayout, Title, ViewPager);
    }
    // Turns the failing id into its resource name and throws, so a layout lacking any of these
    // views fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
