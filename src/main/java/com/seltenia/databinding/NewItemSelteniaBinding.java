/*
 * Builds a typed holder for the views of the new_item_seltenia layout, either by inflating that
 * layout or by binding a root that is already inflated. Both inflate overloads end in bind. bind
 * looks up each of the twenty-one child views by id in a fixed order and calls the constructor
 * only after every lookup has returned a view. The first id that finds nothing stops the lookups
 * and becomes the message of a NullPointerException. Instances keep no state beyond these final
 * references, and the root must be a LinearLayout because bind casts it to one.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view._4ViewFlipper;

/**
 * Holds typed references to the views of R.layout.new_item_seltenia. When built through bind, every
 * field refers to a view that was found, so none is null.
 */
public final class NewItemSelteniaBinding implements ViewBinding {
  /**
   * The inflated or bound root itself, which getRoot returns; it is not among the ids that bind
   * looks up.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView ADContent;

  @NonNull
  public final ShapeableImageView ADImageCard;

  @NonNull
  public final View ADMask;

  @NonNull
  public final RelativeLayout ADSelteniaLayout;

  @NonNull
  public final MontserratSemiBoldTextView ADTitle;

  @NonNull
  public final RelativeLayout AdLayout;

  @NonNull
  public final View BG;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final RelativeLayout ConvertLayout;

  @NonNull
  public final MontserratSemiBoldTextView Desc;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final ShapeableImageView ImageCard;

  @NonNull
  public final ShapeableImageView ImageLogo;

  @NonNull
  public final MontserratSemiBoldTextView Info;

  @NonNull
  public final View Mask;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final RelativeLayout SelteniaLayout;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  @NonNull
  public final _4ViewFlipper ViewFlipper;

  @NonNull
  public final RelativeLayout WrapContent;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Stores the given views as they are, with no checks of its own; bind is the path that ensures
   * every argument was found, so a direct caller has to pass non-null views itself.
   */
  public NewItemSelteniaBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratSemiBoldTextView ADContent, @NonNull ShapeableImageView ADImageCard,
      @NonNull View ADMask, @NonNull RelativeLayout ADSelteniaLayout,
      @NonNull MontserratSemiBoldTextView ADTitle, @NonNull RelativeLayout AdLayout,
      @NonNull View BG, @NonNull CardView CardView, @NonNull RelativeLayout ConvertLayout,
      @NonNull MontserratSemiBoldTextView Desc, @NonNull ShapeableImageView Image,
      @NonNull ShapeableImageView ImageCard, @NonNull ShapeableImageView ImageLogo,
      @NonNull MontserratSemiBoldTextView Info, @NonNull View Mask,
      @NonNull MontserratSemiBoldTextView Name, @NonNull RelativeLayout SelteniaLayout,
      @NonNull MontserratSemiBoldTextView Text, @NonNull _4ViewFlipper ViewFlipper,
      @NonNull RelativeLayout WrapContent, @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.ADContent = ADContent;
    this.ADImageCard = ADImageCard;
    this.ADMask = ADMask;
    this.ADSelteniaLayout = ADSelteniaLayout;
    this.ADTitle = ADTitle;
    this.AdLayout = AdLayout;
    this.BG = BG;
    this.CardView = CardView;
    this.ConvertLayout = ConvertLayout;
    this.Desc = Desc;
    this.Image = Image;
    this.ImageCard = ImageCard;
    this.ImageLogo = ImageLogo;
    this.Info = Info;
    this.Mask = Mask;
    this.Name = Name;
    this.SelteniaLayout = SelteniaLayout;
    this.Text = Text;
    this.ViewFlipper = ViewFlipper;
    this.WrapContent = WrapContent;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout params are not
   * resolved against any container; the caller has to add it later.
   */
  @NonNull
  public static NewItemSelteniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemSelteniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach. The parent is
    // passed only so the root's layout params are built from it, and the add happens on the next
    // line. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.new_item_seltenia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child view throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static NewItemSelteniaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if ADContent and ADImageCard are found but ADMask is not, id still holds
    // R.id.ADMask when the break runs. The error then names ADMask, and the remaining eighteen
    // lookups are skipped.
    missingId: {
      id = R.id.ADContent;
      // The generic result type is inferred from the local variable. A view that matches the id
      // but is not a MontserratSemiBoldTextView therefore fails here with ClassCastException
      // rather than with the missing-view error.
      MontserratSemiBoldTextView ADContent = ViewBindings.findChildViewById(rootView, id);
      if (ADContent == null) {
        break missingId;
      }

      id = R.id.ADImageCard;
      ShapeableImageView ADImageCard = ViewBindings.findChildViewById(rootView, id);
      if (ADImageCard == null) {
        break missingId;
      }

      id = R.id.ADMask;
      View ADMask = ViewBindings.findChildViewById(rootView, id);
      if (ADMask == null) {
        break missingId;
      }

      id = R.id.ADSelteniaLayout;
      RelativeLayout ADSelteniaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ADSelteniaLayout == null) {
        break missingId;
      }

      id = R.id.ADTitle;
      MontserratSemiBoldTextView ADTitle = ViewBindings.findChildViewById(rootView, id);
      if (ADTitle == null) {
        break missingId;
      }

      id = R.id.AdLayout;
      RelativeLayout AdLayout = ViewBindings.findChildViewById(rootView, id);
      if (AdLayout == null) {
        break missingId;
      }

      id = R.id.BG;
      View BG = ViewBindings.findChildViewById(rootView, id);
      if (BG == null) {
        break missingId;
      }

      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.ConvertLayout;
      RelativeLayout ConvertLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConvertLayout == null) {
        break missingId;
      }

      id = R.id.Desc;
      MontserratSemiBoldTextView Desc = ViewBindings.findChildViewById(rootView, id);
      if (Desc == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.ImageCard;
      ShapeableImageView ImageCard = ViewBindings.findChildViewById(rootView, id);
      if (ImageCard == null) {
        break missingId;
      }

      id = R.id.ImageLogo;
      ShapeableImageView ImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageLogo == null) {
        break missingId;
      }

      id = R.id.Info;
      MontserratSemiBoldTextView Info = ViewBindings.findChildViewById(rootView, id);
      if (Info == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.SelteniaLayout;
      RelativeLayout SelteniaLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaLayout == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      id = R.id.ViewFlipper;
      _4ViewFlipper ViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ViewFlipper == null) {
        break missingId;
      }

      id = R.id.WrapContent;
      RelativeLayout WrapContent = ViewBindings.findChildViewById(rootView, id);
      if (WrapContent == null) {
        break missingId;
      }

      // The field is named adViewContainer but the id is ad_view_container; a failure message
      // shows the resource name, not the field name.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The cast throws
      // ClassCastException if the bound root is not a LinearLayout.
      return new NewItemSelteniaBinding((LinearLayout) rootView, ADContent, ADImageCard, ADMask,
          ADSelteniaLayout, ADTitle, AdLayout, BG, CardView, ConvertLayout, Desc, Image, ImageCard,
          ImageLogo, Info, Mask, Name, SelteniaLayout, Text, ViewFlipper, WrapContent, adViewContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
