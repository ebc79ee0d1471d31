/*
 * Binds the convert layout holding two regular-weight texts, Ocoin and PerSpent: inflate builds
 * R.layout.layout_ocoin_store_convert_ocoin, optionally adds it to a parent, and passes the root
 * to bind, which finds both texts by ID. A binding is constructed only after both are found, so
 * each field is a non-null view fixed for the binding's lifetime.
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

public final class LayoutOcoinStoreConvertOcoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView Ocoin;

  @NonNull
  public final MontserratRegularTextView PerSpent;

  public LayoutOcoinStoreConvertOcoinBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView Ocoin, @NonNull MontserratRegularTextView PerSpent) {
    this.rootView = rootView;
    this.Ocoin = Ocoin;
    this.PerSpent = PerSpent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the separate addView below keeps the
    // returned root as the inflated layout.
    View root = inflater.inflate(R.layout.layout_ocoin_store_convert_ocoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ocoin is searched first, so if both views are missing the exception names Ocoin; PerSpent is
    // reported only when Ocoin was found.
    missingId: {
      id = R.id.Ocoin;
      MontserratRegularTextView Ocoin = ViewBindings.findChildViewById(rootView, id);
      if (Ocoin == null) {
        break missingId;
      }

      id = R.id.PerSpent;
      MontserratRegularTextView PerSpent = ViewBindings.findChildViewById(rootView, id);
      if (PerSpent == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a LinearLayout.
      return new LayoutOcoinStoreConvertOcoinBinding((LinearLayout) rootView, Ocoin, PerSpent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
