/*
 * Binds the old_dialog_barcode layout to nine typed child references plus its RelativeLayout root.
 * The inflate overloads create the tree and forward the root to bind, which checks all nine
 * children by id in a fixed order, Barcode first and TitleLayout last. Only after every check
 * passes does bind build the instance. A lookup that comes back null ends the search at once and
 * becomes a NullPointerException carrying that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.View.LatoTextView;
import com.seltenia.View.SourceCodeProTextView;

public final class OldDialogBarcodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Barcode;

  @NonNull
  public final SourceCodeProTextView Code;

  @NonNull
  public final RelativeLayout Dialog;

  /**
   * Declared as plain View, so its lookup succeeds for any view class carrying R.id.Mask.
   */
  @NonNull
  public final View Mask;

  @NonNull
  public final RelativeLayout QRcodeLayout;

  @NonNull
  public final ImageView Qrcode;

  @NonNull
  public final ImageView SmallIcon;

  @NonNull
  public final LatoTextView Title;

  @NonNull
  public final LinearLayout TitleLayout;

  public OldDialogBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Barcode,
      @NonNull SourceCodeProTextView Code, @NonNull RelativeLayout Dialog, @NonNull View Mask,
      @NonNull RelativeLayout QRcodeLayout, @NonNull ImageView Qrcode,
      @NonNull ImageView SmallIcon, @NonNull LatoTextView Title, @NonNull LinearLayout TitleLayout) {
    this.rootView = rootView;
    this.Barcode = Barcode;
    this.Code = Code;
    this.Dialog = Dialog;
    this.Mask = Mask;
    this.QRcodeLayout = QRcodeLayout;
    this.Qrcode = Qrcode;
    this.SmallIcon = SmallIcon;
    this.Title = Title;
    this.TitleLayout = TitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, if requested, happens in the
    // next step.
    View root = inflater.inflate(R.layout.old_dialog_barcode, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldDialogBarcodeBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the failed lookup, so the throw after this block reports exactly
    // that child.
    missingId: {
      id = R.id.Barcode;
      ImageView Barcode = ViewBindings.findChildViewById(rootView, id);
      if (Barcode == null) {
        break missingId;
      }

      id = R.id.Code;
      SourceCodeProTextView Code = ViewBindings.findChildViewById(rootView, id);
      if (Code == null) {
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

      // QRcodeLayout and Qrcode are separate ids looked up one after the other; each must be
      // present on its own.
      id = R.id.QRcodeLayout;
      RelativeLayout QRcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (QRcodeLayout == null) {
        break missingId;
      }

      id = R.id.Qrcode;
      ImageView Qrcode = ViewBindings.findChildViewById(rootView, id);
      if (Qrcode == null) {
        break missingId;
      }

      id = R.id.SmallIcon;
      ImageView SmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (SmallIcon == null) {
        break missingId;
      }

      id = R.id.Title;
      LatoTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      LinearLayout TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (TitleLayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout as the layout's top view; any other root type throws a
      // ClassCastException after all nine lookups succeed.
      return new OldDialogBarcodeBinding((RelativeLayout) rootView, Barcode, Code, Dialog, Mask,
          QRcodeLayout, Qrcode, SmallIcon, Title, TitleLayout);
    }
    // getResourceName turns the numeric id back into its package:id/name form; for example, a
    // missing Code yields a message ending in id/Code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
