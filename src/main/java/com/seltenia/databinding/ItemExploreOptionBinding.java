/*
 * Binds the item_explore_option layout, whose root is a CardView containing an image and a text
 * view. inflate creates the tree and calls bind; bind takes the root as the CardView field without
 * a lookup, then finds the two children and throws naming the first missing id.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemExploreOptionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  public ItemExploreOptionBinding(@NonNull CardView rootView, @NonNull CardView CardView,
      @NonNull ShapeableImageView Image, @NonNull MontserratSemiBoldTextView Text) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Image = Image;
    this.Text = Text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; adding to it happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_explore_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the CardView is taken by casting
      // rootView itself; the rootView and CardView fields therefore hold the same object, and a
      // non-CardView root throws ClassCastException here before any lookup.
      CardView CardView = (CardView) rootView;

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      return new ItemExploreOptionBinding((CardView) rootView, CardView, Image, Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
