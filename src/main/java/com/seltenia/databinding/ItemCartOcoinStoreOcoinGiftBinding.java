/*
 * Gives typed access to the item_cart_ocoin_store_ocoin_gift layout: a RelativeLayout root holding
 * an image, name and price text, and the RedeemNT1 and RequireOcoin text views. inflate creates
 * the view tree from that resource and delegates to bind, and bind may also be called on a tree
 * inflated some other way. bind looks the five children up by ID in order and throws a
 * NullPointerException naming the first absent one. Only when all five are found does it build the
 * binding.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemCartOcoinStoreOcoinGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratMediumTextView Name;

  /**
   * Name and Price share the same view type, so only the ID used in bind decides which of the two
   * views lands in which field.
   */
  @NonNull
  public final MontserratMediumTextView Price;

  @NonNull
  public final MontserratRegularTextView RedeemNT1;

  @NonNull
  public final MontserratRegularTextView RequireOcoin;

  public ItemCartOcoinStoreOcoinGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull MontserratMediumTextView Name,
      @NonNull MontserratMediumTextView Price, @NonNull MontserratRegularTextView RedeemNT1,
      @NonNull MontserratRegularTextView RequireOcoin) {
    this.rootView = rootView;
    this.Image = Image;
    this.Name = Name;
    this.Price = Price;
    this.RedeemNT1 = RedeemNT1;
    this.RequireOcoin = RequireOcoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartOcoinStoreOcoinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartOcoinStoreOcoinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-specific layout params;
    // addView below attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_cart_ocoin_store_ocoin_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartOcoinStoreOcoinGiftBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup in progress. If Image, Name and Price resolve but RedeemNT1
    // does not, the block exits with id equal to R.id.RedeemNT1 and RequireOcoin is never
    // searched.
    missingId: {
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratMediumTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Price;
      MontserratMediumTextView Price = ViewBindings.findChildViewById(rootView, id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.RedeemNT1;
      MontserratRegularTextView RedeemNT1 = ViewBindings.findChildViewById(rootView, id);
      if (RedeemNT1 == null) {
        break missingId;
      }

      id = R.id.RequireOcoin;
      MontserratRegularTextView RequireOcoin = ViewBindings.findChildViewById(rootView, id);
      if (RequireOcoin == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemCartOcoinStoreOcoinGiftBinding((RelativeLayout) rootView, Image, Name, Price,
          RedeemNT1, RequireOcoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
