/*
 * Wraps the item_coupon_list_empty layout, whose only bound view is its LinearLayout root. inflate
 * builds the tree and calls bind, which does no child lookups and reuses the root as the Empty
 * field.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

public final class ItemCouponListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout Empty;

  public ItemCouponListEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Empty) {
    this.rootView = rootView;
    this.Empty = Empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListEmptyBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, and casting null would succeed. This check
    // therefore makes a null argument fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout. No ID lookup happens, so
    // nothing else about the tree is checked.
    LinearLayout Empty = (LinearLayout) rootView;

    return new ItemCouponListEmptyBinding((LinearLayout) rootView, Empty);
  }
}
