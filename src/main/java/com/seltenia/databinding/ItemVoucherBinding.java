/*
 * Binds the item_voucher layout, whose RelativeLayout root holds Date, Image, Line, Name and
 * Title. Either inflate overload creates the tree from R.layout.item_voucher and passes it to
 * bind. bind resolves each child by id and builds an immutable holder only when all five are
 * found; otherwise it throws with the name of the first absent id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratRegularTextView Date;

  /**
   * A Material ShapeableImageView, so the lookup below must find that type or a subclass under
   * this id.
   */
  @NonNull
  public final ShapeableImageView Image;

  /**
   * Typed as plain View, so any widget carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View Line;

  @NonNull
  public final MontserratRegularTextView Name;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratRegularTextView Date, @NonNull ShapeableImageView Image,
      @NonNull View Line, @NonNull MontserratRegularTextView Name,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Date = Date;
    this.Image = Image;
    this.Line = Line;
    this.Name = Name;
    this.Title = Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null. It then only affects layout params, and the
    // caller attaches the returned root.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // Checks follow the order Date, Image, Line, Name, Title. A layout missing Line and Title
    // reports only Line.
    missingId: {
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, R.id.Date);
      if (Date == null) {
        id = R.id.Date;
        break missingId;
      }

      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, R.id.Image);
      if (Image == null) {
        id = R.id.Image;
        break missingId;
      }

      // ViewBindings.findChildViewById returns null when no view under the root has this id, which
      // is what drives the break.
      View Line = ViewBindings.findChildViewById(rootView, R.id.Line);
      if (Line == null) {
        id = R.id.Line;
        break missingId;
      }

      MontserratRegularTextView Name = ViewBindings.findChildViewById(rootView, R.id.Name);
      if (Name == null) {
        id = R.id.Name;
        break missingId;
      }

      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, R.id.Title);
      if (Title == null) {
        id = R.id.Title;
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has succeeded.
      return new ItemVoucherBinding((RelativeLayout) rootView, Date, Image, Line, Name, Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
