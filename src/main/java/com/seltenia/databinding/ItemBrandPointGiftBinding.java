/*
 * Binds the item_brand_point_gift layout, whose root is a RelativeLayout: inflate creates the tree
 * and bind resolves nine named children by id, including the GiftLayout and OcoinExchangeLayout
 * containers and the image, text and Mask views. Each lookup must succeed before the next runs.
 * The first failure ends binding with a NullPointerException naming that id, and a full set yields
 * a holder with final fields.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemBrandPointGiftBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind gets it by casting its argument, so a root that is not a
   * RelativeLayout cannot be bound.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final RelativeLayout GiftLayout;

  @NonNull
  public final ShapeableImageView Image;

  /**
   * Mask is kept as a plain View, so any type-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View Mask;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final RelativeLayout OcoinExchangeLayout;

  @NonNull
  public final MontserratRegularTextView OcoinExchangeText;

  @NonNull
  public final MontserratLightTextView Point;

  @NonNull
  public final MontserratSemiBoldTextView Pt;

  public ItemBrandPointGiftBinding(@NonNull RelativeLayout rootView, @NonNull CardView CardView,
      @NonNull RelativeLayout GiftLayout, @NonNull ShapeableImageView Image, @NonNull View Mask,
      @NonNull MontserratSemiBoldTextView Name, @NonNull RelativeLayout OcoinExchangeLayout,
      @NonNull MontserratRegularTextView OcoinExchangeText, @NonNull MontserratLightTextView Point,
      @NonNull MontserratSemiBoldTextView Pt) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.GiftLayout = GiftLayout;
    this.Image = Image;
    this.Mask = Mask;
    this.Name = Name;
    this.OcoinExchangeLayout = OcoinExchangeLayout;
    this.OcoinExchangeText = OcoinExchangeText;
    this.Point = Point;
    this.Pt = Pt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandPointGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with a null parent; the caller attaches the root later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandPointGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result as the layout root, not the parent, which bind
    // expects; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_brand_point_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandPointGiftBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out reports exactly the failed one; e.g.
    // a layout missing OcoinExchangeText passes the first six lookups, the message names
    // OcoinExchangeText, and Point and Pt are never searched.
    missingId: {
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.GiftLayout;
      RelativeLayout GiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (GiftLayout == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.OcoinExchangeLayout;
      // Each typed assignment casts the found view, so an OcoinExchangeLayout that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout OcoinExchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (OcoinExchangeLayout == null) {
        break missingId;
      }

      id = R.id.OcoinExchangeText;
      MontserratRegularTextView OcoinExchangeText = ViewBindings.findChildViewById(rootView, id);
      if (OcoinExchangeText == null) {
        break missingId;
      }

      id = R.id.Point;
      MontserratLightTextView Point = ViewBindings.findChildViewById(rootView, id);
      if (Point == null) {
        break missingId;
      }

      id = R.id.Pt;
      MontserratSemiBoldTextView Pt = ViewBindings.findChildViewById(rootView, id);
      if (Pt == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every field of the holder is
      // non-null.
      return new ItemBrandPointGiftBinding((RelativeLayout) rootView, CardView, GiftLayout, Image,
          Mask, Name, OcoinExchangeLayout, OcoinExchangeText, Point, Pt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
