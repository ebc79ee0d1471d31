/*
 * Binds the item_invite_friend layout, a RelativeLayout root with four child views: three text
 * views of two custom classes and an image. inflate builds the tree and passes it to bind, which
 * can also be used alone on a view inflated elsewhere. bind returns a binding only when all four
 * children exist.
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
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratMediumTextView;

public final class ItemInviteFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratMediumTextView Cell;

  @NonNull
  public final MontserratLightTextView GiftOcoin;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratMediumTextView Name;

  public ItemInviteFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratMediumTextView Cell, @NonNull MontserratLightTextView GiftOcoin,
      @NonNull ShapeableImageView Image, @NonNull MontserratMediumTextView Name) {
    this.rootView = rootView;
    this.Cell = Cell;
    this.GiftOcoin = GiftOcoin;
    this.Image = Image;
    this.Name = Name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; the addView below does the attaching and
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendBinding bind(@NonNull View rootView) {
    // Lookups follow the order Cell, GiftOcoin, Image, Name, and id tracks the current one; if
    // Cell is present and GiftOcoin is not, the exception message carries the GiftOcoin resource
    // name.
    int id;
    missingId: {
      id = R.id.Cell;
      MontserratMediumTextView Cell = ViewBindings.findChildViewById(rootView, id);
      if (Cell == null) {
        break missingId;
      }

      id = R.id.GiftOcoin;
      MontserratLightTextView GiftOcoin = ViewBindings.findChildViewById(rootView, id);
      if (GiftOcoin == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratMediumTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemInviteFriendBinding((RelativeLayout) rootView, Cell, GiftOcoin, Image, Name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
