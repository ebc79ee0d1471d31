/*
 * Binds the dialog_action_sheet layout: a RelativeLayout root holding three action YellowButtons,
 * a Cancel button, a Dialog container and a Mask view. Both inflate overloads end in bind. bind
 * finds the six children in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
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
import com.seltenia.v2.view.YellowButton;

public final class DialogActionSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YellowButton Action1;

  @NonNull
  public final YellowButton Action2;

  @NonNull
  public final YellowButton Action3;

  @NonNull
  public final YellowButton Cancel;

  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final View Mask;

  public DialogActionSheetBinding(@NonNull RelativeLayout rootView, @NonNull YellowButton Action1,
      @NonNull YellowButton Action2, @NonNull YellowButton Action3, @NonNull YellowButton Cancel,
      @NonNull LinearLayout Dialog, @NonNull View Mask) {
    this.rootView = rootView;
    this.Action1 = Action1;
    this.Action2 = Action2;
    this.Action3 = Action3;
    this.Cancel = Cancel;
    this.Dialog = Dialog;
    this.Mask = Mask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the sheet's own root. When attachToParent is true,
    // the caller must supply a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.dialog_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to that view's id. For
    // example, a layout that has Action1 but lacks Action2 fails at Action2, and Action3 is never
    // looked up.
    missingId: {
      id = R.id.Action1;
      YellowButton Action1 = ViewBindings.findChildViewById(rootView, id);
      if (Action1 == null) {
        break missingId;
      }

      id = R.id.Action2;
      YellowButton Action2 = ViewBindings.findChildViewById(rootView, id);
      if (Action2 == null) {
        break missingId;
      }

      id = R.id.Action3;
      YellowButton Action3 = ViewBindings.findChildViewById(rootView, id);
      if (Action3 == null) {
        break missingId;
      }

      id = R.id.Cancel;
      YellowButton Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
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

      // rootView must itself be a RelativeLayout; any other root type fails this cast even after
      // all six lookups have succeeded.
      return new DialogActionSheetBinding((RelativeLayout) rootView, Action1, Action2, Action3,
          Cancel, Dialog, Mask);
    }
    // The message joins the fixed prefix with the resource name, so the failure names the view
    // instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
