/*
 * Binds the item_ocoin_store_link layout, rooted in a RelativeLayout, to four typed child fields.
 * inflate builds the tree and hands its root to bind. bind looks up Image, Link, Search and Title
 * in that order, casts the root once all are found, and throws with the first missing child's
 * resource name otherwise.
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
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemOcoinStoreLinkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratRegularTextView Link;

  /**
   * Typed only as View, so code that needs a specific widget must cast it.
   */
  @NonNull
  public final View Search;

  @NonNull
  public final MontserratRegularTextView Title;

  /**
   * Stores the views without checking them; only bind ensures each was present in the tree.
   */
  public ItemOcoinStoreLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull MontserratRegularTextView Link,
      @NonNull View Search, @NonNull MontserratRegularTextView Title) {
    this.rootView = rootView;
    this.Image = Image;
    this.Link = Link;
    this.Search = Search;
    this.Title = Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinStoreLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinStoreLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here, because attachment is done explicitly
    // below. That step needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ocoin_store_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinStoreLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: if Image and Link exist but Search does not, the break leaves id at R.id.Search
      // and the message names Search.
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Link;
      MontserratRegularTextView Link = ViewBindings.findChildViewById(rootView, id);
      if (Link == null) {
        break missingId;
      }

      id = R.id.Search;
      View Search = ViewBindings.findChildViewById(rootView, id);
      if (Search == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratRegularTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new ItemOcoinStoreLinkBinding((RelativeLayout) rootView, Image, Link, Search, Title);
    }
    // Resolves the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
