/*
 * Binds the item_ocoin_store_large layout, rooted in a CardView, to typed fields. It has the same
 * shape as the store item binding but without an image layout or a like view. bind casts the root,
 * looks up four children in the order Image, Name, Tags, Text, and builds the holder, while
 * inflate only creates the tree and delegates.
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
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class ItemOcoinStoreLargeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same instance as rootView, because bind passes the root in both slots.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratRegularTextView Tags;

  @NonNull
  public final SBTextViewWithImages Text;

  public ItemOcoinStoreLargeBinding(@NonNull CardView rootView, @NonNull CardView CardView,
      @NonNull ShapeableImageView Image, @NonNull MontserratSemiBoldTextView Name,
      @NonNull MontserratRegularTextView Tags, @NonNull SBTextViewWithImages Text) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Image = Image;
    this.Name = Name;
    this.Tags = Tags;
    this.Text = Text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinStoreLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinStoreLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the root gets layout params for parent without
    // being added yet. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ocoin_store_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment means a missing child leaves the root already in parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ItemOcoinStoreLargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even when all children exist.
      CardView CardView = (CardView) rootView;

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      // Example: if Image is found but Name is not, the break leaves id at R.id.Name and the
      // message names Name.
      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Tags;
      MontserratRegularTextView Tags = ViewBindings.findChildViewById(rootView, id);
      if (Tags == null) {
        break missingId;
      }

      id = R.id.Text;
      SBTextViewWithImages Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // The second cast yields the same object that was stored in the local CardView.
      return new ItemOcoinStoreLargeBinding((CardView) rootView, CardView, Image, Name, Tags, Text);
    }
    // The failed lookup's id becomes a package:type/entry name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
