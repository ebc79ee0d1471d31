/*
 * Binds the item_brand_point_millstone_badge layout: inflate creates the tree, then bind looks up
 * the BG, Lock and Oval views and the Count text view by id under a RelativeLayout root. A missing
 * id ends binding with a NullPointerException naming it.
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
import com.seltenia.v2.view.MontserratExtraBoldTextView;

public final class ItemBrandPointMillstoneBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * BG, Lock and Oval are plain Views, so only View methods such as visibility apply without a
   * cast.
   */
  @NonNull
  public final View BG;

  @NonNull
  public final MontserratExtraBoldTextView Count;

  @NonNull
  public final View Lock;

  @NonNull
  public final View Oval;

  public ItemBrandPointMillstoneBadgeBinding(@NonNull RelativeLayout rootView, @NonNull View BG,
      @NonNull MontserratExtraBoldTextView Count, @NonNull View Lock, @NonNull View Oval) {
    this.rootView = rootView;
    this.BG = BG;
    this.Count = Count;
    this.Lock = Lock;
    this.Oval = Oval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandPointMillstoneBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandPointMillstoneBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the layout root instead of the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_point_millstone_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandPointMillstoneBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still set; e.g. a
    // layout lacking Lock passes BG and Count, and the message names Lock.
    missingId: {
      id = R.id.BG;
      View BG = ViewBindings.findChildViewById(rootView, id);
      if (BG == null) {
        break missingId;
      }

      id = R.id.Count;
      MontserratExtraBoldTextView Count = ViewBindings.findChildViewById(rootView, id);
      if (Count == null) {
        break missingId;
      }

      id = R.id.Lock;
      View Lock = ViewBindings.findChildViewById(rootView, id);
      if (Lock == null) {
        break missingId;
      }

      id = R.id.Oval;
      View Oval = ViewBindings.findChildViewById(rootView, id);
      if (Oval == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemBrandPointMillstoneBadgeBinding((RelativeLayout) rootView, BG, Count, Lock,
          Oval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
