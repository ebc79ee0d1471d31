/*
 * Binds the item_reward_setting_list layout: a LinearLayout root containing a check view, a
 * RelativeLayout, a shapeable image and a subtitle text view. Inflation in either overload ends in
 * bind, which resolves the four children in a fixed order and throws naming the first missing one.
 * A returned binding has all fields non-null, and getRoot hands back the LinearLayout root.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemRewardSettingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View Check;

  @NonNull
  public final RelativeLayout Dialog;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView SubTitle;

  /**
   * Keeps the views exactly as given; non-null fields are ensured only when the binding comes from
   * bind.
   */
  public ItemRewardSettingListBinding(@NonNull LinearLayout rootView, @NonNull View Check,
      @NonNull RelativeLayout Dialog, @NonNull ShapeableImageView Image,
      @NonNull MontserratSemiBoldTextView SubTitle) {
    this.rootView = rootView;
    this.Check = Check;
    this.Dialog = Dialog;
    this.Image = Image;
    this.SubTitle = SubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent; the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item as the return value, and the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_reward_setting_list, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardSettingListBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.Check;
      // Check is looked up first, so a layout missing both Check and SubTitle reports only Check;
      // findChildViewById searches only below the root.
      View Check = ViewBindings.findChildViewById(rootView, id);
      if (Check == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Image;
      // The generic lookup casts to ShapeableImageView, so a view of another class under this id
      // throws ClassCastException instead of counting as missing.
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.SubTitle;
      MontserratSemiBoldTextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRewardSettingListBinding((LinearLayout) rootView, Check, Dialog, Image,
          SubTitle);
    }
    // id still holds the id that failed, for example R.id.Dialog when only Check was found, and
    // getResourceName makes that readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
