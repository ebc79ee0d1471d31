/*
 * Binds the item_ocoin_store_half layout, rooted in a LinearLayout, to four typed child fields.
 * inflate builds the tree and delegates to bind, and bind can also wrap a tree inflated elsewhere.
 * Each child must be present, or bind throws an exception naming the first absent id, checked in
 * the order Distance, Image, Name, Text.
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
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class ItemOcoinStoreHalfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Distance and Text share the type SBTextViewWithImages and are told apart only by their ids, so
   * swapping the ids in the layout would go unnoticed here.
   */
  @NonNull
  public final SBTextViewWithImages Distance;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final SBTextViewWithImages Text;

  /**
   * No checks are made here; only a result from bind guarantees that all four views were found.
   */
  public ItemOcoinStoreHalfBinding(@NonNull LinearLayout rootView,
      @NonNull SBTextViewWithImages Distance, @NonNull ShapeableImageView Image,
      @NonNull MontserratSemiBoldTextView Name, @NonNull SBTextViewWithImages Text) {
    this.rootView = rootView;
    this.Distance = Distance;
    this.Image = Image;
    this.Name = Name;
    this.Text = Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinStoreHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinStoreHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent only shapes the root's layout params. Adding the
    // root to parent is left to the next step.
    View root = inflater.inflate(R.layout.item_ocoin_store_half, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinStoreHalfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: if Distance and Image exist but Name does not, id equals R.id.Name at the break,
      // and the message names Name.
      id = R.id.Distance;
      SBTextViewWithImages Distance = ViewBindings.findChildViewById(rootView, id);
      if (Distance == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Text;
      SBTextViewWithImages Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemOcoinStoreHalfBinding((LinearLayout) rootView, Distance, Image, Name, Text);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
