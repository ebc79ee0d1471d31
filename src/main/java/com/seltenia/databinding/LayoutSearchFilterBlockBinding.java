/*
 * Binds the search filter block layout, a LinearLayout root, to its arrow view, child container,
 * image, list and text, each held in a final field. Both inflate overloads inflate the layout
 * detached and then call bind, which can also be given a root inflated elsewhere. bind finds all
 * five children once before building the instance. A missing child stops construction with an
 * exception, so no field is ever null.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutSearchFilterBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View Arrow;

  @NonNull
  public final LinearLayout ChildContent;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  public LayoutSearchFilterBlockBinding(@NonNull LinearLayout rootView, @NonNull View Arrow,
      @NonNull LinearLayout ChildContent, @NonNull ShapeableImageView Image,
      @NonNull RecyclerView RecyclerView, @NonNull MontserratSemiBoldTextView Text) {
    this.rootView = rootView;
    this.Arrow = Arrow;
    this.ChildContent = ChildContent;
    this.Image = Image;
    this.RecyclerView = RecyclerView;
    this.Text = Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFilterBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFilterBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true, otherwise addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_filter_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFilterBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checks run in the order Arrow, ChildContent, Image, RecyclerView, Text. If Arrow is found
      // but ChildContent is absent, the block is left with id set to R.id.ChildContent, and the
      // last three are never looked up.
      id = R.id.Arrow;
      View Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
        break missingId;
      }

      id = R.id.ChildContent;
      LinearLayout ChildContent = ViewBindings.findChildViewById(rootView, id);
      if (ChildContent == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new LayoutSearchFilterBlockBinding((LinearLayout) rootView, Arrow, ChildContent, Image,
          RecyclerView, Text);
    }
    // The message carries the resource name of the first missing id in the order above, not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
