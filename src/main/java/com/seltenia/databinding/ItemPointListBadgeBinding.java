/*
 * Binds the item_point_list_badge layout: a RelativeLayout root, also exposed as BadgeLayout, with
 * a background layout, point texts, a sub-layout, titles and a RecyclerView. inflate builds the
 * tree and bind looks up seven children by ID in a fixed order. The constructor stores them. A
 * missing child makes bind throw a NullPointerException with that child's resource name, so a
 * returned binding has every field set.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemPointListBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout BadgeBG;

  @NonNull
  public final RelativeLayout BadgeLayout;

  @NonNull
  public final MontserratLightTextView BadgePoint;

  @NonNull
  public final MontserratSemiBoldTextView BadgePt;

  /**
   * Only the view reference is provided; no adapter or layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView BadgeRecyclerView;

  @NonNull
  public final RelativeLayout BadgeSubLayout;

  @NonNull
  public final MontserratSemiBoldTextView BadgeSubTitle;

  @NonNull
  public final MontserratSemiBoldTextView BadgeTitle;

  public ItemPointListBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout BadgeBG, @NonNull RelativeLayout BadgeLayout,
      @NonNull MontserratLightTextView BadgePoint, @NonNull MontserratSemiBoldTextView BadgePt,
      @NonNull RecyclerView BadgeRecyclerView, @NonNull RelativeLayout BadgeSubLayout,
      @NonNull MontserratSemiBoldTextView BadgeSubTitle,
      @NonNull MontserratSemiBoldTextView BadgeTitle) {
    this.rootView = rootView;
    this.BadgeBG = BadgeBG;
    this.BadgeLayout = BadgeLayout;
    this.BadgePoint = BadgePoint;
    this.BadgePt = BadgePt;
    this.BadgeRecyclerView = BadgeRecyclerView;
    this.BadgeSubLayout = BadgeSubLayout;
    this.BadgeSubTitle = BadgeSubTitle;
    this.BadgeTitle = BadgeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params, then attaches through addView; a
    // null parent fails there when attachToParent is true.
    View root = inflater.inflate(R.layout.item_point_list_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListBadgeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that an early break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.BadgeBG;
      RelativeLayout BadgeBG = ViewBindings.findChildViewById(rootView, id);
      if (BadgeBG == null) {
        break missingId;
      }

      // The root doubles as BadgeLayout, so this step does no lookup and sets no id; the cast
      // throws ClassCastException if rootView is another type.
      RelativeLayout BadgeLayout = (RelativeLayout) rootView;

      id = R.id.BadgePoint;
      MontserratLightTextView BadgePoint = ViewBindings.findChildViewById(rootView, id);
      if (BadgePoint == null) {
        break missingId;
      }

      id = R.id.BadgePt;
      MontserratSemiBoldTextView BadgePt = ViewBindings.findChildViewById(rootView, id);
      if (BadgePt == null) {
        break missingId;
      }

      id = R.id.BadgeRecyclerView;
      RecyclerView BadgeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (BadgeRecyclerView == null) {
        break missingId;
      }

      id = R.id.BadgeSubLayout;
      RelativeLayout BadgeSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (BadgeSubLayout == null) {
        break missingId;
      }

      id = R.id.BadgeSubTitle;
      MontserratSemiBoldTextView BadgeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (BadgeSubTitle == null) {
        break missingId;
      }

      id = R.id.BadgeTitle;
      MontserratSemiBoldTextView BadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (BadgeTitle == null) {
        break missingId;
      }

      // rootView and BadgeLayout are passed as the same object, so the two fields are aliases.
      return new ItemPointListBadgeBinding((RelativeLayout) rootView, BadgeBG, BadgeLayout,
          BadgePoint, BadgePt, BadgeRecyclerView, BadgeSubLayout, BadgeSubTitle, BadgeTitle);
    }
    // For example, if BadgeBG, BadgePoint and BadgePt are found but BadgeRecyclerView is not, id
    // is R.id.BadgeRecyclerView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
