/*
 * Binds the item_ocoin_store_shortcut layout, rooted in a RelativeLayout, to three typed child
 * fields. inflate creates the tree and delegates to bind, which looks up Image, Oval and Text in
 * that order. When all three are found, bind casts the root and builds the holder; otherwise it
 * throws with the first missing id.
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

public final class ItemOcoinStoreShortcutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  /**
   * Typed only as View; any shape or color logic on it works through the plain View API unless the
   * caller casts it.
   */
  @NonNull
  public final View Oval;

  @NonNull
  public final MontserratRegularTextView Text;

  public ItemOcoinStoreShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull View Oval,
      @NonNull MontserratRegularTextView Text) {
    this.rootView = rootView;
    this.Image = Image;
    this.Oval = Oval;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinStoreShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinStoreShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ocoin_store_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was just attached remains in parent.
    return bind(root);
  }

  @NonNull
  public static ItemOcoinStoreShortcutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      // Example: if Image is found but Oval is not, the break leaves id at R.id.Oval and the
      // thrown message names Oval.
      id = R.id.Oval;
      View Oval = ViewBindings.findChildViewById(rootView, id);
      if (Oval == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratRegularTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // The cast follows the lookups, so a non-RelativeLayout root is only detected once all three
      // children exist.
      return new ItemOcoinStoreShortcutBinding((RelativeLayout) rootView, Image, Oval, Text);
    }
    // id still holds the lookup that failed, and its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
