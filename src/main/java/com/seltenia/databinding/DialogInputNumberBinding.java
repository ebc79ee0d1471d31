/*
 * Binds the dialog_input_number layout, which holds six required views: three medium-weight text
 * views, one editable text view, a LinearLayout and a plain View. Creation always goes through
 * bind, whether directly or via either inflate overload. bind refuses to build a binding unless
 * every view is present. getRoot returns the RelativeLayout that was bound, unchanged.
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

public final class DialogInputNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratMediumTextView Cancel;

  /**
   * The only editable field here; Cancel, Confirm and Message share one non-editable text view
   * type.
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

  /**
   * Cancel, Confirm and Message have the same type, so an argument swap among them compiles
   * silently. The call in bind passes them in declaration order.
   */
  public DialogInputNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratMediumTextView Cancel, @NonNull MontserratRegularEditText Code,
      @NonNull MontserratMediumTextView Confirm, @NonNull LinearLayout Dialog, @NonNull View Mask,
      @NonNull MontserratMediumTextView Message) {
    this.rootView = rootView;
    this.Cancel = Cancel;
    this.Code = Code;
    this.Confirm = Confirm;
    this.Dialog = Dialog;
    this.Mask = Mask;
    this.Message = Message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, producing a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below rather than done by the inflater. Passing true
    // for attachToParent with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.dialog_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNumberBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the shared error path, and id keeps the value of the lookup
    // that failed. With Code absent, for instance, the search stops after Cancel, and Confirm,
    // Dialog, Mask and Message are never looked up.
    missingId: {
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

      // All six references are non-null here. The RelativeLayout cast is the last check and throws
      // ClassCastException if the root is another kind of view.
      return new DialogInputNumberBinding((RelativeLayout) rootView, Cancel, Code, Confirm, Dialog,
          Mask, Message);
    }
    // The exception message carries the resource name of the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
