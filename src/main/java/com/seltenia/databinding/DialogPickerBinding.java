/*
 * Gives code typed access to the views of the dialog_picker layout: a RelativeLayout root, a
 * ButtonLayout, Cancel and Confirm text views, a Dialog container, a Mask view and a RecyclerView.
 * Both inflate overloads build the view tree and hand it to bind, which finds every required child
 * by id before it constructs anything. If a child is missing, bind throws instead. The resulting
 * object only holds final references to the views it found.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

public final class DialogPickerBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot. bind casts whatever view it is given to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout ButtonLayout;

  @NonNull
  public final MontserratMediumTextView Cancel;

  @NonNull
  public final MontserratMediumTextView Confirm;

  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final View Mask;

  @NonNull
  public final RecyclerView RecyclerView;

  public DialogPickerBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout ButtonLayout, @NonNull MontserratMediumTextView Cancel,
      @NonNull MontserratMediumTextView Confirm, @NonNull LinearLayout Dialog,
      @NonNull View Mask, @NonNull RecyclerView RecyclerView) {
    this.root = root;
    this.ButtonLayout = ButtonLayout;
    this.Cancel = Cancel;
    this.Confirm = Confirm;
    this.Dialog = Dialog;
    this.Mask = Mask;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent only lets the inflater build
    // matching layout params, and the addView below does the attaching, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the id
    // that was not found. The lines after the block turn that id into a resource name for the
    // exception. If several views are missing, only the first in lookup order is reported.
    missingId: {
      id = R.id.ButtonLayout;
      RelativeLayout ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout == null) {
        break missingId;
      }

      id = R.id.Cancel;
      MontserratMediumTextView Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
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

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      return new DialogPickerBinding((RelativeLayout) rootView, ButtonLayout, Cancel, Confirm,
          Dialog, Mask, RecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
