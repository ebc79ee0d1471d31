/*
 * Wraps the item_explore_category layout, a LinearLayout root holding an image and a text view, in
 * an object with direct references to both. The inflate overloads create the views and pass the
 * root to bind, which resolves Image, then Text, and either returns the binding or throws naming
 * the first absent id.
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

public final class ItemExploreCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  public ItemExploreCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull MontserratSemiBoldTextView Text) {
    this.rootView = rootView;
    this.Image = Image;
    this.Text = Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, and
    // that call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_explore_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is never
      // matched by id and is cast instead; a root of another type throws ClassCastException.
      return new ItemExploreCategoryBinding((LinearLayout) rootView, Image, Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
