/*
 * Binds the item_brand_list layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds the card, logo and name views by id and stores them with the root in
 * final fields. A missing view aborts binding with a NullPointerException, so no partly filled
 * instance is returned.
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
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemBrandListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ShapeableImageView ImageLogo;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  public ItemBrandListBinding(@NonNull LinearLayout rootView, @NonNull CardView CardView,
      @NonNull ShapeableImageView ImageLogo, @NonNull MontserratSemiBoldTextView Name) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.ImageLogo = ImageLogo;
    this.Name = Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root rather than the parent,
    // which is what bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the first missing view; e.g. a layout
    // without ImageLogo yields a message with ImageLogo's resource name.
    missingId: {
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.ImageLogo;
      ShapeableImageView ImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageLogo == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemBrandListBinding((LinearLayout) rootView, CardView, ImageLogo, Name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
