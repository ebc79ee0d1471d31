/*
 * Exposes the Image, SubTitle and Title views of the layout_reword_setting_cell layout through
 * final fields. inflate creates the view tree and delegates to bind. bind resolves the three
 * children by id and either constructs the binding or throws, naming the first absent child.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutRewordSettingCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView Image;

  @NonNull
  public final MontserratRegularTextView SubTitle;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public LayoutRewordSettingCellBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView Image, @NonNull MontserratRegularTextView SubTitle,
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
  public static LayoutRewordSettingCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewordSettingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reword_setting_cell, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewordSettingCellBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order is Image, SubTitle, Title; for example, with only Title missing, both earlier
    // lookups succeed and the exception names Title.
    missingId: {
      id = R.id.Image;
      SimpleDraweeView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.SubTitle;
      // The generic result is cast to the declared type at this assignment, so a SubTitle of
      // another view class throws a ClassCastException instead of taking the missing-id path.
      MontserratRegularTextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutRewordSettingCellBinding((LinearLayout) rootView, Image, SubTitle, Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
