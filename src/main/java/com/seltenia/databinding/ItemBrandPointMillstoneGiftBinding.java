/*
 * Binds the item_brand_point_millstone_gift layout: inflate builds the tree and bind resolves the
 * Image, ImageBorder, Lock, Oval, Redeem and Title views by id beneath the RelativeLayout root,
 * storing all of them in final fields. Lookups stop at the first absent id, which is reported in a
 * NullPointerException, so a returned holder always has every view.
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
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemBrandPointMillstoneGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  /**
   * ImageBorder, Lock and Oval are plain Views; Redeem and Title are text views of the same
   * semi-bold type.
   */
  @NonNull
  public final View ImageBorder;

  @NonNull
  public final View Lock;

  @NonNull
  public final View Oval;

  @NonNull
  public final MontserratSemiBoldTextView Redeem;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemBrandPointMillstoneGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull View ImageBorder, @NonNull View Lock,
      @NonNull View Oval, @NonNull MontserratSemiBoldTextView Redeem,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Image = Image;
    this.ImageBorder = ImageBorder;
    this.Lock = Lock;
    this.Oval = Oval;
    this.Redeem = Redeem;
    this.Title = Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandPointMillstoneGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandPointMillstoneGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the layout root, not the parent; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_brand_point_millstone_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandPointMillstoneGiftBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so after a break it holds the missing view's id; e.g. with Oval
    // absent, Image, ImageBorder and Lock are found, the message names Oval, and Redeem and Title
    // are not searched.
    missingId: {
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.ImageBorder;
      View ImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (ImageBorder == null) {
        break missingId;
      }

      id = R.id.Lock;
      View Lock = ViewBindings.findChildViewById(rootView, id);
      if (Lock == null) {
        break missingId;
      }

      id = R.id.Oval;
      View Oval = ViewBindings.findChildViewById(rootView, id);
      if (Oval == null) {
        break missingId;
      }

      id = R.id.Redeem;
      MontserratSemiBoldTextView Redeem = ViewBindings.findChildViewById(rootView, id);
      if (Redeem == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a different root type.
      return new ItemBrandPointMillstoneGiftBinding((RelativeLayout) rootView, Image, ImageBorder,
          Lock, Oval, Redeem, Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
