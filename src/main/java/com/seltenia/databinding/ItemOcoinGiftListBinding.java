/*
 * Gives typed access to the Image and Price children of the item_ocoin_gift_list layout. inflate
 * builds the tree and passes its root to bind, which looks up both children by id. bind constructs
 * the binding only when both exist; otherwise it throws with the missing id's resource name.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemOcoinGiftListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView Image;

  @NonNull
  public final MontserratRegularTextView Price;

  public ItemOcoinGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView Image, @NonNull MontserratRegularTextView Price) {
    this.rootView = rootView;
    this.Image = Image;
    this.Price = Price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ocoin_gift_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinGiftListBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Image is checked before Price, so if both are missing the message names Image and Price is
    // never looked up.
    missingId: {
      id = R.id.Image;
      SimpleDraweeView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Price;
      MontserratRegularTextView Price = ViewBindings.findChildViewById(rootView, id);
      if (Price == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemOcoinGiftListBinding((LinearLayout) rootView, Image, Price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
