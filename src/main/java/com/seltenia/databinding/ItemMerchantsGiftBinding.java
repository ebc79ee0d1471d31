/*
 * Wraps the item_merchants_gift layout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up five required children by ID and hands them, with the root
 * LinearLayout, to the constructor. Instances only hold final references into that one tree, and a
 * missing child makes bind throw instead of returning.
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

public final class ItemMerchantsGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View ImageBorder;

  @NonNull
  public final RoundKornerFrameLayout ImageLayout;

  @NonNull
  public final MontserratRegularTextView RequireOcoin;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemMerchantsGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull View ImageBorder,
      @NonNull RoundKornerFrameLayout ImageLayout, @NonNull MontserratRegularTextView RequireOcoin,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Image = Image;
    this.ImageBorder = ImageBorder;
    this.ImageLayout = ImageLayout;
    this.RequireOcoin = RequireOcoin;
    this.Title = Title;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with true inflate would return the parent rather than the new
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_merchants_gift, parent, false);
    // A true flag needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantsGiftBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Checks run in a fixed order, so if both Image and Title are missing only Image is named.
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

      id = R.id.ImageLayout;
      RoundKornerFrameLayout ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.RequireOcoin;
      MontserratRegularTextView RequireOcoin = ViewBindings.findChildViewById(rootView, id);
      if (RequireOcoin == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-ID message.
      return new ItemMerchantsGiftBinding((LinearLayout) rootView, Image, ImageBorder, ImageLayout,
          RequireOcoin, Title);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
