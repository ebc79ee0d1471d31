/*
 * Gives typed access to the twelve child views of the dialog_ocoin_store_ocoin_gift layout and to
 * its RelativeLayout root. An instance comes either from inflate, which inflates the layout and
 * hands the result to bind, or from bind called on a view that is already inflated. bind resolves
 * every id before the constructor runs. The first id it cannot find ends binding with a
 * NullPointerException, so an instance built this way never holds a missing view.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.OverScrollView;

public final class DialogOcoinStoreOcoinGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratRegularTextView Comment;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final RelativeLayout ContentLayout;

  @NonNull
  public final RoundKornerRelativeLayout Dialog;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View Mask;

  @NonNull
  public final MontserratMediumTextView Name;

  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final MontserratRegularTextView RedeemNT1;

  @NonNull
  public final MontserratRegularTextView RequireOcoin;

  @NonNull
  public final View TopMargin;

  /**
   * Stores the views without checking them; only bind verifies that each one was found before
   * calling this.
   */
  public DialogOcoinStoreOcoinGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Close,
      @NonNull MontserratRegularTextView Comment, @NonNull MontserratRegularTextView Content,
      @NonNull RelativeLayout ContentLayout, @NonNull RoundKornerRelativeLayout Dialog,
      @NonNull ShapeableImageView Image, @NonNull View Mask,
      @NonNull MontserratMediumTextView Name, @NonNull OverScrollView OverScrollView,
      @NonNull MontserratRegularTextView RedeemNT1,
      @NonNull MontserratRegularTextView RequireOcoin, @NonNull View TopMargin) {
    this.rootView = rootView;
    this.Close = Close;
    this.Comment = Comment;
    this.Content = Content;
    this.ContentLayout = ContentLayout;
    this.Dialog = Dialog;
    this.Image = Image;
    this.Mask = Mask;
    this.Name = Name;
    this.OverScrollView = OverScrollView;
    this.RedeemNT1 = RedeemNT1;
    this.RequireOcoin = RequireOcoin;
    this.TopMargin = TopMargin;
  }

  /**
   * Returns the very object passed to bind as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOcoinStoreOcoinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcoinStoreOcoinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false makes inflate
    // return the layout's own root, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_ocoin_store_ocoin_gift, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcoinStoreOcoinGiftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Every lookup breaks out of this labeled block on its first null, so later views are skipped
    // and only the earliest missing one, in the order below, is reported.
    missingId: {
      id = R.id.Close;
      // findChildViewById returns null when no view below rootView carries the id. The result is
      // cast to the declared type, so a view with this id but another class fails with
      // ClassCastException instead.
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Comment;
      MontserratRegularTextView Comment = ViewBindings.findChildViewById(rootView, id);
      if (Comment == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.ContentLayout;
      RelativeLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContentLayout == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratMediumTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.OverScrollView;
      OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
      if (OverScrollView == null) {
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

      id = R.id.TopMargin;
      View TopMargin = ViewBindings.findChildViewById(rootView, id);
      if (TopMargin == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the layout root to be a
      // RelativeLayout.
      return new DialogOcoinStoreOcoinGiftBinding((RelativeLayout) rootView, Close, Comment,
          Content, ContentLayout, Dialog, Image, Mask, Name, OverScrollView, RedeemNT1,
          RequireOcoin, TopMargin);
    }
    // Example: if Comment is absent, id still equals R.id.Comment here, and getResourceName turns
    // it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
