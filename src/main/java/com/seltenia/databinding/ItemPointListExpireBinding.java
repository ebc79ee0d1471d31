/*
 * Holds typed references to the five child views of the item_point_list_expire layout, whose root
 * is a LinearLayout. You get an instance in one of two ways: inflate builds the layout from the
 * resource and then hands the new root to bind, or you call bind yourself on a root that is
 * already inflated. bind looks up each child by its resource ID and fails fast with a
 * NullPointerException naming the first ID it cannot find. All fields are final, so an instance
 * stays tied to the one view tree it was bound to.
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
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemPointListExpireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView ExpireDate;

  @NonNull
  public final RelativeLayout ExpireLayout;

  @NonNull
  public final MontserratLightTextView ExpirePoint;

  @NonNull
  public final MontserratSemiBoldTextView ExpirePt;

  @NonNull
  public final MontserratSemiBoldTextView ExpireTitle;

  public ItemPointListExpireBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView ExpireDate, @NonNull RelativeLayout ExpireLayout,
      @NonNull MontserratLightTextView ExpirePoint, @NonNull MontserratSemiBoldTextView ExpirePt,
      @NonNull MontserratSemiBoldTextView ExpireTitle) {
    this.rootView = rootView;
    this.ExpireDate = ExpireDate;
    this.ExpireLayout = ExpireLayout;
    this.ExpirePoint = ExpirePoint;
    this.ExpirePt = ExpirePt;
    this.ExpireTitle = ExpireTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout params to the root.
    // Attaching is done by hand below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_point_list_expire, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable annotation, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListExpireBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. Lookups run in field order, so the exception names the first missing child; for
    // example, if ExpireDate exists but ExpireLayout does not, the message names ExpireLayout and
    // the later three are never searched.
    missingId: {
      id = R.id.ExpireDate;
      MontserratRegularTextView ExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (ExpireDate == null) {
        break missingId;
      }

      id = R.id.ExpireLayout;
      RelativeLayout ExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (ExpireLayout == null) {
        break missingId;
      }

      id = R.id.ExpirePoint;
      MontserratLightTextView ExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (ExpirePoint == null) {
        break missingId;
      }

      id = R.id.ExpirePt;
      MontserratSemiBoldTextView ExpirePt = ViewBindings.findChildViewById(rootView, id);
      if (ExpirePt == null) {
        break missingId;
      }

      id = R.id.ExpireTitle;
      MontserratSemiBoldTextView ExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (ExpireTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other class throws ClassCastException
      // here even when all five children were found.
      return new ItemPointListExpireBinding((LinearLayout) rootView, ExpireDate, ExpireLayout,
          ExpirePoint, ExpirePt, ExpireTitle);
    }
    // getResourceName turns the integer ID back into its package:type/name form for the message,
    // and it throws Resources.NotFoundException itself if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
