/*
 * Binds the dialog_give_coupon layout: it inflates or accepts a root view and finds twenty-two
 * required descendants by id. bind searches for them one at a time in a fixed order and stops at
 * the first one that is missing, reporting it by resource name in a NullPointerException. The
 * constructor takes every reference in that same positional order. Fields are final and set once,
 * so a binding always reflects the tree it was built from. Both inflate overloads funnel into
 * bind, so the checks run however the binding is created.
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

public final class DialogGiveCouponBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned unchanged by getRoot. bind casts it to RelativeLayout
   * after the child lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YellowButton Back;

  @NonNull
  public final YellowButton Cancel;

  /**
   * The only editable text view among the bound fields; the other text views are display widgets
   * of two distinct types.
   */
  @NonNull
  public final MontserratRegularEditText Cell;

  @NonNull
  public final RelativeLayout CellLayout;

  @NonNull
  public final RelativeLayout CellTab;

  @NonNull
  public final MontserratSemiBoldTextView CellTitle;

  @NonNull
  public final RelativeLayout Copy;

  @NonNull
  public final MontserratRegularTextView CountryCode;

  @NonNull
  public final RelativeLayout CountryCodeLayout;

  @NonNull
  public final MontserratSemiBoldTextView CountryCodeTitle;

  @NonNull
  public final LinearLayout Dialog;

  /**
   * Indicator1 and Indicator2 are bound as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View Indicator1;

  @NonNull
  public final LinearLayout Indicator1Content;

  @NonNull
  public final View Indicator2;

  @NonNull
  public final LinearLayout Indicator2Content;

  @NonNull
  public final RelativeLayout LINE;

  @NonNull
  public final View Mask;

  @NonNull
  public final RelativeLayout Messenger;

  @NonNull
  public final YellowButton Send;

  @NonNull
  public final RelativeLayout Share;

  @NonNull
  public final RelativeLayout ShareTab;

  @NonNull
  public final MontserratRegularTextView ShareText;

  /**
   * Parameters arrive positionally, and several share a type. Share, ShareTab, CellLayout,
   * CellTab, Copy and LINE are all RelativeLayout, so swapping two of them in a call would still
   * compile but bind the wrong views. Keep this order matched with the call in bind.
   */
  public DialogGiveCouponBinding(@NonNull RelativeLayout rootView, @NonNull YellowButton Back,
      @NonNull YellowButton Cancel, @NonNull MontserratRegularEditText Cell,
      @NonNull RelativeLayout CellLayout, @NonNull RelativeLayout CellTab,
      @NonNull MontserratSemiBoldTextView CellTitle, @NonNull RelativeLayout Copy,
      @NonNull MontserratRegularTextView CountryCode, @NonNull RelativeLayout CountryCodeLayout,
      @NonNull MontserratSemiBoldTextView CountryCodeTitle, @NonNull LinearLayout Dialog,
      @NonNull View Indicator1, @NonNull LinearLayout Indicator1Content, @NonNull View Indicator2,
      @NonNull LinearLayout Indicator2Content, @NonNull RelativeLayout LINE, @NonNull View Mask,
      @NonNull RelativeLayout Messenger, @NonNull YellowButton Send,
      @NonNull RelativeLayout Share, @NonNull RelativeLayout ShareTab,
      @NonNull MontserratRegularTextView ShareText) {
    this.rootView = rootView;
    this.Back = Back;
    this.Cancel = Cancel;
    this.Cell = Cell;
    this.CellLayout = CellLayout;
    this.CellTab = CellTab;
    this.CellTitle = CellTitle;
    this.Copy = Copy;
    this.CountryCode = CountryCode;
    this.CountryCodeLayout = CountryCodeLayout;
    this.CountryCodeTitle = CountryCodeTitle;
    this.Dialog = Dialog;
    this.Indicator1 = Indicator1;
    this.Indicator1Content = Indicator1Content;
    this.Indicator2 = Indicator2;
    this.Indicator2Content = Indicator2Content;
    this.LINE = LINE;
    this.Mask = Mask;
    this.Messenger = Messenger;
    this.Send = Send;
    this.Share = Share;
    this.ShareTab = ShareTab;
    this.ShareText = ShareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root has no container and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, while still receiving parent so the root gets matching
    // layout params. The manual addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_give_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each failed search breaks out of this block to the error path below. id is always assigned
    // just before its search, so the reported id is exactly the first absent view in this order.
    // For example, if both Copy and Send are missing, only Copy is reported, because Send is never
    // reached.
    missingId: {
      id = R.id.Back;
      // The search covers the views below rootView, not rootView itself. A view carrying one of
      // these ids at the root level would not be found here.
      YellowButton Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Cancel;
      YellowButton Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id.Cell;
      MontserratRegularEditText Cell = ViewBindings.findChildViewById(rootView, id);
      if (Cell == null) {
        break missingId;
      }

      id = R.id.CellLayout;
      RelativeLayout CellLayout = ViewBindings.findChildViewById(rootView, id);
      if (CellLayout == null) {
        break missingId;
      }

      id = R.id.CellTab;
      RelativeLayout CellTab = ViewBindings.findChildViewById(rootView, id);
      if (CellTab == null) {
        break missingId;
      }

      id = R.id.CellTitle;
      MontserratSemiBoldTextView CellTitle = ViewBindings.findChildViewById(rootView, id);
      if (CellTitle == null) {
        break missingId;
      }

      id = R.id.Copy;
      RelativeLayout Copy = ViewBindings.findChildViewById(rootView, id);
      if (Copy == null) {
        break missingId;
      }

      id = R.id.CountryCode;
      MontserratRegularTextView CountryCode = ViewBindings.findChildViewById(rootView, id);
      if (CountryCode == null) {
        break missingId;
      }

      id = R.id.CountryCodeLayout;
      RelativeLayout CountryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (CountryCodeLayout == null) {
        break missingId;
      }

      id = R.id.CountryCodeTitle;
      MontserratSemiBoldTextView CountryCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (CountryCodeTitle == null) {
        break missingId;
      }

      id = R.id.Dialog;
      LinearLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Indicator1;
      View Indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (Indicator1 == null) {
        break missingId;
      }

      id = R.id.Indicator1Content;
      LinearLayout Indicator1Content = ViewBindings.findChildViewById(rootView, id);
      if (Indicator1Content == null) {
        break missingId;
      }

      id = R.id.Indicator2;
      View Indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (Indicator2 == null) {
        break missingId;
      }

      id = R.id.Indicator2Content;
      LinearLayout Indicator2Content = ViewBindings.findChildViewById(rootView, id);
      if (Indicator2Content == null) {
        break missingId;
      }

      id = R.id.LINE;
      RelativeLayout LINE = ViewBindings.findChildViewById(rootView, id);
      if (LINE == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.Messenger;
      RelativeLayout Messenger = ViewBindings.findChildViewById(rootView, id);
      if (Messenger == null) {
        break missingId;
      }

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.Share;
      RelativeLayout Share = ViewBindings.findChildViewById(rootView, id);
      if (Share == null) {
        break missingId;
      }

      id = R.id.ShareTab;
      RelativeLayout ShareTab = ViewBindings.findChildViewById(rootView, id);
      if (ShareTab == null) {
        break missingId;
      }

      id = R.id.ShareText;
      MontserratRegularTextView ShareText = ViewBindings.findChildViewById(rootView, id);
      if (ShareText == null) {
        break missingId;
      }

      // This is reached only when all twenty-two lookups returned non-null. The arguments mirror
      // the constructor's parameter order one-to-one.
      return new DialogGiveCouponBinding((RelativeLayout) rootView, Back, Cancel, Cell, CellLayout,
          CellTab, CellTitle, Copy, CountryCode, CountryCodeLayout, CountryCodeTitle, Dialog,
          Indicator1, Indicator1Content, Indicator2, Indicator2Content, LINE, Mask, Messenger, Send,
          Share, ShareTab, ShareText);
    }
    // Converts the numeric id stored at the failed step into its resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
