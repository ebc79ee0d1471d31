/*
 * Gives typed access to the views of the dialog_scanner_input layout. Besides a RelativeLayout
 * root, it holds Close and Dialog RelativeLayouts, an Input edit text, a Send button and a
 * TabBarLayout view. StatusBar is exposed not as a view but as a nested LayoutStatusBarBinding.
 * bind finds the six required children by id, wraps the StatusBar view in its own binding as soon
 * as it is found, and throws naming the first id it cannot find.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightEditText;
import com.seltenia.v2.view.YellowButton;

public final class DialogScannerInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout Close;

  @NonNull
  public final RelativeLayout Dialog;

  @NonNull
  public final MontserratLightEditText Input;

  @NonNull
  public final YellowButton Send;

  /**
   * Holds the binding built from the StatusBar view rather than the view itself, so the status
   * bar's contents are reached through this nested object.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final View TabBarLayout;

  public DialogScannerInputBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout Close,
      @NonNull RelativeLayout Dialog, @NonNull MontserratLightEditText Input,
      @NonNull YellowButton Send, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull View TabBarLayout) {
    this.root = root;
    this.Close = Close;
    this.Dialog = Dialog;
    this.Input = Input;
    this.Send = Send;
    this.StatusBar = StatusBar;
    this.TabBarLayout = TabBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogScannerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScannerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params, and the addView below does any attaching,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scanner_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScannerInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found. Only
    // the first miss in this order is reported.
    missingId: {
      id = R.id.Close;
      RelativeLayout Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Input;
      MontserratLightEditText Input = ViewBindings.findChildViewById(rootView, id);
      if (Input == null) {
        break missingId;
      }

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Found as a plain View because it is handed straight to LayoutStatusBarBinding.bind instead
      // of being stored directly.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Bound right after its lookup and before TabBarLayout is checked. This nested bind runs,
      // and any exception it throws surfaces, before a missing TabBarLayout could be reported.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.TabBarLayout;
      View TabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabBarLayout == null) {
        break missingId;
      }

      // Reached only when every lookup, including the nested StatusBar binding, has succeeded. The
      // root cast happens here.
      return new DialogScannerInputBinding((RelativeLayout) rootView, Close, Dialog, Input, Send,
          binding_StatusBar, TabBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
