/*
 * Gives typed access to the seven required views of the new_dialog_redeem_code layout, whose root
 * is a RelativeLayout. inflate creates the view tree and passes it to bind, which can also take a
 * tree built elsewhere. bind searches for Cancel, Code, Confirm, Dialog, Mask, Message and Scan in
 * that order. It stops at the first miss and throws with that ID's resource name; otherwise it
 * stores the found views in final fields through the constructor.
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
import com.seltenia.v2.view.MontserratRegularEditText;

public final class NewDialogRedeemCodeBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, the root type bind casts to.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratMediumTextView Cancel;

  /**
   * The only editable field of the binding, typed as MontserratRegularEditText.
   */
  @NonNull
  public final MontserratRegularEditText Code;

  @NonNull
  public final MontserratMediumTextView Confirm;

  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final View Mask;

  @NonNull
  public final MontserratMediumTextView Message;

  @NonNull
  public final MontserratMediumTextView Scan;

  public NewDialogRedeemCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratMediumTextView Cancel, @NonNull MontserratRegularEditText Code,
      @NonNull MontserratMediumTextView Confirm, @NonNull LinearLayout Dialog, @NonNull View Mask,
      @NonNull MontserratMediumTextView Message, @NonNull MontserratMediumTextView Scan) {
    this.rootView = rootView;
    this.Cancel = Cancel;
    this.Code = Code;
    this.Confirm = Confirm;
    this.Dialog = Dialog;
    this.Mask = Mask;
    this.Message = Message;
    this.Scan = Scan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, since there is no container
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent is used only for layout params, and attaching follows the
    // caller's flag below.
    View root = inflater.inflate(R.layout.new_dialog_redeem_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogRedeemCodeBinding bind(@NonNull View rootView) {
    // Assigned just before each search, so after a break it still names the view that was absent.
    int id;
    missingId: {
      // Only the first missing ID in this order is reported, even if several are absent.
      id = R.id.Cancel;
      MontserratMediumTextView Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id.Code;
      MontserratRegularEditText Code = ViewBindings.findChildViewById(rootView, id);
      if (Code == null) {
        break missingId;
      }

      id = R.id.Confirm;
      MontserratMediumTextView Confirm = ViewBindings.findChildViewById(rootView, id);
      if (Confirm == null) {
        break missingId;
      }

      id = R.id.Dialog;
      LinearLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.Message;
      MontserratMediumTextView Message = ViewBindings.findChildViewById(rootView, id);
      if (Message == null) {
        break missingId;
      }

      id = R.id.Scan;
      MontserratMediumTextView Scan = ViewBindings.findChildViewById(rootView, id);
      if (Scan == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes ClassCastException here, after every child has
      // been found.
      return new NewDialogRedeemCodeBinding((RelativeLayout) rootView, Cancel, Code, Confirm,
          Dialog, Mask, Message, Scan);
    }
    // Example: if Cancel and Code exist but Confirm does not, id is R.id.Confirm, and the message
    // ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
