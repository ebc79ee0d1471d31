/*
 * Gives typed access to the views of the dialog_scan layout: a RelativeLayout root, a Mask, a
 * Dialog container that is itself a RelativeLayout, and a DecoratedBarcodeView from
 * com.journeyapps.barcodescanner. It also has a Close text view and a CloseLayout. bind collects
 * the five required children by id and throws naming the first one it cannot find. The inflate
 * overloads inflate the layout and pass the tree to bind.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

public final class DialogScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MontserratMediumTextView Close;

  @NonNull
  public final LinearLayout CloseLayout;

  /**
   * Only the reference is held. Nothing in this class calls any method on the barcode view, so any
   * use of it is left to holders of the binding.
   */
  @NonNull
  public final DecoratedBarcodeView DecoratedBarcodeView;

  @NonNull
  public final RelativeLayout Dialog;

  @NonNull
  public final View Mask;

  public DialogScanBinding(@NonNull RelativeLayout root,
      @NonNull MontserratMediumTextView Close, @NonNull LinearLayout CloseLayout,
      @NonNull DecoratedBarcodeView DecoratedBarcodeView, @NonNull RelativeLayout Dialog,
      @NonNull View Mask) {
    this.root = root;
    this.Close = Close;
    this.CloseLayout = CloseLayout;
    this.DecoratedBarcodeView = DecoratedBarcodeView;
    this.Dialog = Dialog;
    this.Mask = Mask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, which uses parent only
    // for layout params. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so breaking out reports exactly that view. Close is
    // checked first, so with Close and Mask both missing the message names Close.
    missingId: {
      id = R.id.Close;
      MontserratMediumTextView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.CloseLayout;
      LinearLayout CloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (CloseLayout == null) {
        break missingId;
      }

      id = R.id.DecoratedBarcodeView;
      DecoratedBarcodeView DecoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (DecoratedBarcodeView == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the given root to be a
      // RelativeLayout.
      return new DialogScanBinding((RelativeLayout) rootView, Close, CloseLayout,
          DecoratedBarcodeView, Dialog, Mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
