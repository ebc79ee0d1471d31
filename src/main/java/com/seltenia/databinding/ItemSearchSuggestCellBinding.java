/*
 * Wraps the item_search_suggest_cell layout: a RelativeLayout root with an Image view and a Text
 * view. The children are looked up once in bind and kept in final fields, so callers reach them
 * without searching again. Both inflate overloads end in bind, and bind is the only place that
 * checks the children exist.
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

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemSearchSuggestCellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View Image;

  @NonNull
  public final MontserratRegularTextView Text;

  public ItemSearchSuggestCellBinding(@NonNull RelativeLayout rootView, @NonNull View Image,
      @NonNull MontserratRegularTextView Text) {
    this.rootView = rootView;
    this.Image = Image;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from it, while false keeps inflate
    // returning the root rather than the parent. Attaching is done by hand below, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_suggest_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestCellBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // Each lookup breaks out of this block as soon as a child is absent, so only the first missing
    // view, in field order, is reported.
    missingId: {
      View Image = ViewBindings.findChildViewById(rootView, R.id.Image);
      if (Image == null) {
        id = R.id.Image;
        break missingId;
      }

      MontserratRegularTextView Text = ViewBindings.findChildViewById(rootView, R.id.Text);
      if (Text == null) {
        id = R.id.Text;
        break missingId;
      }

      return new ItemSearchSuggestCellBinding((RelativeLayout) rootView, Image, Text);
    }
    // Converts the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
