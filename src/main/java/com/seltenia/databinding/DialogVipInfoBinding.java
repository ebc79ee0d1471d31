/*
 * Binds the eighteen required child views of the dialog_vip_info layout to public final fields. An
 * inflate overload inflates the layout and passes the root to bind, and bind may also be given a
 * root inflated by other means. bind finds each view by id, stops at the first one that is absent
 * and throws with that id's name, and otherwise returns a holder that keeps the references for the
 * caller to fill and show. The holder sets no text, images or adapters itself.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;

public final class DialogVipInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratRegularTextView Condition;

  @NonNull
  public final MontserratSemiBoldTextView ConditionTitle;

  @NonNull
  public final RelativeLayout ContentLayout;

  @NonNull
  public final RoundKornerRelativeLayout Dialog;

  @NonNull
  public final MontserratRegularTextView ExpireDate;

  @NonNull
  public final MontserratRegularTextView ExpireInfo;

  @NonNull
  public final LinearLayout ExpireLayout;

  @NonNull
  public final MontserratRegularTextView Goods;

  @NonNull
  public final MontserratSemiBoldTextView GoodsTitle;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View Line;

  @NonNull
  public final View Mask;

  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final View TopMargin;

  @NonNull
  public final LinearLayout UpgradeLayout;

  @NonNull
  public final RecyclerView UpgradeRecyclerView;

  /**
   * Copies the nineteen references straight into fields with no checks, so direct callers must
   * pass non-null views themselves.
   */
  public DialogVipInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Close,
      @NonNull MontserratRegularTextView Condition,
      @NonNull MontserratSemiBoldTextView ConditionTitle,
      @NonNull RelativeLayout ContentLayout, @NonNull RoundKornerRelativeLayout Dialog,
      @NonNull MontserratRegularTextView ExpireDate,
      @NonNull MontserratRegularTextView ExpireInfo, @NonNull LinearLayout ExpireLayout,
      @NonNull MontserratRegularTextView Goods, @NonNull MontserratSemiBoldTextView GoodsTitle,
      @NonNull ShapeableImageView Image, @NonNull View Line, @NonNull View Mask,
      @NonNull OverScrollView OverScrollView, @NonNull MontserratSemiBoldTextView Title,
      @NonNull View TopMargin, @NonNull LinearLayout UpgradeLayout,
      @NonNull RecyclerView UpgradeRecyclerView) {
    this.rootView = rootView;
    this.Close = Close;
    this.Condition = Condition;
    this.ConditionTitle = ConditionTitle;
    this.ContentLayout = ContentLayout;
    this.Dialog = Dialog;
    this.ExpireDate = ExpireDate;
    this.ExpireInfo = ExpireInfo;
    this.ExpireLayout = ExpireLayout;
    this.Goods = Goods;
    this.GoodsTitle = GoodsTitle;
    this.Image = Image;
    this.Line = Line;
    this.Mask = Mask;
    this.OverScrollView = OverScrollView;
    this.Title = Title;
    this.TopMargin = TopMargin;
    this.UpgradeLayout = UpgradeLayout;
    this.UpgradeRecyclerView = UpgradeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching, so the root
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so root is the layout's own root view. With
    // true, inflate would return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.dialog_vip_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView is called on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its id first, and a null result jumps past the return
    // with id naming the missing view. The eighteen lookups run in alphabetical order and only the
    // first gap is reported; if ExpireDate and UpgradeLayout were both absent, the message would
    // name ExpireDate.
    missingId: {
      id = R.id.Close;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException rather than being treated as missing.
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Condition;
      MontserratRegularTextView Condition = ViewBindings.findChildViewById(rootView, id);
      if (Condition == null) {
        break missingId;
      }

      id = R.id.ConditionTitle;
      MontserratSemiBoldTextView ConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ConditionTitle == null) {
        break missingId;
      }

      id = R.id.ContentLayout;
      RelativeLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContentLayout == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.ExpireDate;
      MontserratRegularTextView ExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (ExpireDate == null) {
        break missingId;
      }

      id = R.id.ExpireInfo;
      MontserratRegularTextView ExpireInfo = ViewBindings.findChildViewById(rootView, id);
      if (ExpireInfo == null) {
        break missingId;
      }

      id = R.id.ExpireLayout;
      LinearLayout ExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (ExpireLayout == null) {
        break missingId;
      }

      id = R.id.Goods;
      MontserratRegularTextView Goods = ViewBindings.findChildViewById(rootView, id);
      if (Goods == null) {
        break missingId;
      }

      id = R.id.GoodsTitle;
      MontserratSemiBoldTextView GoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (GoodsTitle == null) {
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

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.OverScrollView;
      OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
      if (OverScrollView == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TopMargin;
      View TopMargin = ViewBindings.findChildViewById(rootView, id);
      if (TopMargin == null) {
        break missingId;
      }

      id = R.id.UpgradeLayout;
      LinearLayout UpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (UpgradeLayout == null) {
        break missingId;
      }

      id = R.id.UpgradeRecyclerView;
      RecyclerView UpgradeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (UpgradeRecyclerView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast of rootView fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogVipInfoBinding((RelativeLayout) rootView, Close, Condition, ConditionTitle,
          ContentLayout, Dialog, ExpireDate, ExpireInfo, ExpireLayout, Goods, GoodsTitle, Image,
          Line, Mask, OverScrollView, Title, TopMargin, UpgradeLayout, UpgradeRecyclerView);
    }
    // The numeric id from the failed step becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
