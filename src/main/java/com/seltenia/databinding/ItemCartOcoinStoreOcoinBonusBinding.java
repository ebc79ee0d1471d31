/*
 * Binds the item_cart_ocoin_store_ocoin_bonus layout, rooted at a RelativeLayout, to fields for a
 * CardView, two text views, an OcoinStoreTextViewWithImages and a LinearLayout. Inflation through
 * either inflate method ends in bind, which resolves the five children by ID in a fixed order. The
 * first absent child aborts with a NullPointerException naming it; otherwise bind returns a
 * binding with all fields set.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.OcoinStoreTextViewWithImages;

public final class ItemCartOcoinStoreOcoinBonusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A child found by ID, not the root; the root here is the RelativeLayout held in rootView.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final MontserratMediumTextView Desc;

  @NonNull
  public final MontserratMediumTextView Title;

  @NonNull
  public final OcoinStoreTextViewWithImages Value;

  @NonNull
  public final LinearLayout ValueLayout;

  public ItemCartOcoinStoreOcoinBonusBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CardView, @NonNull MontserratMediumTextView Desc,
      @NonNull MontserratMediumTextView Title, @NonNull OcoinStoreTextViewWithImages Value,
      @NonNull LinearLayout ValueLayout) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Desc = Desc;
    this.Title = Title;
    this.Value = Value;
    this.ValueLayout = ValueLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartOcoinStoreOcoinBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartOcoinStoreOcoinBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params during inflation; the view is
    // attached separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_ocoin_store_ocoin_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartOcoinStoreOcoinBonusBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order CardView, Desc, Title, Value, ValueLayout decides which view is reported
    // when several are absent. With both Desc and Value missing, the block breaks at Desc and only
    // Desc is named.
    missingId: {
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.Desc;
      MontserratMediumTextView Desc = ViewBindings.findChildViewById(rootView, id);
      if (Desc == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratMediumTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.Value;
      OcoinStoreTextViewWithImages Value = ViewBindings.findChildViewById(rootView, id);
      if (Value == null) {
        break missingId;
      }

      id = R.id.ValueLayout;
      LinearLayout ValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (ValueLayout == null) {
        break missingId;
      }

      return new ItemCartOcoinStoreOcoinBonusBinding((RelativeLayout) rootView, CardView, Desc,
          Title, Value, ValueLayout);
    }
    // getResourceName turns the recorded ID into its full name, and concat appends it to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
