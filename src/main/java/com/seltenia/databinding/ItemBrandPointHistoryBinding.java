/*
 * Binds the item_brand_point_history layout: inflate produces the tree and bind finds eight
 * children by id, keeping them with the LinearLayout root in final fields. These are the Arrow,
 * GrayLine and Line views, three text views, and the DetailLayout and TransDetailLayout
 * containers. The first id not found aborts with a NullPointerException carrying its resource
 * name.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemBrandPointHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Arrow, GrayLine and Line are plain Views; only View methods apply to them without a cast.
   */
  @NonNull
  public final View Arrow;

  @NonNull
  public final MontserratRegularTextView Date;

  /**
   * DetailLayout is a RelativeLayout while TransDetailLayout and the root are LinearLayouts, so
   * the layout must keep these types or subclasses of them.
   */
  @NonNull
  public final RelativeLayout DetailLayout;

  @NonNull
  public final MontserratRegularTextView ExpireDate;

  @NonNull
  public final View GrayLine;

  @NonNull
  public final View Line;

  @NonNull
  public final MontserratRegularTextView Title;

  @NonNull
  public final LinearLayout TransDetailLayout;

  public ItemBrandPointHistoryBinding(@NonNull LinearLayout rootView, @NonNull View Arrow,
      @NonNull MontserratRegularTextView Date, @NonNull RelativeLayout DetailLayout,
      @NonNull MontserratRegularTextView ExpireDate, @NonNull View GrayLine, @NonNull View Line,
      @NonNull MontserratRegularTextView Title, @NonNull LinearLayout TransDetailLayout) {
    this.rootView = rootView;
    this.Arrow = Arrow;
    this.Date = Date;
    this.DetailLayout = DetailLayout;
    this.ExpireDate = ExpireDate;
    this.GrayLine = GrayLine;
    this.Line = Line;
    this.Title = Title;
    this.TransDetailLayout = TransDetailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root, not the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_brand_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandPointHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the missing one; e.g.
    // without ExpireDate the first three lookups succeed and the message names ExpireDate.
    missingId: {
      id = R.id.Arrow;
      View Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
        break missingId;
      }

      id = R.id.Date;
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.DetailLayout;
      RelativeLayout DetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (DetailLayout == null) {
        break missingId;
      }

      id = R.id.ExpireDate;
      MontserratRegularTextView ExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (ExpireDate == null) {
        break missingId;
      }

      id = R.id.GrayLine;
      View GrayLine = ViewBindings.findChildViewById(rootView, id);
      if (GrayLine == null) {
        break missingId;
      }

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratRegularTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TransDetailLayout;
      LinearLayout TransDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (TransDetailLayout == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; the root cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemBrandPointHistoryBinding((LinearLayout) rootView, Arrow, Date, DetailLayout,
          ExpireDate, GrayLine, Line, Title, TransDetailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
