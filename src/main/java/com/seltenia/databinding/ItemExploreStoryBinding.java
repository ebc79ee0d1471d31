/*
 * Binds the item_explore_story layout, a RelativeLayout root with an image and a text child, and
 * exposes both as final fields. Either inflate overload builds the tree and passes it to bind,
 * which finds Image first and Text second and throws if either is absent.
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

public final class ItemExploreStoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratRegularTextView Text;

  public ItemExploreStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull MontserratRegularTextView Text) {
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
  public static ItemExploreStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so there are no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added by the explicit addView, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_explore_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreStoryBinding bind(@NonNull View rootView) {
    // Because id is assigned before each lookup, after a break it names the missing view; if Image
    // is found and Text is not, the message ends with the Text resource name.
    int id;
    missingId: {
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratRegularTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      return new ItemExploreStoryBinding((RelativeLayout) rootView, Image, Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
