/*
 * Holds typed references to the nine child views of the item_cart_multi layout under its
 * RelativeLayout root. The children mix custom text views, a ShapeableImageView, a CartCountView
 * and a nested RelativeLayout. The two inflate methods build the tree from the layout resource and
 * pass it to bind, and bind can also be used on a tree inflated elsewhere. bind resolves the
 * children by ID in the order the constructor takes them and aborts on the first one that is
 * absent, so a binding exists only when every field refers to a real view. The fields are final,
 * so a binding stays tied to the views found at bind time.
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
import com.seltenia.v2.view.CartCountView;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemCartMultiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View AddIcon;

  @NonNull
  public final CartCountView CartCountView;

  /**
   * GiftLayout and GiftLine are looked up from the root like the others. The lookup searches the
   * root's whole subtree, so where they sit inside the layout does not change how bind finds them.
   */
  @NonNull
  public final RelativeLayout GiftLayout;

  @NonNull
  public final View GiftLine;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratMediumTextView Name;

  @NonNull
  public final MontserratRegularTextView RedeemNT1;

  @NonNull
  public final MontserratRegularTextView RequireOcoin;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemCartMultiBinding(@NonNull RelativeLayout rootView, @NonNull View AddIcon,
      @NonNull CartCountView CartCountView, @NonNull RelativeLayout GiftLayout,
      @NonNull View GiftLine, @NonNull ShapeableImageView Image,
      @NonNull MontserratMediumTextView Name, @NonNull MontserratRegularTextView RedeemNT1,
      @NonNull MontserratRegularTextView RequireOcoin,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.AddIcon = AddIcon;
    this.CartCountView = CartCountView;
    this.GiftLayout = GiftLayout;
    this.GiftLine = GiftLine;
    this.Image = Image;
    this.Name = Name;
    this.RedeemNT1 = RedeemNT1;
    this.RequireOcoin = RequireOcoin;
    this.Title = Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params fitting parent. The separate
    // addView below only runs when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_cart_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartMultiBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the nine lookups. For example, if the first six are found
    // and RedeemNT1 is not, the break leaves id at R.id.RedeemNT1, the thrown message names that
    // view, and the views already found are discarded.
    missingId: {
      id = R.id.AddIcon;
      View AddIcon = ViewBindings.findChildViewById(rootView, id);
      if (AddIcon == null) {
        break missingId;
      }

      id = R.id.CartCountView;
      CartCountView CartCountView = ViewBindings.findChildViewById(rootView, id);
      if (CartCountView == null) {
        break missingId;
      }

      id = R.id.GiftLayout;
      RelativeLayout GiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (GiftLayout == null) {
        break missingId;
      }

      id = R.id.GiftLine;
      View GiftLine = ViewBindings.findChildViewById(rootView, id);
      if (GiftLine == null) {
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

      id = R.id.RedeemNT1;
      MontserratRegularTextView RedeemNT1 = ViewBindings.findChildViewById(rootView, id);
      if (RedeemNT1 == null) {
        break missingId;
      }

      id = R.id.RequireOcoin;
      MontserratRegularTextView RequireOcoin = ViewBindings.findChildViewById(rootView, id);
      if (RequireOcoin == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast here throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemCartMultiBinding((RelativeLayout) rootView, AddIcon, CartCountView, GiftLayout,
          GiftLine, Image, Name, RedeemNT1, RequireOcoin, Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
