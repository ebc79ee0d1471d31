/*
 * Wraps the inflated item_notice layout, whose root is a LinearLayout, and holds references to
 * nine of its children so callers can fill a notice row without repeated lookups. Either inflate
 * overload builds the view tree from the layout and hands it to bind, which finds each child by id
 * and only then calls the constructor. bind can also be called on its own for a view inflated
 * elsewhere. Construction is all or nothing: a child that cannot be found ends the call with an
 * exception naming its id, so no field is ever left null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout AdLayout;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final RelativeLayout DataLayout;

  @NonNull
  public final MontserratRegularTextView Date;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View Line;

  @NonNull
  public final View NotRead;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Each reference is fixed here once. bind passes the views in the same order as these
   * parameters, so adding a view means changing the fields, this signature and the call in bind
   * together.
   */
  public ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout AdLayout,
      @NonNull MontserratRegularTextView Content, @NonNull RelativeLayout DataLayout,
      @NonNull MontserratRegularTextView Date, @NonNull ShapeableImageView Image,
      @NonNull View Line, @NonNull View NotRead, @NonNull MontserratSemiBoldTextView Title,
      @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.AdLayout = AdLayout;
    this.Content = Content;
    this.DataLayout = DataLayout;
    this.Date = Date;
    this.Image = Image;
    this.Line = Line;
    this.NotRead = NotRead;
    this.Title = Title;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without attaching it. With true, the inflater would return parent instead of the item
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.AdLayout;
      // Lookups run in this fixed order and stop at the first miss. For example, if both Content
      // and Date were absent, only Content would be reported, because Date is never searched.
      RelativeLayout AdLayout = ViewBindings.findChildViewById(rootView, id);
      if (AdLayout == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.DataLayout;
      RelativeLayout DataLayout = ViewBindings.findChildViewById(rootView, id);
      if (DataLayout == null) {
        break missingId;
      }

      id = R.id.Date;
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.NotRead;
      View NotRead = ViewBindings.findChildViewById(rootView, id);
      if (NotRead == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemNoticeBinding((LinearLayout) rootView, AdLayout, Content, DataLayout, Date,
          Image, Line, NotRead, Title, adViewContainer);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends in id/Content when Content was the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
