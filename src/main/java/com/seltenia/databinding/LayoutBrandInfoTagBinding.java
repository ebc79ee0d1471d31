/*
 * Binds layout_brand_info_tag, whose root is itself a MontserratMediumTextView with no child
 * views. The binding therefore holds only that root, and bind needs no id lookups. It only checks
 * for null and casts.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

public final class LayoutBrandInfoTagBinding implements ViewBinding {
  @NonNull
  public final MontserratMediumTextView rootView;

  public LayoutBrandInfoTagBinding(@NonNull MontserratMediumTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MontserratMediumTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_brand_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandInfoTagBinding bind(@NonNull View rootView) {
    // Guards the one reference the binding needs. A null root fails here with the message
    // "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MontserratMediumTextView, for
    // example a view from a different layout.
    return new LayoutBrandInfoTagBinding((MontserratMediumTextView) rootView);
  }
}
