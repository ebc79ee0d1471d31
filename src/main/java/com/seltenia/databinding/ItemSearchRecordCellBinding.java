/*
 * Binds the item_search_record_cell layout: a RelativeLayout root with a delete ImageView and a
 * text view. The inflate overloads inflate the root and hand it to bind, which requires both
 * children and throws naming the first missing one. The final fields expose the two views, and
 * getRoot returns the RelativeLayout.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemSearchRecordCellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Delete;

  @NonNull
  public final MontserratRegularTextView Text;

  public ItemSearchRecordCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Delete,
      @NonNull MontserratRegularTextView Text) {
    this.rootView = rootView;
    this.Delete = Delete;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecordCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecordCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; attachToRoot stays false so bind gets the item
    // root, and attaching to a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_record_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecordCellBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.Delete;
      // The lookup is cast to ImageView, so a view under this id that is not an ImageView throws
      // ClassCastException instead of being reported missing.
      ImageView Delete = ViewBindings.findChildViewById(rootView, id);
      if (Delete == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratRegularTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after
      // both lookups.
      return new ItemSearchRecordCellBinding((RelativeLayout) rootView, Delete, Text);
    }
    // Because Delete is checked first, a layout missing both children names Delete, in the form
    // package:id/Delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
