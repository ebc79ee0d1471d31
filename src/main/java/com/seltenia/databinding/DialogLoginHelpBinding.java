/*
 * Binds the dialog_login_help layout, holding its RelativeLayout root and six required views: a
 * LinearLayout, a YellowButton, a RoundKornerRelativeLayout, an OverScrollView and two plain
 * Views. Instances come from bind, reached directly or through either inflate overload. bind
 * checks each id in turn and builds the binding only when none are missing. getRoot returns the
 * root passed to bind.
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

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.YellowButton;

public final class DialogLoginHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ContentLayout;

  @NonNull
  public final YellowButton CreateAutoPass;

  @NonNull
  public final RoundKornerRelativeLayout Dialog;

  /**
   * Mask and TopMargin are both plain View, so an argument swap between them would not be caught
   * by the compiler.
   */
  @NonNull
  public final View Mask;

  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final View TopMargin;

  /**
   * The constructor assigns its arguments as given. The required-view checks live in bind, which
   * is why creation normally goes through bind or inflate.
   */
  public DialogLoginHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ContentLayout, @NonNull YellowButton CreateAutoPass,
      @NonNull RoundKornerRelativeLayout Dialog, @NonNull View Mask,
      @NonNull OverScrollView OverScrollView, @NonNull View TopMargin) {
    this.rootView = rootView;
    this.ContentLayout = ContentLayout;
    this.CreateAutoPass = CreateAutoPass;
    this.Dialog = Dialog;
    this.Mask = Mask;
    this.OverScrollView = OverScrollView;
    this.TopMargin = TopMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent is used only for layout params. The manual addView
    // after it means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to the view that was missing.
    // If OverScrollView were absent, for example, ContentLayout, CreateAutoPass, Dialog and Mask
    // would already be found, and TopMargin would never be searched.
    missingId: {
      id = R.id.ContentLayout;
      LinearLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContentLayout == null) {
        break missingId;
      }

      id = R.id.CreateAutoPass;
      YellowButton CreateAutoPass = ViewBindings.findChildViewById(rootView, id);
      if (CreateAutoPass == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.OverScrollView;
      OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
      if (OverScrollView == null) {
        break missingId;
      }

      id = R.id.TopMargin;
      View TopMargin = ViewBindings.findChildViewById(rootView, id);
      if (TopMargin == null) {
        break missingId;
      }

      // All six lookups succeeded. Casting the root to RelativeLayout is the final step and fails
      // only if the layout's root is of another type.
      return new DialogLoginHelpBinding((RelativeLayout) rootView, ContentLayout, CreateAutoPass,
          Dialog, Mask, OverScrollView, TopMargin);
    }
    // Builds the exception message from the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
