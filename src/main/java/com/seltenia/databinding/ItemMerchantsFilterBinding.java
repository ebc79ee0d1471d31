/*
 * Binds the item_merchants_filter layout, a RelativeLayout root holding an Indicator view and a
 * text view. Both inflate overloads pass the new tree to bind, which resolves the two children and
 * throws naming the first one it cannot find.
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
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemMerchantsFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View Indicator;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  public ItemMerchantsFilterBinding(@NonNull RelativeLayout rootView, @NonNull View Indicator,
      @NonNull MontserratSemiBoldTextView Text) {
    this.rootView = rootView;
    this.Indicator = Indicator;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by the addView below, not by the inflater, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_merchants_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Indicator;
      View Indicator = ViewBindings.findChildViewById(rootView, id);
      if (Indicator == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is cast rather than looked up, and it must
      // be a RelativeLayout or a ClassCastException follows.
      return new ItemMerchantsFilterBinding((RelativeLayout) rootView, Indicator, Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
