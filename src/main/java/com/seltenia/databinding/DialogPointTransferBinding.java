/*
 * Gives code typed access to the views of the dialog_point_transfer layout. Besides a
 * RelativeLayout root, there are Country, Number and Amount groups, each with a Layout, a Title
 * and a Text view. There are also Check, CheckLayout and CheckText views, ErrorLayout and
 * ErrorText, a Mask, a Dialog container, and Cancel and Send buttons. The inflate overloads build
 * the tree and pass it to bind, which looks up all eighteen children by id before constructing the
 * object. If any is missing, bind throws with the first such id's name. Instances only hold final
 * references to the views found.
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
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

public final class DialogPointTransferBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot. bind casts the view it receives to RelativeLayout,
   * so a different root type fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout AmountLayout;

  @NonNull
  public final MontserratRegularEditText AmountText;

  @NonNull
  public final MontserratSemiBoldTextView AmountTitle;

  @NonNull
  public final YellowButton Cancel;

  /**
   * Check and Mask are typed as plain View, so callers get only View methods on them without a
   * cast.
   */
  @NonNull
  public final View Check;

  @NonNull
  public final LinearLayout CheckLayout;

  @NonNull
  public final MontserratSemiBoldTextView CheckText;

  @NonNull
  public final RelativeLayout CountryLayout;

  @NonNull
  public final MontserratRegularTextView CountryText;

  @NonNull
  public final MontserratSemiBoldTextView CountryTitle;

  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final LinearLayout ErrorLayout;

  @NonNull
  public final MontserratRegularTextView ErrorText;

  @NonNull
  public final View Mask;

  @NonNull
  public final RelativeLayout NumberLayout;

  @NonNull
  public final MontserratRegularEditText NumberText;

  @NonNull
  public final MontserratSemiBoldTextView NumberTitle;

  @NonNull
  public final YellowButton Send;

  /**
   * Parameters are positional, and many share a type: four MontserratSemiBoldTextView, three
   * RelativeLayout besides root, three LinearLayout, and two each of YellowButton, View,
   * MontserratRegularEditText and MontserratRegularTextView. Swapped arguments in bind's call
   * would still compile and silently bind the wrong view, so that call must follow this order.
   */
  public DialogPointTransferBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout AmountLayout, @NonNull MontserratRegularEditText AmountText,
      @NonNull MontserratSemiBoldTextView AmountTitle, @NonNull YellowButton Cancel,
      @NonNull View Check, @NonNull LinearLayout CheckLayout,
      @NonNull MontserratSemiBoldTextView CheckText, @NonNull RelativeLayout CountryLayout,
      @NonNull MontserratRegularTextView CountryText, @NonNull MontserratSemiBoldTextView CountryTitle,
      @NonNull LinearLayout Dialog, @NonNull LinearLayout ErrorLayout,
      @NonNull MontserratRegularTextView ErrorText, @NonNull View Mask,
      @NonNull RelativeLayout NumberLayout, @NonNull MontserratRegularEditText NumberText,
      @NonNull MontserratSemiBoldTextView NumberTitle, @NonNull YellowButton Send) {
    this.root = root;
    this.AmountLayout = AmountLayout;
    this.AmountText = AmountText;
    this.AmountTitle = AmountTitle;
    this.Cancel = Cancel;
    this.Check = Check;
    this.CheckLayout = CheckLayout;
    this.CheckText = CheckText;
    this.CountryLayout = CountryLayout;
    this.CountryText = CountryText;
    this.CountryTitle = CountryTitle;
    this.Dialog = Dialog;
    this.ErrorLayout = ErrorLayout;
    this.ErrorText = ErrorText;
    this.Mask = Mask;
    this.NumberLayout = NumberLayout;
    this.NumberText = NumberText;
    this.NumberTitle = NumberTitle;
    this.Send = Send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPointTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent is used only for layout params, and the
    // addView below attaches when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_point_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointTransferBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labeled block lets
    // the lines after it report exactly that view. Lookups run in the fixed order below. If
    // ErrorText and Send were both absent, the message would name ErrorText, because ErrorText is
    // checked first and the search stops there.
    missingId: {
      id = R.id.AmountLayout;
      RelativeLayout AmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (AmountLayout == null) {
        break missingId;
      }

      id = R.id.AmountText;
      MontserratRegularEditText AmountText = ViewBindings.findChildViewById(rootView, id);
      if (AmountText == null) {
        break missingId;
      }

      id = R.id.AmountTitle;
      MontserratSemiBoldTextView AmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (AmountTitle == null) {
        break missingId;
      }

      id = R.id.Cancel;
      YellowButton Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id.Check;
      View Check = ViewBindings.findChildViewById(rootView, id);
      if (Check == null) {
        break missingId;
      }

      id = R.id.CheckLayout;
      LinearLayout CheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (CheckLayout == null) {
        break missingId;
      }

      id = R.id.CheckText;
      MontserratSemiBoldTextView CheckText = ViewBindings.findChildViewById(rootView, id);
      if (CheckText == null) {
        break missingId;
      }

      id = R.id.CountryLayout;
      RelativeLayout CountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (CountryLayout == null) {
        break missingId;
      }

      id = R.id.CountryText;
      MontserratRegularTextView CountryText = ViewBindings.findChildViewById(rootView, id);
      if (CountryText == null) {
        break missingId;
      }

      id = R.id.CountryTitle;
      MontserratSemiBoldTextView CountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (CountryTitle == null) {
        break missingId;
      }

      id = R.id.Dialog;
      LinearLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.ErrorLayout;
      LinearLayout ErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (ErrorLayout == null) {
        break missingId;
      }

      id = R.id.ErrorText;
      MontserratRegularTextView ErrorText = ViewBindings.findChildViewById(rootView, id);
      if (ErrorText == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.NumberLayout;
      RelativeLayout NumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (NumberLayout == null) {
        break missingId;
      }

      id = R.id.NumberText;
      MontserratRegularEditText NumberText = ViewBindings.findChildViewById(rootView, id);
      if (NumberText == null) {
        break missingId;
      }

      id = R.id.NumberTitle;
      MontserratSemiBoldTextView NumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (NumberTitle == null) {
        break missingId;
      }

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument is non-null as the
      // constructor's annotations require. The root cast happens only at this point.
      return new DialogPointTransferBinding((RelativeLayout) rootView, AmountLayout, AmountText,
          AmountTitle, Cancel, Check, CheckLayout, CheckText, CountryLayout, CountryText,
          CountryTitle, Dialog, ErrorLayout, ErrorText, Mask, NumberLayout, NumberText,
          NumberTitle, Send);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/ErrorText, so the message names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
