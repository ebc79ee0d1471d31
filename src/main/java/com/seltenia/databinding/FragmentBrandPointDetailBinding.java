/*
 * Maps the fragment_brand_point_detail layout onto eleven typed child fields plus its
 * SlidingRelativeLayout root. inflate creates the view tree and hands the root to bind. bind looks
 * up the children one after another and builds the object only when none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id. Callers take the fields after binding
 * and use getRoot as the view to show.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentBrandPointDetailBinding implements ViewBinding {
  /**
   * Every lookup in bind starts here, and bind casts the root to this type before storing it.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final ShapeableImageView BlurBG;

  /**
   * Typed as plain View, so any view class with this id passes the check in bind.
   */
  @NonNull
  public final View BlurMask;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratLightTextView Point;

  @NonNull
  public final MontserratSemiBoldTextView Pt;

  @NonNull
  public final YellowButton Redeem;

  @NonNull
  public final MontserratRegularTextView RemainCount;

  /**
   * Takes the found views in the same order bind looks them up and keeps them as final fields.
   */
  public FragmentBrandPointDetailBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Back, @NonNull ShapeableImageView BlurBG, @NonNull View BlurMask,
      @NonNull CardView CardView, @NonNull MontserratRegularTextView Content,
      @NonNull ShapeableImageView Image, @NonNull MontserratSemiBoldTextView Name,
      @NonNull MontserratLightTextView Point, @NonNull MontserratSemiBoldTextView Pt,
      @NonNull YellowButton Redeem, @NonNull MontserratRegularTextView RemainCount) {
    this.rootView = rootView;
    this.Back = Back;
    this.BlurBG = BlurBG;
    this.BlurMask = BlurMask;
    this.CardView = CardView;
    this.Content = Content;
    this.Image = Image;
    this.Name = Name;
    this.Point = Point;
    this.Pt = Pt;
    this.Redeem = Redeem;
    this.RemainCount = RemainCount;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root keeps whatever layout params the
    // inflater gives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater never adds the view itself; adding it below when
    // asked yields the same tree, and bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_brand_point_detail, parent, false);
    // A null parent combined with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandPointDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once the block is left, it still holds the id that came
    // back null.
    int id;
    // The labeled block gives a single exit for every missing view, so the error path is written
    // once instead of eleven times.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.BlurBG;
      // Both ShapeableImageView children are looked up by separate ids, so each must exist on its
      // own for binding to succeed.
      ShapeableImageView BlurBG = ViewBindings.findChildViewById(rootView, id);
      if (BlurBG == null) {
        break missingId;
      }

      id = R.id.BlurMask;
      View BlurMask = ViewBindings.findChildViewById(rootView, id);
      if (BlurMask == null) {
        break missingId;
      }

      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Point;
      MontserratLightTextView Point = ViewBindings.findChildViewById(rootView, id);
      if (Point == null) {
        break missingId;
      }

      id = R.id.Pt;
      MontserratSemiBoldTextView Pt = ViewBindings.findChildViewById(rootView, id);
      if (Pt == null) {
        break missingId;
      }

      id = R.id.Redeem;
      YellowButton Redeem = ViewBindings.findChildViewById(rootView, id);
      if (Redeem == null) {
        break missingId;
      }

      id = R.id.RemainCount;
      MontserratRegularTextView RemainCount = ViewBindings.findChildViewById(rootView, id);
      if (RemainCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; a root that is not a
      // SlidingRelativeLayout throws ClassCastException in the cast.
      return new FragmentBrandPointDetailBinding((SlidingRelativeLayout) rootView, Back, BlurBG,
          BlurMask, CardView, Content, Image, Name, Point, Pt, Redeem, RemainCount);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing;
    // for example, a layout without Redeem produces a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
