/*
 * Binds the dialog_brand_dot layout: a RelativeLayout root holding a Dialog LinearLayout, a Mask
 * view, and three YellowButtons named Like, Report and Cancel. Both inflate overloads lead into
 * bind. bind requires all five children and returns a binding that holds them plus the root, or
 * throws, naming the first absent id.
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

public final class DialogBrandDotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YellowButton Cancel;

  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final YellowButton Like;

  @NonNull
  public final View Mask;

  @NonNull
  public final YellowButton Report;

  public DialogBrandDotBinding(@NonNull RelativeLayout rootView, @NonNull YellowButton Cancel,
      @NonNull LinearLayout Dialog, @NonNull YellowButton Like, @NonNull View Mask,
      @NonNull YellowButton Report) {
    this.rootView = rootView;
    this.Cancel = Cancel;
    this.Dialog = Dialog;
    this.Like = Like;
    this.Mask = Mask;
    this.Report = Report;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it rather than parent. Attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_brand_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandDotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run Cancel, Dialog, Like, Mask, Report, and the failure report follows that order;
    // for example, a layout missing both Like and Report reports Like.
    missingId: {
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

      id = R.id.Like;
      YellowButton Like = ViewBindings.findChildViewById(rootView, id);
      if (Like == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.Report;
      YellowButton Report = ViewBindings.findChildViewById(rootView, id);
      if (Report == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a RelativeLayout; by this point all five
      // children have been found.
      return new DialogBrandDotBinding((RelativeLayout) rootView, Cancel, Dialog, Like, Mask,
          Report);
    }
    // getResourceName turns the failing id into its package:id/name text. It throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
