/*
 * Holds typed references to the layout_open_hour layout: a LinearLayout root holding the Address,
 * Cell and Openhour text views, their containers, OpenhourArrow and OpenhourMoreLayout. The
 * inflate overloads inflate the layout and end in bind. bind looks up all eight children by ID in
 * declaration order and throws at the first one missing, so an instance has every field set.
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

public final class LayoutOpenHourBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView Address;

  @NonNull
  public final LinearLayout AddressLayout;

  @NonNull
  public final MontserratRegularTextView Cell;

  @NonNull
  public final LinearLayout CellLayout;

  @NonNull
  public final MontserratRegularTextView Openhour;

  /**
   * This field is typed only as View, so no narrower cast is made and any view type with this ID
   * is accepted.
   */
  @NonNull
  public final View OpenhourArrow;

  /**
   * OpenhourLayout is the only RelativeLayout among the children, so the view found for
   * R.id.OpenhourLayout must be of that class or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout OpenhourLayout;

  @NonNull
  public final LinearLayout OpenhourMoreLayout;

  public LayoutOpenHourBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView Address, @NonNull LinearLayout AddressLayout,
      @NonNull MontserratRegularTextView Cell, @NonNull LinearLayout CellLayout,
      @NonNull MontserratRegularTextView Openhour, @NonNull View OpenhourArrow,
      @NonNull RelativeLayout OpenhourLayout, @NonNull LinearLayout OpenhourMoreLayout) {
    this.rootView = rootView;
    this.Address = Address;
    this.AddressLayout = AddressLayout;
    this.Cell = Cell;
    this.CellLayout = CellLayout;
    this.Openhour = Openhour;
    this.OpenhourArrow = OpenhourArrow;
    this.OpenhourLayout = OpenhourLayout;
    this.OpenhourMoreLayout = OpenhourMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the parent's layout
    // params while attaching at most once. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_open_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenHourBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if Address and AddressLayout are found but Cell is missing, the exception names
    // Cell's resource.
    missingId: {
      id = R.id.Address;
      MontserratRegularTextView Address = ViewBindings.findChildViewById(rootView, id);
      if (Address == null) {
        break missingId;
      }

      id = R.id.AddressLayout;
      LinearLayout AddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddressLayout == null) {
        break missingId;
      }

      id = R.id.Cell;
      MontserratRegularTextView Cell = ViewBindings.findChildViewById(rootView, id);
      if (Cell == null) {
        break missingId;
      }

      id = R.id.CellLayout;
      LinearLayout CellLayout = ViewBindings.findChildViewById(rootView, id);
      if (CellLayout == null) {
        break missingId;
      }

      id = R.id.Openhour;
      MontserratRegularTextView Openhour = ViewBindings.findChildViewById(rootView, id);
      if (Openhour == null) {
        break missingId;
      }

      id = R.id.OpenhourArrow;
      View OpenhourArrow = ViewBindings.findChildViewById(rootView, id);
      if (OpenhourArrow == null) {
        break missingId;
      }

      id = R.id.OpenhourLayout;
      RelativeLayout OpenhourLayout = ViewBindings.findChildViewById(rootView, id);
      if (OpenhourLayout == null) {
        break missingId;
      }

      id = R.id.OpenhourMoreLayout;
      LinearLayout OpenhourMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (OpenhourMoreLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new LayoutOpenHourBinding((LinearLayout) rootView, Address, AddressLayout, Cell,
          CellLayout, Openhour, OpenhourArrow, OpenhourLayout, OpenhourMoreLayout);
    }
    // getResourceName converts the failing int ID into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
