/*
 * Holds typed references to the layout_ocoin_store_rating layout: a LinearLayout root and a Rating
 * text view inside it. Inflating goes through bind, which looks up Rating by ID and builds the
 * holder only if it is found. Otherwise it throws with the missing view's resource name, so
 * callers never get a holder with a null Rating.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class LayoutOcoinStoreRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView Rating;

  public LayoutOcoinStoreRatingBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView Rating) {
    this.rootView = rootView;
    this.Rating = Rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to the parent in the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ocoin_store_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Rating;
      MontserratRegularTextView Rating = ViewBindings.findChildViewById(rootView, id);
      if (Rating == null) {
        break missingId;
      }

      return new LayoutOcoinStoreRatingBinding((LinearLayout) rootView, Rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
