/*
 * Gives code typed access to the views of the dialog_qrcode_scan_collent layout. The root is a
 * SlidingRelativeLayout, and the children are BrandName, ButtonLayout, Cancel, CardLayout,
 * CardView, ImageLogo, ItemLayout, Mask, NestedScrollView, OK and Privacy. The inflate overloads
 * produce the tree and pass it to bind. bind collects the eleven required children by id and
 * throws with the first missing id's name before any object exists. Once built, an instance only
 * carries final references and does no further lookup.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class DialogQrcodeScanCollentBinding implements ViewBinding {
  /**
   * Typed as SlidingRelativeLayout, so getRoot returns that type and bind casts the view it
   * receives to it. Passing a root of another type to bind fails with a ClassCastException.
   */
  @NonNull
  public final SlidingRelativeLayout root;

  @NonNull
  public final MontserratSemiBoldTextView BrandName;

  @NonNull
  public final LinearLayout ButtonLayout;

  @NonNull
  public final YellowButton Cancel;

  @NonNull
  public final LinearLayout CardLayout;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ShapeableImageView ImageLogo;

  @NonNull
  public final LinearLayout ItemLayout;

  @NonNull
  public final View Mask;

  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final YellowButton OK;

  @NonNull
  public final MontserratSemiBoldTextView Privacy;

  /**
   * Arguments are positional, and several share a type: two YellowButton (Cancel, OK), two
   * MontserratSemiBoldTextView (BrandName, Privacy) and three LinearLayout (ButtonLayout,
   * CardLayout, ItemLayout). Swapping any of them in bind's call would compile and bind the wrong
   * view, so that call must keep this order.
   */
  public DialogQrcodeScanCollentBinding(@NonNull SlidingRelativeLayout root,
      @NonNull MontserratSemiBoldTextView BrandName, @NonNull LinearLayout ButtonLayout,
      @NonNull YellowButton Cancel, @NonNull LinearLayout CardLayout,
      @NonNull CardView CardView, @NonNull ShapeableImageView ImageLogo,
      @NonNull LinearLayout ItemLayout, @NonNull View Mask,
      @NonNull NestedScrollView NestedScrollView, @NonNull YellowButton OK,
      @NonNull MontserratSemiBoldTextView Privacy) {
    this.root = root;
    this.BrandName = BrandName;
    this.ButtonLayout = ButtonLayout;
    this.Cancel = Cancel;
    this.CardLayout = CardLayout;
    this.CardView = CardView;
    this.ImageLogo = ImageLogo;
    this.ItemLayout = ItemLayout;
    this.Mask = Mask;
    this.NestedScrollView = NestedScrollView;
    this.OK = OK;
    this.Privacy = Privacy;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQrcodeScanCollentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeScanCollentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately. parent serves only to build layout params, and the addView
    // below attaches the root when attachToParent is true, which therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_qrcode_scan_collent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeScanCollentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so any break leaves it naming the view just searched for.
    // Order decides which id gets reported: with both Mask and Privacy missing, the message names
    // Mask, because Mask is checked first and the search stops at the first miss.
    missingId: {
      id = R.id.BrandName;
      MontserratSemiBoldTextView BrandName = ViewBindings.findChildViewById(rootView, id);
      if (BrandName == null) {
        break missingId;
      }

      id = R.id.ButtonLayout;
      LinearLayout ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout == null) {
        break missingId;
      }

      id = R.id.Cancel;
      YellowButton Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id.CardLayout;
      LinearLayout CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardLayout == null) {
        break missingId;
      }

      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.ImageLogo;
      ShapeableImageView ImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageLogo == null) {
        break missingId;
      }

      id = R.id.ItemLayout;
      LinearLayout ItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (ItemLayout == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.OK;
      YellowButton OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.Privacy;
      MontserratSemiBoldTextView Privacy = ViewBindings.findChildViewById(rootView, id);
      if (Privacy == null) {
        break missingId;
      }

      // Runs only after all eleven lookups found a view. This is the first point where the root is
      // cast, so a wrongly typed root is reported only when every child exists.
      return new DialogQrcodeScanCollentBinding((SlidingRelativeLayout) rootView, BrandName,
          ButtonLayout, Cancel, CardLayout, CardView, ImageLogo, ItemLayout, Mask,
          NestedScrollView, OK, Privacy);
    }
    // Converts the id left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
