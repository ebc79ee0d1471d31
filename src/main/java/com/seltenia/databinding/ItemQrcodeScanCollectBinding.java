/*
 * Binds the item_qrcode_scan_collect layout, whose LinearLayout root holds eight required
 * children: an arrow view, three regular-weight text views, a medium-weight key text view, a
 * RelativeLayout and two nested LinearLayouts. The inflate overloads create the root and pass it
 * to bind, which checks the children one by one in a fixed order and throws on the first one
 * missing. A returned binding therefore has every field set, and getRoot gives back the same
 * LinearLayout for insertion into a parent.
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
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemQrcodeScanCollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View Arrow;

  @NonNull
  public final MontserratRegularTextView Condition;

  @NonNull
  public final MontserratRegularTextView Goods;

  @NonNull
  public final RelativeLayout ItemLayout;

  @NonNull
  public final MontserratMediumTextView Key;

  @NonNull
  public final LinearLayout KeyLayout;

  @NonNull
  public final LinearLayout VIPDetail;

  @NonNull
  public final MontserratRegularTextView Value;

  /**
   * Assigns the views without validation; a binding built here directly can hold views that bind
   * would have rejected.
   */
  public ItemQrcodeScanCollectBinding(@NonNull LinearLayout rootView, @NonNull View Arrow,
      @NonNull MontserratRegularTextView Condition, @NonNull MontserratRegularTextView Goods,
      @NonNull RelativeLayout ItemLayout, @NonNull MontserratMediumTextView Key,
      @NonNull LinearLayout KeyLayout, @NonNull LinearLayout VIPDetail,
      @NonNull MontserratRegularTextView Value) {
    this.rootView = rootView;
    this.Arrow = Arrow;
    this.Condition = Condition;
    this.Goods = Goods;
    this.ItemLayout = ItemLayout;
    this.Key = Key;
    this.KeyLayout = KeyLayout;
    this.VIPDetail = VIPDetail;
    this.Value = Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrcodeScanCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root carries no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrcodeScanCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the call returns
    // the item root that bind expects.
    View root = inflater.inflate(R.layout.item_qrcode_scan_collect, parent, false);
    // Attachment happens through addView only after inflation, and it needs a non-null parent;
    // with null it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrcodeScanCollectBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.Arrow;
      // findChildViewById searches the descendants of rootView, so the root's own id is never
      // matched; a missing Arrow ends the block with id set to R.id.Arrow.
      View Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
        break missingId;
      }

      id = R.id.Condition;
      // The lookups run in declaration order, so only the first gap is reported: if both Key and
      // Value are absent, the error names Key and Value is never checked.
      MontserratRegularTextView Condition = ViewBindings.findChildViewById(rootView, id);
      if (Condition == null) {
        break missingId;
      }

      id = R.id.Goods;
      MontserratRegularTextView Goods = ViewBindings.findChildViewById(rootView, id);
      if (Goods == null) {
        break missingId;
      }

      id = R.id.ItemLayout;
      RelativeLayout ItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (ItemLayout == null) {
        break missingId;
      }

      id = R.id.Key;
      MontserratMediumTextView Key = ViewBindings.findChildViewById(rootView, id);
      if (Key == null) {
        break missingId;
      }

      id = R.id.KeyLayout;
      LinearLayout KeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (KeyLayout == null) {
        break missingId;
      }

      id = R.id.VIPDetail;
      LinearLayout VIPDetail = ViewBindings.findChildViewById(rootView, id);
      if (VIPDetail == null) {
        break missingId;
      }

      id = R.id.Value;
      // The declared MontserratRegularTextView type is enforced by the generic return; a different
      // view class under this id throws ClassCastException rather than reporting it as missing.
      MontserratRegularTextView Value = ViewBindings.findChildViewById(rootView, id);
      if (Value == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemQrcodeScanCollectBinding((LinearLayout) rootView, Arrow, Condition, Goods,
          ItemLayout, Key, KeyLayout, VIPDetail, Value);
    }
    // Reached only through a break, so id names the view that was null; getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
