/*
 * Binds the item_ocoin_store_vip layout to typed fields. inflate builds the view tree, bind finds
 * each required child by ID under the root, and the constructor keeps the results so callers can
 * use them without their own lookups. bind either returns a fully filled binding or throws, so no
 * field is ever left null. The root also fills the RoundKornerRelativeLayout field, which means
 * both fields refer to one object.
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
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class ItemOcoinStoreVipBinding implements ViewBinding {
  @NonNull
  public final RoundKornerRelativeLayout rootView;

  @NonNull
  public final View Border;

  @NonNull
  public final RelativeLayout ButtonLayout;

  @NonNull
  public final MontserratSemiBoldTextView ButtonText;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View ImageMask;

  @NonNull
  public final ShapeableImageView Logo;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  /**
   * Holds the same object as rootView, because bind assigns the root to both, so a change made
   * through either reference affects one view.
   */
  @NonNull
  public final RoundKornerRelativeLayout RoundKornerRelativeLayout;

  @NonNull
  public final SBTextViewWithImages Text;

  /**
   * Stores the views as given and checks nothing; only the bind path guarantees that each argument
   * was actually found.
   */
  public ItemOcoinStoreVipBinding(@NonNull RoundKornerRelativeLayout rootView,
      @NonNull View Border, @NonNull RelativeLayout ButtonLayout,
      @NonNull MontserratSemiBoldTextView ButtonText, @NonNull ShapeableImageView Image,
      @NonNull View ImageMask, @NonNull ShapeableImageView Logo,
      @NonNull MontserratSemiBoldTextView Name,
      @NonNull RoundKornerRelativeLayout RoundKornerRelativeLayout,
      @NonNull SBTextViewWithImages Text) {
    this.rootView = rootView;
    this.Border = Border;
    this.ButtonLayout = ButtonLayout;
    this.ButtonText = ButtonText;
    this.Image = Image;
    this.ImageMask = ImageMask;
    this.Logo = Logo;
    this.Name = Name;
    this.RoundKornerRelativeLayout = RoundKornerRelativeLayout;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RoundKornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinStoreVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinStoreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and the addView below does the attach. When attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.item_ocoin_store_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinStoreVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so when the labeled block is left early, id still
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.Border;
      View Border = ViewBindings.findChildViewById(rootView, id);
      if (Border == null) {
        break missingId;
      }

      id = R.id.ButtonLayout;
      RelativeLayout ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout == null) {
        break missingId;
      }

      id = R.id.ButtonText;
      MontserratSemiBoldTextView ButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ButtonText == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.ImageMask;
      View ImageMask = ViewBindings.findChildViewById(rootView, id);
      if (ImageMask == null) {
        break missingId;
      }

      id = R.id.Logo;
      ShapeableImageView Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      // The root itself serves as this view, with no child lookup; the cast throws
      // ClassCastException if rootView is another type.
      RoundKornerRelativeLayout RoundKornerRelativeLayout = (RoundKornerRelativeLayout) rootView;

      id = R.id.Text;
      SBTextViewWithImages Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      return new ItemOcoinStoreVipBinding((RoundKornerRelativeLayout) rootView, Border, ButtonLayout,
          ButtonText, Image, ImageMask, Logo, Name, RoundKornerRelativeLayout, Text);
    }
    // This is reached only through a break. For example, if Border and ButtonLayout are found but
    // ButtonText is not, id is R.id.ButtonText and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
