/*
 * Binds the item_ocoin_store_vip_info layout, a LinearLayout root holding CardView, Title,
 * SubTitle, Condition, a Goods section and an Other section with its own title, arrow and goods
 * list. inflate builds the view tree, bind finds all eleven children by ID under the root, and the
 * constructor keeps them as final fields. Every one of the eleven is required. bind checks them in
 * a fixed order and throws on the first one absent, so callers never receive a binding with a null
 * field.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemOcoinStoreVipInfoBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to LinearLayout, so a root of any
   * other type fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final MontserratRegularTextView Condition;

  @NonNull
  public final MontserratRegularTextView Goods;

  @NonNull
  public final LinearLayout GoodsLayout;

  @NonNull
  public final MontserratRegularTextView OtherGoods;

  @NonNull
  public final LinearLayout OtherGoodsLayout;

  @NonNull
  public final RelativeLayout OtherLayout;

  @NonNull
  public final MontserratSemiBoldTextView OtherTitle;

  @NonNull
  public final View OtherTitleArrow;

  @NonNull
  public final MontserratSemiBoldTextView SubTitle;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemOcoinStoreVipInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CardView, @NonNull MontserratRegularTextView Condition,
      @NonNull MontserratRegularTextView Goods, @NonNull LinearLayout GoodsLayout,
      @NonNull MontserratRegularTextView OtherGoods, @NonNull LinearLayout OtherGoodsLayout,
      @NonNull RelativeLayout OtherLayout, @NonNull MontserratSemiBoldTextView OtherTitle,
      @NonNull View OtherTitleArrow, @NonNull MontserratSemiBoldTextView SubTitle,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Condition = Condition;
    this.Goods = Goods;
    this.GoodsLayout = GoodsLayout;
    this.OtherGoods = OtherGoods;
    this.OtherGoodsLayout = OtherGoodsLayout;
    this.OtherLayout = OtherLayout;
    this.OtherTitle = OtherTitle;
    this.OtherTitleArrow = OtherTitleArrow;
    this.SubTitle = SubTitle;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinStoreVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinStoreVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ocoin_store_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinStoreVipInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after an early break, it identifies exactly which view
    // could not be found.
    int id;
    missingId: {
      // The lookups run from CardView to Title in this order; if several views are missing, only
      // the first one in this order is reported.
      id = R.id.CardView;
      // findChildViewById returns null when no view below rootView carries the ID, and that null
      // triggers the break.
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.Condition;
      MontserratRegularTextView Condition = ViewBindings.findChildViewById(rootView, id);
      if (Condition == null) {
        break missingId;
      }

      id = R.id.Goods;
      MontserratRegularTextView Goods = ViewBindings.findChildViewById(rootView, id);
      if (Goods == null) {
        break missingId;
      }

      id = R.id.GoodsLayout;
      LinearLayout GoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (GoodsLayout == null) {
        break missingId;
      }

      id = R.id.OtherGoods;
      MontserratRegularTextView OtherGoods = ViewBindings.findChildViewById(rootView, id);
      if (OtherGoods == null) {
        break missingId;
      }

      id = R.id.OtherGoodsLayout;
      LinearLayout OtherGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (OtherGoodsLayout == null) {
        break missingId;
      }

      id = R.id.OtherLayout;
      RelativeLayout OtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (OtherLayout == null) {
        break missingId;
      }

      id = R.id.OtherTitle;
      MontserratSemiBoldTextView OtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (OtherTitle == null) {
        break missingId;
      }

      id = R.id.OtherTitleArrow;
      View OtherTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (OtherTitleArrow == null) {
        break missingId;
      }

      id = R.id.SubTitle;
      MontserratSemiBoldTextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a different kind of
      // view.
      return new ItemOcoinStoreVipInfoBinding((LinearLayout) rootView, CardView, Condition, Goods,
          GoodsLayout, OtherGoods, OtherGoodsLayout, OtherLayout, OtherTitle, OtherTitleArrow,
          SubTitle, Title);
    }
    // For example, if CardView through OtherTitle are all found but OtherTitleArrow is not, id
    // holds R.id.OtherTitleArrow here and the NullPointerException message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
