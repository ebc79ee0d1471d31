/*
 * Gives typed access to seven child views of the item_ocoin_item layout, whose root is a
 * LinearLayout. These are the BrandName, Name, Price and RequireOcoin text views, the Image, the
 * ImageBorder view and a RoundKornerFrameLayout. inflate creates the tree from the layout and
 * forwards it to bind. bind resolves each child by id and builds the binding only when all of them
 * exist; otherwise it throws with the missing id's name.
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

public final class ItemOcoinItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView BrandName;

  @NonNull
  public final ShapeableImageView Image;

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

  /**
   * The fields are final and set only here, so a binding keeps pointing at these view objects even
   * if the tree is later changed.
   */
  public ItemOcoinItemBinding(@NonNull LinearLayout rootView,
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
  public static ItemOcoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // The separate addView keeps the returned value as the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_ocoin_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.BrandName;
      // BrandName is looked up first. Because each check breaks out at once, the reported id is
      // the earliest missing one in this order; for example, if both Price and RequireOcoin are
      // absent, Price is named.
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

      // The cast and the constructor run only once all seven views are found, and the cast
      // requires a LinearLayout root.
      return new ItemOcoinItemBinding((LinearLayout) rootView, BrandName, Image, ImageBorder,
          ImageLayout, Name, Price, RequireOcoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
