/*
 * Binds the fragment_merchants_gift layout: a SlidingRelativeLayout root containing an
 * AppBarLayout, a plain View, an ImageView, two MontserratMediumTextViews, a ShapeableImageView, a
 * Lottie animation view, a RelativeLayout, a RecyclerView and a RoundKornerRelativeLayout. The two
 * inflate overloads build the view tree and delegate to bind. bind fetches the ten required
 * children in declaration order and constructs the binding, or throws NullPointerException naming
 * the first child it could not find. Fields are final and set once in the constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentMerchantsGiftBinding implements ViewBinding {
  public final SlidingRelativeLayout rootLayout;

  public FragmentMerchantsGiftBinding(
      SlidingRelativeLayout rootView,
       AppBarLayout AppBarLayout,
       View BGColor,
       ImageView Back,
       MontserratMediumTextView Desc,
       ShapeableImageView Image,
       LottieAnimationView Loader3,
       RelativeLayout NavigationBar,
       RecyclerView RecyclerView,
       RoundKornerRelativeLayout RoundKornerRelativeLayout,
       MontserratMediumTextView Title) {
    this.rootLayout = rootView;
    this.AppBarLayout = AppBarLayout;
    this.BGColor = BGColor;
    this.Back = Back;
    this.Desc = Desc;
    this.Image = Image;
    this.Loader3 = Loader3;
    this.NavigationBar = NavigationBar;
    this.RecyclerView = RecyclerView;
    this.RoundKornerRelativeLayout = RoundKornerRelativeLayout;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public final  AppBarLayout AppBarLayout;

  @NonNull
  public final  View BGColor;

  @NonNull
  public final  ImageView Back;

  @NonNull
  public final  MontserratMediumTextView Desc;

  @NonNull
  public final  ShapeableImageView Image;

  @NonNull
  public final  LottieAnimationView Loader3;

  @NonNull
  public final  RelativeLayout NavigationBar;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final RoundKornerRelativeLayout RoundKornerRelativeLayout;

  @NonNull
  public final  MontserratMediumTextView Title;

  @NonNull
  public static FragmentMerchantsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent, so the root's layout attributes get no
    // container to produce layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantsGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the root is added by hand afterwards so that the
    // returned view is the root rather than the parent. parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_merchants_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantsGiftBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, which lets the single throw after the block report
    // whichever view was missing without a separate message per view.
    int id;
missingId: {
      id = R.id.AppBarLayout;
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.BGColor;
      // BGColor is declared as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      View BGColor = ViewBindings.findChildViewById(rootView, id);
      if (BGColor == null) {
        break missingId;
      }

      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Desc;
      MontserratMediumTextView Desc = ViewBindings.findChildViewById(rootView, id);
      if (Desc == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.NavigationBar;
      RelativeLayout NavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (NavigationBar == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.RoundKornerRelativeLayout;
      // As with the other lookups, a view with this ID but of another class makes the generic
      // assignment throw ClassCastException.
      RoundKornerRelativeLayout RoundKornerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoundKornerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratMediumTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      return new FragmentMerchantsGiftBinding((SlidingRelativeLayout) rootView, AppBarLayout, BGColor, Back,
          Desc, Image, Loader3, NavigationBar, RecyclerView, RoundKornerRelativeLayout, Title);
    }
    // getResourceName turns the stored int ID into its package:type/entry name, so the message
    // shows the XML ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
