/*
 * Binds the item_brand_news layout: inflate creates the views and bind resolves nine required
 * children by id, from the card and text views to the Like and Read containers and the Play view,
 * then stores them with the LinearLayout root in final fields. Lookups run in a fixed order and
 * stop at the first miss, which is reported as a NullPointerException carrying that view's
 * resource name.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemBrandNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView CardView;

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

  /**
   * Play is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View Play;

  @NonNull
  public final LinearLayout Read;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemBrandNewsBinding(@NonNull LinearLayout rootView, @NonNull CardView CardView,
      @NonNull MontserratRegularTextView Content, @NonNull MontserratRegularTextView Date,
      @NonNull ShapeableImageView Image, @NonNull LinearLayout Like,
      @NonNull MontserratSemiBoldTextView LikeText, @NonNull View Play,
      @NonNull LinearLayout Read, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Content = Content;
    this.Date = Date;
    this.Image = Image;
    this.Like = Like;
    this.LikeText = LikeText;
    this.Play = Play;
    this.Read = Read;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root rather than the parent; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_brand_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the failure path reports the view that was not found;
    // e.g. if Date is absent, CardView and Content succeed, the message names Date, and later
    // views are never checked.
    missingId: {
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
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
      // The assignment casts to LinearLayout, so a Like view of another type throws
      // ClassCastException here rather than breaking out.
      LinearLayout Like = ViewBindings.findChildViewById(rootView, id);
      if (Like == null) {
        break missingId;
      }

      id = R.id.LikeText;
      MontserratSemiBoldTextView LikeText = ViewBindings.findChildViewById(rootView, id);
      if (LikeText == null) {
        break missingId;
      }

      id = R.id.Play;
      View Play = ViewBindings.findChildViewById(rootView, id);
      if (Play == null) {
        break missingId;
      }

      id = R.id.Read;
      LinearLayout Read = ViewBindings.findChildViewById(rootView, id);
      if (Read == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      return new ItemBrandNewsBinding((LinearLayout) rootView, CardView, Content, Date, Image, Like,
          LikeText, Play, Read, Title);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // beyond its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
