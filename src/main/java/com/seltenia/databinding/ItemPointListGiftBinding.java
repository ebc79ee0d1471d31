/*
 * Binds the item_point_list_gift layout, whose root is a LinearLayout, to five typed fields: a
 * RecyclerView, a RelativeLayout, a nested LinearLayout and two text views. inflate creates the
 * views from the layout resource, optionally adds the root to a parent, and delegates to bind.
 * bind resolves each child by ID in a fixed order and stops at the first one missing, turning that
 * ID into a readable name inside the exception. The RecyclerView field is only a reference; giving
 * it an adapter and layout manager is left to the caller.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemPointListGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView BadgeGiftRecyclerView;

  @NonNull
  public final RelativeLayout GiftLayout;

  @NonNull
  public final LinearLayout SubBrandLayout;

  @NonNull
  public final MontserratMediumTextView SubBrandText;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemPointListGiftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView BadgeGiftRecyclerView, @NonNull RelativeLayout GiftLayout,
      @NonNull LinearLayout SubBrandLayout, @NonNull MontserratMediumTextView SubBrandText,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.BadgeGiftRecyclerView = BadgeGiftRecyclerView;
    this.GiftLayout = GiftLayout;
    this.SubBrandLayout = SubBrandLayout;
    this.SubBrandText = SubBrandText;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from that
    // container while staying detached until the check below.
    View root = inflater.inflate(R.layout.item_point_list_gift, parent, false);
    // This branch requires a non-null parent; the single-argument inflate avoids it by passing
    // null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure exit: a null result breaks out with
    // id set to that child's ID, so the code after the block knows which view was missing. Order
    // matters; with BadgeGiftRecyclerView and Title both absent, only BadgeGiftRecyclerView is
    // reported.
    missingId: {
      id = R.id.BadgeGiftRecyclerView;
      RecyclerView BadgeGiftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (BadgeGiftRecyclerView == null) {
        break missingId;
      }

      id = R.id.GiftLayout;
      RelativeLayout GiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (GiftLayout == null) {
        break missingId;
      }

      id = R.id.SubBrandLayout;
      LinearLayout SubBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (SubBrandLayout == null) {
        break missingId;
      }

      id = R.id.SubBrandText;
      MontserratMediumTextView SubBrandText = ViewBindings.findChildViewById(rootView, id);
      if (SubBrandText == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemPointListGiftBinding((LinearLayout) rootView, BadgeGiftRecyclerView,
          GiftLayout, SubBrandLayout, SubBrandText, Title);
    }
    // Converts the numeric ID to its resource name so the message reads as a name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
