/*
 * Binds the fragment_map layout, whose SlidingRelativeLayout root contains two ImageViews, a
 * MontserratSemiBoldTextView, a FrameLayout, two CardViews, an included status bar layout and a
 * ViewPager. inflate creates the view tree and hands its root to bind. bind resolves each required
 * child in a fixed order, passes the status bar view to its own binding's bind, and gives
 * everything to the constructor. The constructor only stores references, so bind is where presence
 * and type are enforced.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentMapBinding implements ViewBinding {
  public final SlidingRelativeLayout rootLayout;

  public FragmentMapBinding(
      SlidingRelativeLayout rootView,
       ImageView Back,
       MontserratSemiBoldTextView FilterCount,
       FrameLayout MapLayout,
       SlidingRelativeLayout MapView,
       ImageView MyLocation,
       CardView ReSearch,
       CardView ResultFilterCardView,
       LayoutStatusBarBinding StatusBar,
      ViewPager ViewPager) {
    this.rootLayout = rootView;
    this.Back = Back;
    this.FilterCount = FilterCount;
    this.MapLayout = MapLayout;
    this.MapView = MapView;
    this.MyLocation = MyLocation;
    this.ReSearch = ReSearch;
    this.ResultFilterCardView = ResultFilterCardView;
    this.StatusBar = StatusBar;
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
  public final  MontserratSemiBoldTextView FilterCount;

  @NonNull
  public final  FrameLayout MapLayout;

  /**
   * MapView is filled with the root view itself, so it and rootLayout refer to the same object.
   */
  @NonNull
  public final  SlidingRelativeLayout MapView;

  @NonNull
  public final  ImageView MyLocation;

  @NonNull
  public final  CardView ReSearch;

  @NonNull
  public final  CardView ResultFilterCardView;

  @NonNull
  public final  LayoutStatusBarBinding StatusBar;

  @NonNull
  public final ViewPager ViewPager;

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then attach explicitly if asked, so root is the layout's own root
    // view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
// Each lookup sets id before searching, so a break out of this block leaves id on the first view
// not found. The code after the block turns it into a resource name for the exception message.
missingId: {
      id = R.id.Back;
      // findChildViewById is generic, so if a view with this ID exists but is not an ImageView,
      // the assignment throws ClassCastException instead of reaching the null check.
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.FilterCount;
      MontserratSemiBoldTextView FilterCount = ViewBindings.findChildViewById(rootView, id);
      if (FilterCount == null) {
        break missingId;
      }

      id = R.id.MapLayout;
      FrameLayout MapLayout = ViewBindings.findChildViewById(rootView, id);
      if (MapLayout == null) {
        break missingId;
      }

      // MapView is taken from the root directly instead of through findChildViewById, which
      // searches only below the root and so would not match the root itself.
      SlidingRelativeLayout MapView = (SlidingRelativeLayout) rootView;

      id = R.id.MyLocation;
      ImageView MyLocation = ViewBindings.findChildViewById(rootView, id);
      if (MyLocation == null) {
        break missingId;
      }

      id = R.id.ReSearch;
      CardView ReSearch = ViewBindings.findChildViewById(rootView, id);
      if (ReSearch == null) {
        break missingId;
      }

      id = R.id.ResultFilterCardView;
      CardView ResultFilterCardView = ViewBindings.findChildViewById(rootView, id);
      if (ResultFilterCardView == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.ViewPager;
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      return new FragmentMapBinding((SlidingRelativeLayout) rootView, Back, FilterCount, MapLayout, MapView,
          MyLocation, ReSearch, ResultFilterCardView, binding_StatusBar, ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
