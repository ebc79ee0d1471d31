/*
 * Binds the fragment_merchants_gift_detail layout: a SlidingRelativeLayout root with a plain View,
 * an ImageView, two MontserratRegularTextViews, a ShapeableImageView, a
 * MontserratSemiBoldTextView, a YellowButton and two MontserratMediumTextViews. inflate returns
 * bind's result, and bind can also be called on a root that is already inflated. bind looks up the
 * nine children in a fixed order and stops at the first absent one, throwing with its resource
 * name. Otherwise it hands all of them to the constructor, which stores them in public final
 * fields.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentMerchantsGiftDetailBinding implements ViewBinding {
  public final SlidingRelativeLayout rootLayout;

  public FragmentMerchantsGiftDetailBinding(
      SlidingRelativeLayout rootView,
       View BGColor,
       ImageView Back,
       MontserratRegularTextView Comment,
       MontserratRegularTextView Content,
       ShapeableImageView Image,
       MontserratSemiBoldTextView NavTitle,
       YellowButton Redeem,
       MontserratMediumTextView RequireOcoin,
       MontserratMediumTextView Title) {
    // rootLayout is the same view bind received, already cast to SlidingRelativeLayout, and
    // getRoot returns it unchanged.
    this.rootLayout = rootView;
    this.BGColor = BGColor;
    this.Back = Back;
    this.Comment = Comment;
    this.Content = Content;
    this.Image = Image;
    this.NavTitle = NavTitle;
    this.Redeem = Redeem;
    this.RequireOcoin = RequireOcoin;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public final  View BGColor;

  @NonNull
  public final  ImageView Back;

  @NonNull
  public final  MontserratRegularTextView Comment;

  @NonNull
  public final  MontserratRegularTextView Content;

  @NonNull
  public final  ShapeableImageView Image;

  @NonNull
  public final  MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final  YellowButton Redeem;

  @NonNull
  public final  MontserratMediumTextView RequireOcoin;

  @NonNull
  public final  MontserratMediumTextView Title;

  @NonNull
  public static FragmentMerchantsGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantsGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation instead of through inflate's flag, so the root itself is
    // what bind receives. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchants_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantsGiftDetailBinding bind(@NonNull View rootView) {
    int id;
// All lookups sit inside a labeled block, so breaking out skips the constructor call and falls
// through to the throw. id still holds the ID that failed, for example R.id.Redeem if every
// earlier view was found.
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

      id = R.id.Comment;
      MontserratRegularTextView Comment = ViewBindings.findChildViewById(rootView, id);
      if (Comment == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.Redeem;
      // The view with this ID must be a YellowButton for the generic lookup to assign it; a view
      // of another class throws ClassCastException here.
      YellowButton Redeem = ViewBindings.findChildViewById(rootView, id);
      if (Redeem == null) {
        break missingId;
      }

      id = R.id.RequireOcoin;
      MontserratMediumTextView RequireOcoin = ViewBindings.findChildViewById(rootView, id);
      if (RequireOcoin == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratMediumTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // SlidingRelativeLayout.
      return new FragmentMerchantsGiftDetailBinding((SlidingRelativeLayout) rootView, BGColor, Back, Comment,
          Content, Image, NavTitle, Redeem, RequireOcoin, Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
