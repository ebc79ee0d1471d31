/*
 * Wraps the layout_ocoin_store_open_hour layout, whose root is itself a MontserratRegularTextView.
 * The holder therefore has no child fields, and getRoot returns that text view. The inflate
 * overloads inflate the layout and hand the root to bind, which only null-checks and casts it.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class LayoutOcoinStoreOpenHourBinding implements ViewBinding {
  @NonNull
  public final MontserratRegularTextView rootView;

  public LayoutOcoinStoreOpenHourBinding(@NonNull MontserratRegularTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MontserratRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreOpenHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreOpenHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ocoin_store_open_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreOpenHourBinding bind(@NonNull View rootView) {
    // No child lookup is needed here. This check turns a null root into an NPE naming rootView,
    // and a root of any other view type fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOcoinStoreOpenHourBinding((MontserratRegularTextView) rootView);
  }
}
