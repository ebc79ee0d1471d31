/*
 * Holds typed references to the thirteen children of the item_ocoin_history layout, under a
 * LinearLayout root. These cover the record title, content, time and amount texts, the status and
 * expiry texts, plain View children such as Arrow, GrayLine, Line and UnitIcon, and the
 * AddDataLayout, DetailLayout and RecordLayout containers. Callers get a binding either by
 * inflating the layout through an inflate overload or by passing an already inflated root to bind.
 * bind looks up every child by id in a fixed order and only then calls the constructor. Either all
 * thirteen references are set, or an exception is thrown and nothing is returned.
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

public final class ItemOcoinHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout AddDataLayout;

  @NonNull
  public final View Arrow;

  @NonNull
  public final RelativeLayout DetailLayout;

  @NonNull
  public final MontserratRegularTextView ExpireTime;

  @NonNull
  public final View GrayLine;

  @NonNull
  public final View Line;

  @NonNull
  public final MontserratRegularTextView RecordContent;

  @NonNull
  public final RelativeLayout RecordLayout;

  @NonNull
  public final MontserratLightTextView RecordOcoin;

  @NonNull
  public final MontserratRegularTextView RecordTime;

  @NonNull
  public final MontserratSemiBoldTextView RecordTitle;

  @NonNull
  public final MontserratLightTextView Status;

  @NonNull
  public final View UnitIcon;

  /**
   * Parameter order matches the field list and the argument list in bind. Several neighbours share
   * a type, such as RecordContent and RecordTime, so a swapped argument would still compile and
   * bind the wrong view.
   */
  public ItemOcoinHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AddDataLayout, @NonNull View Arrow,
      @NonNull RelativeLayout DetailLayout, @NonNull MontserratRegularTextView ExpireTime,
      @NonNull View GrayLine, @NonNull View Line,
      @NonNull MontserratRegularTextView RecordContent, @NonNull RelativeLayout RecordLayout,
      @NonNull MontserratLightTextView RecordOcoin,
      @NonNull MontserratRegularTextView RecordTime,
      @NonNull MontserratSemiBoldTextView RecordTitle, @NonNull MontserratLightTextView Status,
      @NonNull View UnitIcon) {
    this.rootView = rootView;
    this.AddDataLayout = AddDataLayout;
    this.Arrow = Arrow;
    this.DetailLayout = DetailLayout;
    this.ExpireTime = ExpireTime;
    this.GrayLine = GrayLine;
    this.Line = Line;
    this.RecordContent = RecordContent;
    this.RecordLayout = RecordLayout;
    this.RecordOcoin = RecordOcoin;
    this.RecordTime = RecordTime;
    this.RecordTitle = RecordTitle;
    this.Status = Status;
    this.UnitIcon = UnitIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays the layout root. parent, when given, only
    // supplies layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.item_ocoin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinHistoryBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.AddDataLayout;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. If
      // rootView is not a ViewGroup, every lookup returns null, and the error then names
      // AddDataLayout because it is checked first.
      LinearLayout AddDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddDataLayout == null) {
        break missingId;
      }

      id = R.id.Arrow;
      View Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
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

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.RecordContent;
      MontserratRegularTextView RecordContent = ViewBindings.findChildViewById(rootView, id);
      if (RecordContent == null) {
        break missingId;
      }

      id = R.id.RecordLayout;
      RelativeLayout RecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecordLayout == null) {
        break missingId;
      }

      id = R.id.RecordOcoin;
      // The result type of findChildViewById is taken from the variable it is assigned to. A view
      // of a different class under this id would therefore throw ClassCastException here rather
      // than return null.
      MontserratLightTextView RecordOcoin = ViewBindings.findChildViewById(rootView, id);
      if (RecordOcoin == null) {
        break missingId;
      }

      id = R.id.RecordTime;
      MontserratRegularTextView RecordTime = ViewBindings.findChildViewById(rootView, id);
      if (RecordTime == null) {
        break missingId;
      }

      id = R.id.RecordTitle;
      MontserratSemiBoldTextView RecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (RecordTitle == null) {
        break missingId;
      }

      id = R.id.Status;
      MontserratLightTextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.UnitIcon;
      View UnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (UnitIcon == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast of rootView is the last check
      // and requires a LinearLayout root.
      return new ItemOcoinHistoryBinding((LinearLayout) rootView, AddDataLayout, Arrow, DetailLayout,
          ExpireTime, GrayLine, Line, RecordContent, RecordLayout, RecordOcoin, RecordTime,
          RecordTitle, Status, UnitIcon);
    }
    // For example, if RecordTitle were absent, the checks would break with id set to
    // R.id.RecordTitle, and the message would end in id/RecordTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
