/*
 * Holds typed references to 23 child views of the item_points_list layout under a RelativeLayout
 * root. The fields come in two parallel groups, one unprefixed and one prefixed NoImage, and both
 * are required in the layout. inflate creates the tree from the resource and defers to bind. bind
 * searches every child by ID in declaration order and throws a NullPointerException naming the
 * first one absent, so adding or renaming a view in the layout means changing the field, the
 * constructor and the matching lookup together. Several children are typed as plain View, which
 * limits what callers can do with them without casting.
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
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemPointsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bottom, Mask, Oval and the progress views are plain View fields, so without a cast they offer
   * only View methods such as setVisibility, setBackground or setLayoutParams.
   */
  @NonNull
  public final View Bottom;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final ShapeableImageView Icon;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final RelativeLayout ImageLayout;

  @NonNull
  public final View Mask;

  /**
   * The NoImage fields match Content, Point, Pt, Title and the progress trio one for one, with the
   * same view classes. bind requires both groups to exist whichever group a caller fills.
   */
  @NonNull
  public final MontserratRegularTextView NoImageContent;

  @NonNull
  public final RelativeLayout NoImageLayout;

  @NonNull
  public final MontserratLightTextView NoImagePoint;

  @NonNull
  public final View NoImageProgress;

  @NonNull
  public final View NoImageProgressBG;

  @NonNull
  public final RelativeLayout NoImageProgressLayout;

  @NonNull
  public final MontserratSemiBoldTextView NoImagePt;

  @NonNull
  public final MontserratSemiBoldTextView NoImageTitle;

  @NonNull
  public final View Oval;

  @NonNull
  public final MontserratLightTextView Point;

  @NonNull
  public final MontserratSemiBoldTextView PointsTitle;

  @NonNull
  public final View Progress;

  @NonNull
  public final View ProgressBG;

  @NonNull
  public final RelativeLayout ProgressLayout;

  @NonNull
  public final MontserratSemiBoldTextView Pt;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final RelativeLayout TitleLayout;

  /**
   * The constructor stores its arguments without checks. Only bind guarantees that every view was
   * found, so direct callers must pass 24 non-null views in this exact order; two
   * ShapeableImageViews or several RelativeLayouts swapped in the argument list would still
   * compile.
   */
  public ItemPointsListBinding(@NonNull RelativeLayout rootView, @NonNull View Bottom,
      @NonNull MontserratRegularTextView Content, @NonNull ShapeableImageView Icon,
      @NonNull ShapeableImageView Image, @NonNull RelativeLayout ImageLayout, @NonNull View Mask,
      @NonNull MontserratRegularTextView NoImageContent, @NonNull RelativeLayout NoImageLayout,
      @NonNull MontserratLightTextView NoImagePoint, @NonNull View NoImageProgress,
      @NonNull View NoImageProgressBG, @NonNull RelativeLayout NoImageProgressLayout,
      @NonNull MontserratSemiBoldTextView NoImagePt,
      @NonNull MontserratSemiBoldTextView NoImageTitle, @NonNull View Oval,
      @NonNull MontserratLightTextView Point, @NonNull MontserratSemiBoldTextView PointsTitle,
      @NonNull View Progress, @NonNull View ProgressBG, @NonNull RelativeLayout ProgressLayout,
      @NonNull MontserratSemiBoldTextView Pt, @NonNull MontserratSemiBoldTextView Title,
      @NonNull RelativeLayout TitleLayout) {
    this.rootView = rootView;
    this.Bottom = Bottom;
    this.Content = Content;
    this.Icon = Icon;
    this.Image = Image;
    this.ImageLayout = ImageLayout;
    this.Mask = Mask;
    this.NoImageContent = NoImageContent;
    this.NoImageLayout = NoImageLayout;
    this.NoImagePoint = NoImagePoint;
    this.NoImageProgress = NoImageProgress;
    this.NoImageProgressBG = NoImageProgressBG;
    this.NoImageProgressLayout = NoImageProgressLayout;
    this.NoImagePt = NoImagePt;
    this.NoImageTitle = NoImageTitle;
    this.Oval = Oval;
    this.Point = Point;
    this.PointsTitle = PointsTitle;
    this.Progress = Progress;
    this.ProgressBG = ProgressBG;
    this.ProgressLayout = ProgressLayout;
    this.Pt = Pt;
    this.Title = Title;
    this.TitleLayout = TitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The root becomes its child only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out with id left at that child's ID, and later
    // lookups are skipped. For example, if only Oval is absent, the fourteen lookups before it
    // succeed and the exception names Oval.
    missingId: {
      id = R.id.Bottom;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type at assignment, so a layout child of a different class fails with ClassCastException
      // instead of the missing-ID error; plain View targets accept any class.
      View Bottom = ViewBindings.findChildViewById(rootView, id);
      if (Bottom == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.Icon;
      // Icon and Image share a type, so a mix-up of their IDs in the layout would bind without
      // error; only the IDs tell them apart.
      ShapeableImageView Icon = ViewBindings.findChildViewById(rootView, id);
      if (Icon == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.ImageLayout;
      RelativeLayout ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.NoImageContent;
      MontserratRegularTextView NoImageContent = ViewBindings.findChildViewById(rootView, id);
      if (NoImageContent == null) {
        break missingId;
      }

      id = R.id.NoImageLayout;
      RelativeLayout NoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoImageLayout == null) {
        break missingId;
      }

      id = R.id.NoImagePoint;
      MontserratLightTextView NoImagePoint = ViewBindings.findChildViewById(rootView, id);
      if (NoImagePoint == null) {
        break missingId;
      }

      id = R.id.NoImageProgress;
      View NoImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (NoImageProgress == null) {
        break missingId;
      }

      id = R.id.NoImageProgressBG;
      View NoImageProgressBG = ViewBindings.findChildViewById(rootView, id);
      if (NoImageProgressBG == null) {
        break missingId;
      }

      id = R.id.NoImageProgressLayout;
      RelativeLayout NoImageProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoImageProgressLayout == null) {
        break missingId;
      }

      id = R.id.NoImagePt;
      MontserratSemiBoldTextView NoImagePt = ViewBindings.findChildViewById(rootView, id);
      if (NoImagePt == null) {
        break missingId;
      }

      id = R.id.NoImageTitle;
      MontserratSemiBoldTextView NoImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (NoImageTitle == null) {
        break missingId;
      }

      id = R.id.Oval;
      View Oval = ViewBindings.findChildViewById(rootView, id);
      if (Oval == null) {
        break missingId;
      }

      id = R.id.Point;
      MontserratLightTextView Point = ViewBindings.findChildViewById(rootView, id);
      if (Point == null) {
        break missingId;
      }

      id = R.id.PointsTitle;
      MontserratSemiBoldTextView PointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (PointsTitle == null) {
        break missingId;
      }

      id = R.id.Progress;
      View Progress = ViewBindings.findChildViewById(rootView, id);
      if (Progress == null) {
        break missingId;
      }

      id = R.id.ProgressBG;
      View ProgressBG = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBG == null) {
        break missingId;
      }

      id = R.id.ProgressLayout;
      RelativeLayout ProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLayout == null) {
        break missingId;
      }

      id = R.id.Pt;
      MontserratSemiBoldTextView Pt = ViewBindings.findChildViewById(rootView, id);
      if (Pt == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      RelativeLayout TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (TitleLayout == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. A root that is not a RelativeLayout still
      // throws ClassCastException at this cast.
      return new ItemPointsListBinding((RelativeLayout) rootView, Bottom, Content, Icon, Image,
          ImageLayout, Mask, NoImageContent, NoImageLayout, NoImagePoint, NoImageProgress,
          NoImageProgressBG, NoImageProgressLayout, NoImagePt, NoImageTitle, Oval, Point,
          PointsTitle, Progress, ProgressBG, ProgressLayout, Pt, Title, TitleLayout);
    }
    // This code runs only after a break, so id is always the first child that was missing.
    // getResourceName gives its package:type/name form, and it can itself throw
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
