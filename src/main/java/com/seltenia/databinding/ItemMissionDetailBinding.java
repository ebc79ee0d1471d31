/*
 * Wraps the item_mission_detail layout: the root RelativeLayout plus nine required children, among
 * them a CardView, a ShapeableImageView, several plain Views and four text views. inflate creates
 * the tree and passes its root to bind. bind resolves every child by ID in turn and builds the
 * binding only when all nine are found; the first missing one ends the search with an exception
 * naming it. The binding keeps only final references and no other state.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratExtraBoldTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemMissionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView Action;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final View CardViewShadow;

  @NonNull
  public final View Done;

  @NonNull
  public final MontserratSemiBoldTextView Got;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View Lock;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratExtraBoldTextView Number;

  /**
   * Takes the children in the same alphabetical order in which bind looks them up, Action through
   * Number.
   */
  public ItemMissionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratSemiBoldTextView Action, @NonNull CardView CardView,
      @NonNull View CardViewShadow, @NonNull View Done, @NonNull MontserratSemiBoldTextView Got,
      @NonNull ShapeableImageView Image, @NonNull View Lock,
      @NonNull MontserratSemiBoldTextView Name, @NonNull MontserratExtraBoldTextView Number) {
    this.rootView = rootView;
    this.Action = Action;
    this.CardView = CardView;
    this.CardViewShadow = CardViewShadow;
    this.Done = Done;
    this.Got = Got;
    this.Image = Image;
    this.Lock = Lock;
    this.Name = Name;
    this.Number = Number;
  }

  /**
   * Returns the RelativeLayout root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the new root; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_mission_detail, parent, false);
    // Requires parent to be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // All nine lookups must succeed before the constructor runs, so a half-filled binding is never
    // returned. For example, with Done absent the block exits there and Got through Number are
    // never searched.
    missingId: {
      id = R.id.Action;
      MontserratSemiBoldTextView Action = ViewBindings.findChildViewById(rootView, id);
      if (Action == null) {
        break missingId;
      }

      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.CardViewShadow;
      View CardViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (CardViewShadow == null) {
        break missingId;
      }

      id = R.id.Done;
      View Done = ViewBindings.findChildViewById(rootView, id);
      if (Done == null) {
        break missingId;
      }

      id = R.id.Got;
      MontserratSemiBoldTextView Got = ViewBindings.findChildViewById(rootView, id);
      if (Got == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Lock;
      View Lock = ViewBindings.findChildViewById(rootView, id);
      if (Lock == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Number;
      MontserratExtraBoldTextView Number = ViewBindings.findChildViewById(rootView, id);
      if (Number == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException here.
      return new ItemMissionDetailBinding((RelativeLayout) rootView, Action, CardView,
          CardViewShadow, Done, Got, Image, Lock, Name, Number);
    }
    // id is whatever the last assignment set, which is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
