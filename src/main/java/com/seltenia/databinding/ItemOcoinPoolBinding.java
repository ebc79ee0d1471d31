/*
 * Binds the views of the item_ocoin_pool layout to typed fields so callers can reach each child
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on a tree inflated elsewhere; it fetches fourteen children by id,
 * casts the root to LinearLayout and builds the holder. Every field is final and set once in the
 * constructor. A missing child makes bind throw rather than return a partly filled binding.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemOcoinPoolBinding implements ViewBinding {
  /**
   * The inflated tree's root, returned by getRoot. bind casts whatever view it is given to
   * LinearLayout, so a tree with a different root type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView BrandName;

  @NonNull
  public final MontserratRegularTextView BrandPoint;

  /**
   * Typed only as View, like LogoBG, so code that needs a more specific widget API has to cast it
   * itself.
   */
  @NonNull
  public final View Check;

  @NonNull
  public final MontserratRegularTextView Convert;

  @NonNull
  public final LinearLayout ConvertContent;

  @NonNull
  public final RelativeLayout ConvertLayout;

  @NonNull
  public final MontserratLightTextView ConvertPoint;

  @NonNull
  public final LinearLayout ConvertRateLayout;

  @NonNull
  public final ShapeableImageView ImageLogo;

  @NonNull
  public final View LogoBG;

  @NonNull
  public final MontserratLightTextView MaxConvertPoint;

  @NonNull
  public final SeekBar SeekBar;

  @NonNull
  public final RelativeLayout SelectLayout;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Stores the views without checking them. Only bind guarantees each one was found, so a direct
   * caller must supply matching, non-null children itself.
   */
  public ItemOcoinPoolBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratSemiBoldTextView BrandName, @NonNull MontserratRegularTextView BrandPoint,
      @NonNull View Check, @NonNull MontserratRegularTextView Convert,
      @NonNull LinearLayout ConvertContent, @NonNull RelativeLayout ConvertLayout,
      @NonNull MontserratLightTextView ConvertPoint, @NonNull LinearLayout ConvertRateLayout,
      @NonNull ShapeableImageView ImageLogo, @NonNull View LogoBG,
      @NonNull MontserratLightTextView MaxConvertPoint, @NonNull SeekBar SeekBar,
      @NonNull RelativeLayout SelectLayout, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.BrandName = BrandName;
    this.BrandPoint = BrandPoint;
    this.Check = Check;
    this.Convert = Convert;
    this.ConvertContent = ConvertContent;
    this.ConvertLayout = ConvertLayout;
    this.ConvertPoint = ConvertPoint;
    this.ConvertRateLayout = ConvertRateLayout;
    this.ImageLogo = ImageLogo;
    this.LogoBG = LogoBG;
    this.MaxConvertPoint = MaxConvertPoint;
    this.SeekBar = SeekBar;
    this.SelectLayout = SelectLayout;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is left
   * for the caller to attach.
   */
  @NonNull
  public static ItemOcoinPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent while
    // leaving attachment to the addView below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ocoin_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOcoinPoolBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // Only the return at the end of the block avoids the throw below.
    missingId: {
      // Example: if BrandName and BrandPoint are found but Check is not, the break leaves id at
      // R.id.Check and the thrown message names that resource.
      id = R.id.BrandName;
      MontserratSemiBoldTextView BrandName = ViewBindings.findChildViewById(rootView, id);
      if (BrandName == null) {
        break missingId;
      }

      id = R.id.BrandPoint;
      MontserratRegularTextView BrandPoint = ViewBindings.findChildViewById(rootView, id);
      if (BrandPoint == null) {
        break missingId;
      }

      id = R.id.Check;
      View Check = ViewBindings.findChildViewById(rootView, id);
      if (Check == null) {
        break missingId;
      }

      id = R.id.Convert;
      MontserratRegularTextView Convert = ViewBindings.findChildViewById(rootView, id);
      if (Convert == null) {
        break missingId;
      }

      id = R.id.ConvertContent;
      LinearLayout ConvertContent = ViewBindings.findChildViewById(rootView, id);
      if (ConvertContent == null) {
        break missingId;
      }

      id = R.id.ConvertLayout;
      RelativeLayout ConvertLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConvertLayout == null) {
        break missingId;
      }

      id = R.id.ConvertPoint;
      MontserratLightTextView ConvertPoint = ViewBindings.findChildViewById(rootView, id);
      if (ConvertPoint == null) {
        break missingId;
      }

      id = R.id.ConvertRateLayout;
      LinearLayout ConvertRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConvertRateLayout == null) {
        break missingId;
      }

      id = R.id.ImageLogo;
      ShapeableImageView ImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageLogo == null) {
        break missingId;
      }

      id = R.id.LogoBG;
      View LogoBG = ViewBindings.findChildViewById(rootView, id);
      if (LogoBG == null) {
        break missingId;
      }

      id = R.id.MaxConvertPoint;
      MontserratLightTextView MaxConvertPoint = ViewBindings.findChildViewById(rootView, id);
      if (MaxConvertPoint == null) {
        break missingId;
      }

      id = R.id.SeekBar;
      SeekBar SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (SeekBar == null) {
        break missingId;
      }

      id = R.id.SelectLayout;
      RelativeLayout SelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectLayout == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ItemOcoinPoolBinding((LinearLayout) rootView, BrandName, BrandPoint, Check,
          Convert, ConvertContent, ConvertLayout, ConvertPoint, ConvertRateLayout, ImageLogo,
          LogoBG, MaxConvertPoint, SeekBar, SelectLayout, Title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
