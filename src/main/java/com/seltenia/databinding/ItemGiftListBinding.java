/*
 * Binds the item_gift_list layout, a LinearLayout root with seven required children, among them a
 * rounded-corner frame and a plain border view. The inflate overloads produce the tree and pass
 * its root to bind, which resolves the children in field order and only then calls the
 * constructor, so every field is non-null in any binding returned. The first child not found stops
 * the search and becomes the subject of the thrown exception.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemGiftListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView BrandName;

  @NonNull
  public final ShapeableImageView Image;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup, unlike the
   * typed fields.
   */
  @NonNull
  public final View ImageBorder;

  @NonNull
  public final RoundKornerFrameLayout ImageLayout;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratRegularTextView Price;

  @NonNull
  public final MontserratRegularTextView RequireOcoin;

  public ItemGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView BrandName, @NonNull ShapeableImageView Image,
      @NonNull View ImageBorder, @NonNull RoundKornerFrameLayout ImageLayout,
      @NonNull MontserratSemiBoldTextView Name, @NonNull MontserratRegularTextView Price,
      @NonNull MontserratRegularTextView RequireOcoin) {
    this.rootView = rootView;
    this.BrandName = BrandName;
    this.Image = Image;
    this.ImageBorder = ImageBorder;
    this.ImageLayout = ImageLayout;
    this.Name = Name;
    this.Price = Price;
    this.RequireOcoin = RequireOcoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflater can still derive layout parameters
    // from parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    // id is declared outside the block so it survives the break: with BrandName, Image and
    // ImageBorder found but ImageLayout missing, id is R.id.ImageLayout when the exception is
    // built.
    int id;
    missingId: {
      id = R.id.BrandName;
      MontserratRegularTextView BrandName = ViewBindings.findChildViewById(rootView, id);
      if (BrandName == null) {
        break missingId;
      }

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

      id = R.id.ImageLayout;
      // A view found under this id but of a different class throws ClassCastException at this
      // assignment instead of reaching the null check.
      RoundKornerFrameLayout ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Price;
      MontserratRegularTextView Price = ViewBindings.findChildViewById(rootView, id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.RequireOcoin;
      MontserratRegularTextView RequireOcoin = ViewBindings.findChildViewById(rootView, id);
      if (RequireOcoin == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemGiftListBinding((LinearLayout) rootView, BrandName, Image, ImageBorder,
          ImageLayout, Name, Price, RequireOcoin);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
