/*
 * Holds the RelativeLayout root of the dialog_ocoin_store_rate layout and nine child views, among
 * them one of type ScaleRatingBar. inflate produces the view tree and passes it to bind. bind
 * finds each child by id and builds the instance only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.OverScrollView;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogOcoinStoreRateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RelativeLayout ContentLayout;

  @NonNull
  public final RoundKornerRelativeLayout Dialog;

  @NonNull
  public final View Line;

  @NonNull
  public final View Mask;

  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final MontserratLightTextView Rate;

  @NonNull
  public final ScaleRatingBar ScaleRatingBar;

  @NonNull
  public final View TopMargin;

  /**
   * Keeps references to the views exactly as passed; no lookup or null check happens here.
   */
  public DialogOcoinStoreRateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Close,
      @NonNull RelativeLayout ContentLayout, @NonNull RoundKornerRelativeLayout Dialog,
      @NonNull View Line, @NonNull View Mask, @NonNull OverScrollView OverScrollView,
      @NonNull MontserratLightTextView Rate, @NonNull ScaleRatingBar ScaleRatingBar,
      @NonNull View TopMargin) {
    this.rootView = rootView;
    this.Close = Close;
    this.ContentLayout = ContentLayout;
    this.Dialog = Dialog;
    this.Line = Line;
    this.Mask = Mask;
    this.OverScrollView = OverScrollView;
    this.Rate = Rate;
    this.ScaleRatingBar = ScaleRatingBar;
    this.TopMargin = TopMargin;
  }

  /**
   * Returns the same object bind received as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static DialogOcoinStoreRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcoinStoreRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent, and the attach step is
    // done by hand just after.
    View root = inflater.inflate(R.layout.dialog_ocoin_store_rate, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcoinStoreRateBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and falls through to the exception, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.Close;
      // null here means no view below rootView has this id; a view of another class with this id
      // would fail the cast to ImageView.
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.ContentLayout;
      RelativeLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContentLayout == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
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

      id = R.id.Rate;
      MontserratLightTextView Rate = ViewBindings.findChildViewById(rootView, id);
      if (Rate == null) {
        break missingId;
      }

      // The local ScaleRatingBar variable shares its name with its type; Java tells them apart by
      // context.
      id = R.id.ScaleRatingBar;
      ScaleRatingBar ScaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ScaleRatingBar == null) {
        break missingId;
      }

      id = R.id.TopMargin;
      View TopMargin = ViewBindings.findChildViewById(rootView, id);
      if (TopMargin == null) {
        break missingId;
      }

      // All nine lookups succeeded; casting rootView requires the layout root to be a
      // RelativeLayout.
      return new DialogOcoinStoreRateBinding((RelativeLayout) rootView, Close, ContentLayout,
          Dialog, Line, Mask, OverScrollView, Rate, ScaleRatingBar, TopMargin);
    }
    // For example, if Rate is missing, id equals R.id.Rate and the thrown message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
