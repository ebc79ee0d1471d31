/*
 * Binds the fragment_merchants_list layout: a SlidingRelativeLayout root with an ImageView, a
 * plain View, a RecyclerView, a Lottie animation view, a RelativeLayout, a
 * MontserratSemiBoldTextView and a ViewPager. Both inflate overloads create the tree and pass the
 * root to bind. bind resolves the seven children in order and either builds the binding or throws
 * NullPointerException naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentMerchantsListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same view that was passed to bind.
   */
  public final SlidingRelativeLayout rootLayout;

  public FragmentMerchantsListBinding(
      SlidingRelativeLayout rootView,
       ImageView Back,
       View FilterBG,
       RecyclerView FilterRecyclerView,
       LottieAnimationView Loader3,
       RelativeLayout LoaderLayout,
       MontserratSemiBoldTextView Title,
      ViewPager ViewPager) {
    this.rootLayout = rootView;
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
    return rootLayout;
  }

  @NonNull
  public final  ImageView Back;

  @NonNull
  public final  View FilterBG;

  @NonNull
  public final RecyclerView FilterRecyclerView;

  @NonNull
  public final  LottieAnimationView Loader3;

  @NonNull
  public final  RelativeLayout LoaderLayout;

  @NonNull
  public final  MontserratSemiBoldTextView Title;

  @NonNull
  public final ViewPager ViewPager;

  @NonNull
  public static FragmentMerchantsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout root. Attaching is done by addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merchants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantsListBinding bind(@NonNull View rootView) {
    int id;
// id tracks the current lookup. For example, a layout lacking LoaderLayout breaks out with id
// equal to R.id.LoaderLayout, and the message names that view.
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
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by ID. Adding a
      // view means updating the lookups, this call and the constructor together.
      return new FragmentMerchantsListBinding((SlidingRelativeLayout) rootView, Back, FilterBG,
          FilterRecyclerView, Loader3, LoaderLayout, Title, ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
