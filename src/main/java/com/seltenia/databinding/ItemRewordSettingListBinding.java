/*
 * Binds the four required children of the item_reword_setting_list layout to final fields. Callers
 * either inflate the layout here, which forwards the root to bind, or pass an existing root to
 * bind directly. bind resolves Check, Dialog, Image and SubTitle in that order and throws naming
 * the first one it cannot find.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemRewordSettingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so its lookup accepts any view class carrying R.id.Check and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View Check;

  @NonNull
  public final RelativeLayout Dialog;

  @NonNull
  public final SimpleDraweeView Image;

  @NonNull
  public final MontserratSemiBoldTextView SubTitle;

  public ItemRewordSettingListBinding(@NonNull LinearLayout rootView, @NonNull View Check,
      @NonNull RelativeLayout Dialog, @NonNull SimpleDraweeView Image,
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
  public static ItemRewordSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewordSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater take layout params from the
    // parent yet still return the root itself.
    View root = inflater.inflate(R.layout.item_reword_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewordSettingListBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Example: with Check and Dialog present but Image absent, the break leaves id at R.id.Image
    // and SubTitle is never looked up.
    missingId: {
      id = R.id.Check;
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
      SimpleDraweeView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.SubTitle;
      MontserratSemiBoldTextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout; otherwise this cast throws a
      // ClassCastException after all four lookups succeed.
      return new ItemRewordSettingListBinding((LinearLayout) rootView, Check, Dialog, Image,
          SubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
