/*
 * Binds the item_brand_coupon layout, rooted in a LinearLayout, to six required children: a
 * CardView, two plain Views, a date text, an image and a name text. inflate builds the tree
 * without attaching it to the parent during inflation and sends the root to bind. bind finds each
 * child by id in order and stops at the first absent one. A complete set is wrapped in an
 * immutable holder through the constructor.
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

public final class ItemBrandCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field and its type share the name CardView. Java keeps variable and type names apart, so
   * this compiles, but inside bind the local variable of that name is in scope after its
   * declaration.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final View CouponStamp;

  @NonNull
  public final MontserratRegularTextView Date;

  @NonNull
  public final View DateIcon;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  /**
   * Stores references unchecked; bind is the path that guarantees none of them is null.
   */
  public ItemBrandCouponBinding(@NonNull LinearLayout rootView, @NonNull CardView CardView,
      @NonNull View CouponStamp, @NonNull MontserratRegularTextView Date, @NonNull View DateIcon,
      @NonNull ShapeableImageView Image, @NonNull MontserratSemiBoldTextView Name) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.CouponStamp = CouponStamp;
    this.Date = Date;
    this.DateIcon = DateIcon;
    this.Image = Image;
    this.Name = Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ItemBrandCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the LinearLayout root, ready for
    // bind's cast.
    View root = inflater.inflate(R.layout.item_brand_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is CardView, CouponStamp, Date, DateIcon, Image, Name. If CouponStamp and
   * Name are both missing, only CouponStamp is reported.
   */
  @NonNull
  public static ItemBrandCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.CouponStamp;
      View CouponStamp = ViewBindings.findChildViewById(rootView, id);
      if (CouponStamp == null) {
        break missingId;
      }

      id = R.id.Date;
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.DateIcon;
      View DateIcon = ViewBindings.findChildViewById(rootView, id);
      if (DateIcon == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      // Reached only after all six lookups found views. The cast requires the root to be a
      // LinearLayout.
      return new ItemBrandCouponBinding((LinearLayout) rootView, CardView, CouponStamp, Date,
          DateIcon, Image, Name);
    }
    // id names the lookup that just failed, since every step assigns it before searching;
    // getResourceName formats it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
