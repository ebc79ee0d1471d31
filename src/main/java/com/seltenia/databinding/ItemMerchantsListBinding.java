/*
 * Wraps the item_merchants_list layout so that its root LinearLayout and five required child views
 * can be used as typed final fields. Inflation goes through the three-argument inflate, which
 * hands the new root to bind. bind resolves each child by ID and either constructs the binding or
 * throws with the name of the first missing one.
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

public final class ItemMerchantsListBinding implements ViewBinding {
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

  /**
   * Stores the references as given without checks; bind does the lookups and null checks before
   * calling it.
   */
  public ItemMerchantsListBinding(@NonNull LinearLayout rootView,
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
  public static ItemMerchantsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, because with true inflate returns the parent
    // rather than this root, and bind expects the root.
    View root = inflater.inflate(R.layout.item_merchants_list, parent, false);
    // Attaching by hand needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantsListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Desc is checked first, so if Desc and Title are both absent the message names Desc.
    missingId: {
      id = R.id.Desc;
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

      // The root itself is cast, not looked up, so it must be a LinearLayout or this throws
      // ClassCastException.
      return new ItemMerchantsListBinding((LinearLayout) rootView, Desc, Image, ImageBorder,
          ImageLayout, Title);
    }
    // Reached only through a break, with id left at the failing lookup, so the message names
    // exactly that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
