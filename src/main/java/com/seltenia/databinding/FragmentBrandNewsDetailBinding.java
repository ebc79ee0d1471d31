/*
 * Ties the views of the fragment_brand_news_detail layout to typed final fields so callers can
 * reach them without their own lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind finds each required child by id in a fixed order and, once all ten are found,
 * builds the object through the constructor. The first id with no matching view stops the search
 * and is reported by resource name in a NullPointerException. getRoot returns the
 * SlidingRelativeLayout that every lookup searched under.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentBrandNewsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to this type, so a root of any
   * other class fails there.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final MontserratRegularTextView Date;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final LinearLayout Like;

  @NonNull
  public final MontserratSemiBoldTextView LikeText;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  /**
   * Held as a plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View Play;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Stores the views as given; bind calls it only after checking that every one is non-null.
   */
  public FragmentBrandNewsDetailBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Back, @NonNull MontserratRegularTextView Content,
      @NonNull MontserratRegularTextView Date, @NonNull ShapeableImageView Image,
      @NonNull LinearLayout Like, @NonNull MontserratSemiBoldTextView LikeText,
      @NonNull LottieAnimationView Loader3, @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull View Play, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Back = Back;
    this.Content = Content;
    this.Date = Date;
    this.Image = Image;
    this.Like = Like;
    this.LikeText = LikeText;
    this.Loader3 = Loader3;
    this.NavTitle = NavTitle;
    this.Play = Play;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done by the next step, which is why false is always passed here.
    View root = inflater.inflate(R.layout.fragment_brand_news_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandNewsDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    // Each null lookup leaves this labeled block early and skips the constructor; reaching its end
    // means all ten children were found.
    missingId: {
      id = R.id.Back;
      // findChildViewById searches below rootView, so the root view itself is not checked against
      // an id.
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.Date;
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Like;
      LinearLayout Like = ViewBindings.findChildViewById(rootView, id);
      if (Like == null) {
        break missingId;
      }

      id = R.id.LikeText;
      MontserratSemiBoldTextView LikeText = ViewBindings.findChildViewById(rootView, id);
      if (LikeText == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.Play;
      View Play = ViewBindings.findChildViewById(rootView, id);
      if (Play == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a
      // SlidingRelativeLayout.
      return new FragmentBrandNewsDetailBinding((SlidingRelativeLayout) rootView, Back, Content,
          Date, Image, Like, LikeText, Loader3, NavTitle, Play, Title);
    }
    // Example: if Back and Content are found but Date is not, id holds R.id.Date here, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
