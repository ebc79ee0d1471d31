/*
 * Holds typed references to the nine required child views of the dialog_share layout. Callers get
 * an instance from an inflate overload, which inflates the layout and forwards its root to bind,
 * or from bind on a root they already have. bind either finds every view by id and builds the
 * holder or throws naming the first id it could not find.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.YellowButton;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YellowButton Back;

  @NonNull
  public final RelativeLayout Copy;

  /**
   * A LinearLayout here, unlike the RoundKornerRelativeLayout bound under the same id name in the
   * search filter and VIP info layouts.
   */
  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final RelativeLayout LINE;

  @NonNull
  public final View Mask;

  @NonNull
  public final RelativeLayout Messenger;

  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final RelativeLayout Share;

  @NonNull
  public final MontserratRegularTextView ShareText;

  /**
   * Assigns the references without null checks; only bind guarantees that every field is non-null.
   */
  public DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull YellowButton Back,
      @NonNull RelativeLayout Copy, @NonNull LinearLayout Dialog, @NonNull RelativeLayout LINE,
      @NonNull View Mask, @NonNull RelativeLayout Messenger, @NonNull ScrollView ScrollView,
      @NonNull RelativeLayout Share, @NonNull MontserratRegularTextView ShareText) {
    this.rootView = rootView;
    this.Back = Back;
    this.Copy = Copy;
    this.Dialog = Dialog;
    this.LINE = LINE;
    this.Mask = Mask;
    this.Messenger = Messenger;
    this.ScrollView = ScrollView;
    this.Share = Share;
    this.ShareText = ShareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout's own root even when
    // parent is given; the parent is used only for layout params here.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the view that was null. Lookups
    // run alphabetically, so with both Mask and Share absent the message names Mask.
    missingId: {
      id = R.id.Back;
      YellowButton Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Copy;
      RelativeLayout Copy = ViewBindings.findChildViewById(rootView, id);
      if (Copy == null) {
        break missingId;
      }

      id = R.id.Dialog;
      LinearLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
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

      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.Share;
      RelativeLayout Share = ViewBindings.findChildViewById(rootView, id);
      if (Share == null) {
        break missingId;
      }

      id = R.id.ShareText;
      MontserratRegularTextView ShareText = ViewBindings.findChildViewById(rootView, id);
      if (ShareText == null) {
        break missingId;
      }

      // Only reached when all nine views were found; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new DialogShareBinding((RelativeLayout) rootView, Back, Copy, Dialog, LINE, Mask,
          Messenger, ScrollView, Share, ShareText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
