/*
 * Gives typed access to the four child views of the item_coupon_list_subbrand layout, whose root
 * must be a RelativeLayout. Both inflate overloads build the view tree and hand it to bind, which
 * can also be called directly on a view inflated elsewhere. bind looks up every child before
 * constructing the object, so a returned binding has no null fields, and a missing child ends in
 * an exception instead.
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

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

public final class ItemCouponListSubbrandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout SortLayout;

  @NonNull
  public final MontserratMediumTextView SortText;

  @NonNull
  public final LinearLayout SubBrandLayout;

  @NonNull
  public final MontserratMediumTextView SubBrandText;

  public ItemCouponListSubbrandBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout SortLayout, @NonNull MontserratMediumTextView SortText,
      @NonNull LinearLayout SubBrandLayout, @NonNull MontserratMediumTextView SubBrandText) {
    this.rootView = rootView;
    this.SortLayout = SortLayout;
    this.SortText = SortText;
    this.SubBrandLayout = SubBrandLayout;
    this.SubBrandText = SubBrandText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListSubbrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListSubbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters suited to it, but
    // attaching is left to the next step; with attachToParent true, a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_coupon_list_subbrand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListSubbrandBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so it still holds the id of the failed lookup after a
    // break; lookups run in field order, so with SortLayout present and SortText absent the
    // message names SortText.
    int id;
    missingId: {
      id = R.id.SortLayout;
      LinearLayout SortLayout = ViewBindings.findChildViewById(rootView, id);
      if (SortLayout == null) {
        break missingId;
      }

      id = R.id.SortText;
      MontserratMediumTextView SortText = ViewBindings.findChildViewById(rootView, id);
      if (SortText == null) {
        break missingId;
      }

      id = R.id.SubBrandLayout;
      LinearLayout SubBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (SubBrandLayout == null) {
        break missingId;
      }

      id = R.id.SubBrandText;
      MontserratMediumTextView SubBrandText = ViewBindings.findChildViewById(rootView, id);
      if (SubBrandText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCouponListSubbrandBinding((RelativeLayout) rootView, SortLayout, SortText,
          SubBrandLayout, SubBrandText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
