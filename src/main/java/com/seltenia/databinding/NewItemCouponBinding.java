/*
 * Binds the new_item_coupon layout, whose root is a LinearLayout, to typed references for its
 * named children: text views, images, a logo background and two plain views. inflate inflates the
 * layout without attaching it, adds the root to a parent when asked, and then calls bind. bind
 * finds each child by id and casts it to the declared type. The first missing id stops the search,
 * and bind throws an exception that names that id.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

/**
 * Instances hold only final view references, so each inflated item view needs its own binding; its
 * fields always point at the view tree passed to bind.
 */
public final class NewItemCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MontserratSemiBoldTextView BrandName;

  @NonNull
  public final View CouponStamp;

  /**
   * Declared as MontserratRegularTextView while BrandName and Name are MontserratSemiBoldTextView;
   * changing a view's class in the layout means changing the matching field, parameter and local
   * here too, or bind fails with ClassCastException.
   */
  @NonNull
  public final MontserratRegularTextView Date;

  @NonNull
  public final View DateIcon;

  @NonNull
  public final ShapeableImageView ImageCoupon;

  @NonNull
  public final ShapeableImageView ImageLogo;

  @NonNull
  public final RelativeLayout LogoBG;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  public NewItemCouponBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratSemiBoldTextView BrandName, @NonNull View CouponStamp,
      @NonNull MontserratRegularTextView Date, @NonNull View DateIcon,
      @NonNull ShapeableImageView ImageCoupon, @NonNull ShapeableImageView ImageLogo,
      @NonNull RelativeLayout LogoBG, @NonNull MontserratSemiBoldTextView Name) {
    this.root = rootView;
    this.BrandName = BrandName;
    this.CouponStamp = CouponStamp;
    this.Date = Date;
    this.DateIcon = DateIcon;
    this.ImageCoupon = ImageCoupon;
    this.ImageLogo = ImageLogo;
    this.LogoBG = LogoBG;
    this.Name = Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root LinearLayout's layout_ attributes are not applied until a container
    // gives the view LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_coupon, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; bind then runs
    // on a root that is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Ids are checked in the order below, so if both ImageCoupon and Name are missing, the error
    // names ImageCoupon.
    missingId: {
      id = R.id.BrandName;
      MontserratSemiBoldTextView BrandName = ViewBindings.findChildViewById(rootView, id);
      if (BrandName == null) {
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

      id = R.id.ImageCoupon;
      ShapeableImageView ImageCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ImageCoupon == null) {
        break missingId;
      }

      id = R.id.ImageLogo;
      ShapeableImageView ImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageLogo == null) {
        break missingId;
      }

      id = R.id.LogoBG;
      RelativeLayout LogoBG = ViewBindings.findChildViewById(rootView, id);
      if (LogoBG == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new NewItemCouponBinding((LinearLayout) rootView, BrandName, CouponStamp, Date,
          DateIcon, ImageCoupon, ImageLogo, LogoBG, Name);
    }
    // The reported name is the id's full resource name; for example, a failed LogoBG lookup gives
    // a name ending in id/LogoBG.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
