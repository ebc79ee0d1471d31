/*
 * Binds the item_search_filter_option layout: a LinearLayout root with a plain arrow view and a
 * medium-weight text view. Either inflate overload inflates the root and calls bind, which
 * resolves both children and throws naming the first missing one. A successful binding gives
 * callers both views through final fields, and getRoot returns the root.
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
import com.seltenia.v2.view.MontserratMediumTextView;

public final class ItemSearchFilterOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View Arrow;

  @NonNull
  public final MontserratMediumTextView Text;

  public ItemSearchFilterOptionBinding(@NonNull LinearLayout rootView, @NonNull View Arrow,
      @NonNull MontserratMediumTextView Text) {
    this.rootView = rootView;
    this.Arrow = Arrow;
    this.Text = Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment, if requested, is done
    // afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterOptionBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.Arrow;
      // Arrow is checked before Text, so a layout lacking both names Arrow in the error; only
      // descendants of rootView are searched.
      View Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratMediumTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children
      // exist.
      return new ItemSearchFilterOptionBinding((LinearLayout) rootView, Arrow, Text);
    }
    // The message uses the resource name of id, which after a break is the child that was null,
    // for example R.id.Text when only Arrow was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
