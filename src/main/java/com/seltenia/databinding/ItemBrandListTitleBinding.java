/*
 * Binds the item_brand_list_title layout, whose root is itself the single title text view, so bind
 * needs no id lookup and only casts the given view.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemBrandListTitleBinding implements ViewBinding {
  @NonNull
  public final MontserratSemiBoldTextView rootView;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemBrandListTitleBinding(@NonNull MontserratSemiBoldTextView rootView,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Title = Title;
  }

  @Override
  @NonNull
  public MontserratSemiBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the text view itself and not the parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandListTitleBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Title and rootView end up as the same object; the cast throws ClassCastException for any
    // other view type.
    MontserratSemiBoldTextView Title = (MontserratSemiBoldTextView) rootView;

    return new ItemBrandListTitleBinding((MontserratSemiBoldTextView) rootView, Title);
  }
}
