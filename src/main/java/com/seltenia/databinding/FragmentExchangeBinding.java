/*
 * Holds typed references to the views of the fragment_exchange layout, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. Only when all nineteen children are
 * found does bind build the binding, casting the root to SlidingRelativeLayout. An instance keeps
 * no state beyond the final fields set once in the constructor.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentExchangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; its declared type depends on the cast in
   * bind succeeding.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final CardView GetCardView;

  @NonNull
  public final ShapeableImageView GetImage;

  @NonNull
  public final View GetImageBG;

  @NonNull
  public final MontserratRegularTextView GetNotYet;

  @NonNull
  public final MontserratMediumTextView GetText;

  @NonNull
  public final MontserratSemiBoldTextView GetTitle;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RelativeLayout LoaderLayout;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final LinearLayout TopLayout;

  @NonNull
  public final MontserratRegularTextView TopText;

  @NonNull
  public final CardView UseCardView;

  @NonNull
  public final ShapeableImageView UseImage;

  @NonNull
  public final View UseImageBG;

  @NonNull
  public final MontserratRegularTextView UseNotYet;

  @NonNull
  public final MontserratMediumTextView UseText;

  @NonNull
  public final MontserratSemiBoldTextView UseTitle;

  public FragmentExchangeBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Back,
      @NonNull CardView GetCardView, @NonNull ShapeableImageView GetImage,
      @NonNull View GetImageBG, @NonNull MontserratRegularTextView GetNotYet,
      @NonNull MontserratMediumTextView GetText, @NonNull MontserratSemiBoldTextView GetTitle,
      @NonNull ShapeableImageView Image, @NonNull LottieAnimationView Loader3,
      @NonNull RelativeLayout LoaderLayout, @NonNull MontserratSemiBoldTextView Title,
      @NonNull LinearLayout TopLayout, @NonNull MontserratRegularTextView TopText,
      @NonNull CardView UseCardView, @NonNull ShapeableImageView UseImage, @NonNull View UseImageBG,
      @NonNull MontserratRegularTextView UseNotYet, @NonNull MontserratMediumTextView UseText,
      @NonNull MontserratSemiBoldTextView UseTitle) {
    this.rootView = rootView;
    this.Back = Back;
    this.GetCardView = GetCardView;
    this.GetImage = GetImage;
    this.GetImageBG = GetImageBG;
    this.GetNotYet = GetNotYet;
    this.GetText = GetText;
    this.GetTitle = GetTitle;
    this.Image = Image;
    this.Loader3 = Loader3;
    this.LoaderLayout = LoaderLayout;
    this.Title = Title;
    this.TopLayout = TopLayout;
    this.TopText = TopText;
    this.UseCardView = UseCardView;
    this.UseImage = UseImage;
    this.UseImageBG = UseImageBG;
    this.UseNotYet = UseNotYet;
    this.UseText = UseText;
    this.UseTitle = UseTitle;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    // Returns the view that was passed to bind, typed as the layout's root class rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and
    // false keeps the null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attachment. The parent still
    // supplies layout parameters for the root, and attaching is done separately below, so the same
    // root goes to bind either way.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break from the labelled block leaves it at the id
    // that failed, which is what the error message reports.
    int id;
    // Each lookup runs in order and the first null jumps past the constructor call. For example, a
    // layout lacking both GetText and UseTitle reports only GetText, the earlier of the two.
    missingId: {
      id = R.id.Back;
      // The lookup's generic return type adapts to the variable, so a view that exists under this
      // id but is not an ImageView throws ClassCastException here instead of reaching the null
      // check; the same holds for every lookup below.
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.GetCardView;
      CardView GetCardView = ViewBindings.findChildViewById(rootView, id);
      if (GetCardView == null) {
        break missingId;
      }

      id = R.id.GetImage;
      ShapeableImageView GetImage = ViewBindings.findChildViewById(rootView, id);
      if (GetImage == null) {
        break missingId;
      }

      id = R.id.GetImageBG;
      View GetImageBG = ViewBindings.findChildViewById(rootView, id);
      if (GetImageBG == null) {
        break missingId;
      }

      id = R.id.GetNotYet;
      MontserratRegularTextView GetNotYet = ViewBindings.findChildViewById(rootView, id);
      if (GetNotYet == null) {
        break missingId;
      }

      id = R.id.GetText;
      MontserratMediumTextView GetText = ViewBindings.findChildViewById(rootView, id);
      if (GetText == null) {
        break missingId;
      }

      id = R.id.GetTitle;
      MontserratSemiBoldTextView GetTitle = ViewBindings.findChildViewById(rootView, id);
      if (GetTitle == null) {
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

      id = R.id.TopLayout;
      LinearLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopLayout == null) {
        break missingId;
      }

      id = R.id.TopText;
      MontserratRegularTextView TopText = ViewBindings.findChildViewById(rootView, id);
      if (TopText == null) {
        break missingId;
      }

      id = R.id.UseCardView;
      CardView UseCardView = ViewBindings.findChildViewById(rootView, id);
      if (UseCardView == null) {
        break missingId;
      }

      id = R.id.UseImage;
      ShapeableImageView UseImage = ViewBindings.findChildViewById(rootView, id);
      if (UseImage == null) {
        break missingId;
      }

      id = R.id.UseImageBG;
      View UseImageBG = ViewBindings.findChildViewById(rootView, id);
      if (UseImageBG == null) {
        break missingId;
      }

      id = R.id.UseNotYet;
      MontserratRegularTextView UseNotYet = ViewBindings.findChildViewById(rootView, id);
      if (UseNotYet == null) {
        break missingId;
      }

      id = R.id.UseText;
      MontserratMediumTextView UseText = ViewBindings.findChildViewById(rootView, id);
      if (UseText == null) {
        break missingId;
      }

      id = R.id.UseTitle;
      MontserratSemiBoldTextView UseTitle = ViewBindings.findChildViewById(rootView, id);
      if (UseTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the view passed to bind
      // is itself a SlidingRelativeLayout, otherwise it throws ClassCastException.
      return new FragmentExchangeBinding((SlidingRelativeLayout) rootView, Back, GetCardView,
          GetImage, GetImageBG, GetNotYet, GetText, GetTitle, Image, Loader3, LoaderLayout, Title,
          TopLayout, TopText, UseCardView, UseImage, UseImageBG, UseNotYet, UseText, UseTitle);
    }
    // Turns the failing numeric id back into its resource name in package:id/name form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String reuses the label's name without conflict, because labels and variables live
    // in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
