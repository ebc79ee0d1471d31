/*
 * Wraps the item_brand_vip_log layout, rooted at a LinearLayout, and gives direct fields for its
 * Date, Line and Title children. Both inflate methods funnel into bind, which resolves those three
 * children by ID in that order. It either returns a binding with every field filled or throws a
 * NullPointerException naming the first absent view.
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

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemBrandVipLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView Date;

  @NonNull
  public final View Line;

  @NonNull
  public final MontserratRegularTextView Title;

  public ItemBrandVipLogBinding(@NonNull LinearLayout rootView, @NonNull MontserratRegularTextView Date,
      @NonNull View Line, @NonNull MontserratRegularTextView Title) {
    this.rootView = rootView;
    this.Date = Date;
    this.Line = Line;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandVipLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandVipLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root layout params suited to
    // parent. Attaching is done separately below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_brand_vip_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandVipLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run Date, Line, Title. If Date and Line exist but Title does not, id still equals
    // R.id.Title when the block exits, so the message names Title.
    missingId: {
      id = R.id.Date;
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratRegularTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      return new ItemBrandVipLogBinding((LinearLayout) rootView, Date, Line, Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
