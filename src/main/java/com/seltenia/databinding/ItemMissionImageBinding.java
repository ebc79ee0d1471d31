/*
 * Wraps the item_mission_image layout, exposing its RelativeLayout root and four required children
 * as final fields. Both inflate overloads end in bind, which finds the children by ID in a fixed
 * order and either constructs the binding or throws for the first one that is absent.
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
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemMissionImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View ImageBorder;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratRegularTextView SubTitle;

  /**
   * Assigns the references without checks; bind passes only non-null views.
   */
  public ItemMissionImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull View ImageBorder,
      @NonNull MontserratSemiBoldTextView Name, @NonNull MontserratRegularTextView SubTitle) {
    this.rootView = rootView;
    this.Image = Image;
    this.ImageBorder = ImageBorder;
    this.Name = Name;
    this.SubTitle = SubTitle;
  }

  /**
   * Covariant override of getRoot, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, because inflate with true returns the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.item_mission_image, parent, false);
    // Adding by hand means parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // The order is Image, ImageBorder, Name, SubTitle. With only SubTitle missing, three lookups
    // succeed and the fourth breaks out.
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

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.SubTitle;
      MontserratRegularTextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of reaching the
      // missing-ID path.
      return new ItemMissionImageBinding((RelativeLayout) rootView, Image, ImageBorder, Name,
          SubTitle);
    }
    // The exception carries the resource name of the failed ID, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
