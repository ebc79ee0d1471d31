/*
 * Binds the item_ocoin_brand layout, whose root is a LinearLayout, to five typed child references:
 * the Desc and Title text views, an image, the ImageBorder view and a RoundKornerFrameLayout. The
 * inflate overloads create the view tree and pass it to bind. bind resolves every child by id
 * before building the object, so a finished binding has no null fields.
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

public final class ItemOcoinBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView Desc;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View ImageBorder;

  @NonNull
  public final RoundKornerFrameLayout ImageLayout;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemOcoinBrandBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView Desc, @NonNull ShapeableImageView Image,
      @NonNull View ImageBorder, @NonNull RoundKornerFrameLayout ImageLayout,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Desc = Desc;
    this.Image = Image;
    this.ImageBorder = ImageBorder;
    this.ImageLayout = ImageLayout;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent. With true,
    // the inflater would return parent and bind would look for the children under the wrong view.
    View root = inflater.inflate(R.layout.item_ocoin_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinBrandBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.Desc;
      // Children are checked in declaration order, starting with Desc. The first one not found
      // fixes id and skips the remaining lookups.
      MontserratRegularTextView Desc = ViewBindings.findChildViewById(rootView, id);
      if (Desc == null) {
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

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. The cast needs the layout's top element to be
      // a LinearLayout.
      return new ItemOcoinBrandBinding((LinearLayout) rootView, Desc, Image, ImageBorder,
          ImageLayout, Title);
    }
    // Resolving the id to its resource name makes the error readable. For example, a missing Title
    // yields a message ending in id/Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
