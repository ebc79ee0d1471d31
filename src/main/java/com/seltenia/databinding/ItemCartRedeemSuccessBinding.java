/*
 * Binds the item_cart_redeem_success layout, whose root is a RelativeLayout, to final fields for
 * an image, a name and a unit text view. The inflate overloads inflate that resource and pass the
 * result to bind, which finds the three children by ID in order and throws on the first missing
 * one. A binding that bind returns always has all three set.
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

public final class ItemCartRedeemSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratMediumTextView Name;

  @NonNull
  public final MontserratRegularTextView Unit;

  public ItemCartRedeemSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull MontserratMediumTextView Name,
      @NonNull MontserratRegularTextView Unit) {
    this.rootView = rootView;
    this.Image = Image;
    this.Name = Name;
    this.Unit = Unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attachment happens below when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_cart_redeem_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRedeemSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Searches Image, then Name, then Unit. With Name absent, the break fires at the second step,
    // id holds R.id.Name, and the message names Name.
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

      id = R.id.Unit;
      MontserratRegularTextView Unit = ViewBindings.findChildViewById(rootView, id);
      if (Unit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout, after all
      // three lookups have succeeded.
      return new ItemCartRedeemSuccessBinding((RelativeLayout) rootView, Image, Name, Unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
