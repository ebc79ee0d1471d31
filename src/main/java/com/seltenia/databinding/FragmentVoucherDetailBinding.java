/*
 * Wraps the fragment_voucher_detail layout in typed fields holding its nine required child views.
 * Either inflate overload creates the view tree and passes its top view to bind. bind finds every
 * child by id and stops at the first absent one, throwing with that id's resource name. On success
 * it builds the immutable holder through the constructor. The root is expected to be a
 * SlidingRelativeLayout.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentVoucherDetailBinding implements ViewBinding {
  /**
   * Holds the layout's top view, already cast by bind, so it is only ever a SlidingRelativeLayout.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final MontserratRegularTextView CreateTime;

  @NonNull
  public final MontserratRegularTextView Date;

  /**
   * Detail is the only button among the fields; the rest are text views plus the two image views
   * Back and Image.
   */
  @NonNull
  public final YellowButton Detail;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratMediumTextView Name;

  @NonNull
  public final MontserratRegularTextView OrderNo;

  @NonNull
  public final MontserratRegularTextView VoucherNo;

  /**
   * Keeps the references exactly as passed. Only bind checks them for null, so any other caller
   * must supply real views to honor the annotations.
   */
  public FragmentVoucherDetailBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Back, @NonNull MontserratRegularTextView Content,
      @NonNull MontserratRegularTextView CreateTime, @NonNull MontserratRegularTextView Date,
      @NonNull YellowButton Detail, @NonNull ShapeableImageView Image,
      @NonNull MontserratMediumTextView Name, @NonNull MontserratRegularTextView OrderNo,
      @NonNull MontserratRegularTextView VoucherNo) {
    this.rootView = rootView;
    this.Back = Back;
    this.Content = Content;
    this.CreateTime = CreateTime;
    this.Date = Date;
    this.Detail = Detail;
    this.Image = Image;
    this.Name = Name;
    this.OrderNo = OrderNo;
    this.VoucherNo = VoucherNo;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the resulting view has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind needs.
    // Attaching to parent, if requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups Back, Content, CreateTime, Date, Detail, Image, Name, OrderNo, VoucherNo in
   * that order. If both Date and Image were missing, only Date would appear in the exception.
   */
  @NonNull
  public static FragmentVoucherDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labeled block to the shared error path after it; only
    // the complete case returns from inside.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.CreateTime;
      MontserratRegularTextView CreateTime = ViewBindings.findChildViewById(rootView, id);
      if (CreateTime == null) {
        break missingId;
      }

      id = R.id.Date;
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.Detail;
      YellowButton Detail = ViewBindings.findChildViewById(rootView, id);
      if (Detail == null) {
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

      id = R.id.OrderNo;
      MontserratRegularTextView OrderNo = ViewBindings.findChildViewById(rootView, id);
      if (OrderNo == null) {
        break missingId;
      }

      id = R.id.VoucherNo;
      MontserratRegularTextView VoucherNo = ViewBindings.findChildViewById(rootView, id);
      if (VoucherNo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a SlidingRelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentVoucherDetailBinding((SlidingRelativeLayout) rootView, Back, Content,
          CreateTime, Date, Detail, Image, Name, OrderNo, VoucherNo);
    }
    // Uses the id left by the last assignment before the break, which is always the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
