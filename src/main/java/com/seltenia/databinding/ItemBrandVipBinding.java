/*
 * Binds the item_brand_vip layout, whose top-level view is a CardView, to typed fields. The
 * inflate overloads create the view tree and hand it to bind. bind casts the root first, then
 * resolves three children by ID in order and throws on the first one that is absent, naming it.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

public final class ItemBrandVipBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both fields, so no child with this
   * ID is looked up.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final MontserratMediumTextView Got;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratMediumTextView Name;

  public ItemBrandVipBinding(@NonNull CardView rootView, @NonNull CardView CardView,
      @NonNull MontserratMediumTextView Got, @NonNull ShapeableImageView Image,
      @NonNull MontserratMediumTextView Name) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Got = Got;
    this.Image = Image;
    this.Name = Name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandVipBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView fails with ClassCastException even
    // when every child is present.
    CardView CardView = (CardView) rootView;

    int id;
    // Each step records its ID in id before searching. A null result breaks to the code after the
    // block, which turns that ID into its full resource name, of the form package:id/entry, for
    // the message.
    missingId: {
      id = R.id.Got;
      MontserratMediumTextView Got = ViewBindings.findChildViewById(rootView, id);
      if (Got == null) {
        break missingId;
      }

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

      return new ItemBrandVipBinding((CardView) rootView, CardView, Got, Image, Name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
