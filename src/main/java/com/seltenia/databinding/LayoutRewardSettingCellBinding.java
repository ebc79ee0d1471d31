/*
 * Wraps an inflated reward setting cell layout, a LinearLayout root, and exposes its image,
 * subtitle and title children as final fields so callers avoid repeated lookups. Both inflate
 * overloads end in bind, and bind can also take a root inflated elsewhere. bind resolves every
 * child once, up front, and throws instead of building an instance with a missing child.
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
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutRewardSettingCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratRegularTextView SubTitle;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public LayoutRewardSettingCellBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull MontserratRegularTextView SubTitle,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Image = Image;
    this.SubTitle = SubTitle;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardSettingCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardSettingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // that parent without adding it. Attaching is done below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reward_setting_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardSettingCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Children are searched for among the root's descendants in the order Image, SubTitle,
      // Title. If SubTitle and Title are both absent, id still holds R.id.SubTitle when the block
      // is left, so only that one is reported.
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.SubTitle;
      MontserratRegularTextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutRewardSettingCellBinding((LinearLayout) rootView, Image, SubTitle, Title);
    }
    // Turns the integer id into its full resource name, ending in id/SubTitle in the case above,
    // so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
