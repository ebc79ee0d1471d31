/*
 * Binds the item_pay_history layout, a LinearLayout root whose ten required children include the
 * StoreName, Total, CreateTime and ExpireTime texts, an Arrow, two divider views and three
 * container layouts. inflate turns the layout into a view tree and hands the root to bind. bind
 * looks each child up by ID in a fixed order and stores them through the constructor. If any child
 * is absent, bind throws a NullPointerException naming it instead of returning a partial binding.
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
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemPayHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout AddDataLayout;

  @NonNull
  public final View Arrow;

  @NonNull
  public final MontserratRegularTextView CreateTime;

  @NonNull
  public final RelativeLayout DetailLayout;

  @NonNull
  public final MontserratRegularTextView ExpireTime;

  @NonNull
  public final View GrayLine;

  @NonNull
  public final View Line;

  @NonNull
  public final RelativeLayout RecordLayout;

  @NonNull
  public final MontserratSemiBoldTextView StoreName;

  @NonNull
  public final MontserratLightTextView Total;

  /**
   * Assigns every reference with no checks; a binding built here directly, bypassing bind, carries
   * no guarantee that the views belong to one tree.
   */
  public ItemPayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AddDataLayout, @NonNull View Arrow,
      @NonNull MontserratRegularTextView CreateTime, @NonNull RelativeLayout DetailLayout,
      @NonNull MontserratRegularTextView ExpireTime, @NonNull View GrayLine, @NonNull View Line,
      @NonNull RelativeLayout RecordLayout, @NonNull MontserratSemiBoldTextView StoreName,
      @NonNull MontserratLightTextView Total) {
    this.rootView = rootView;
    this.AddDataLayout = AddDataLayout;
    this.Arrow = Arrow;
    this.CreateTime = CreateTime;
    this.DetailLayout = DetailLayout;
    this.ExpireTime = ExpireTime;
    this.GrayLine = GrayLine;
    this.Line = Line;
    this.RecordLayout = RecordLayout;
    this.StoreName = StoreName;
    this.Total = Total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the row keeps its own layout params and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then calls addView only when asked; with attachToParent true, a null
    // parent makes addView fail.
    View root = inflater.inflate(R.layout.item_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayHistoryBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress so that, after an early break, the error below can
    // name the view that failed.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing:
      // AddDataLayout is checked first and Total last.
      id = R.id.AddDataLayout;
      LinearLayout AddDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddDataLayout == null) {
        break missingId;
      }

      id = R.id.Arrow;
      View Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
        break missingId;
      }

      id = R.id.CreateTime;
      MontserratRegularTextView CreateTime = ViewBindings.findChildViewById(rootView, id);
      if (CreateTime == null) {
        break missingId;
      }

      id = R.id.DetailLayout;
      RelativeLayout DetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (DetailLayout == null) {
        break missingId;
      }

      id = R.id.ExpireTime;
      MontserratRegularTextView ExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (ExpireTime == null) {
        break missingId;
      }

      id = R.id.GrayLine;
      View GrayLine = ViewBindings.findChildViewById(rootView, id);
      if (GrayLine == null) {
        break missingId;
      }

      // GrayLine and Line are separate IDs and both are required, so a layout with only one of
      // them still fails bind.
      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.RecordLayout;
      RelativeLayout RecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecordLayout == null) {
        break missingId;
      }

      id = R.id.StoreName;
      MontserratSemiBoldTextView StoreName = ViewBindings.findChildViewById(rootView, id);
      if (StoreName == null) {
        break missingId;
      }

      id = R.id.Total;
      MontserratLightTextView Total = ViewBindings.findChildViewById(rootView, id);
      if (Total == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child lookup has succeeded.
      return new ItemPayHistoryBinding((LinearLayout) rootView, AddDataLayout, Arrow, CreateTime,
          DetailLayout, ExpireTime, GrayLine, Line, RecordLayout, StoreName, Total);
    }
    // For example, when every view up to DetailLayout is found but ExpireTime is not, id is
    // R.id.ExpireTime and getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
