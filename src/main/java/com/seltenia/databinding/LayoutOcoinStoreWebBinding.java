/*
 * Wraps the layout_ocoin_store_web layout, whose root is a single ShapeableImageView from the
 * Material library. The holder exposes only that image, through rootView and getRoot. Both inflate
 * overloads inflate the layout and pass the root to bind.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;

public final class LayoutOcoinStoreWebBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  public LayoutOcoinStoreWebBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ocoin_store_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreWebBinding bind(@NonNull View rootView) {
    // bind only checks for null and casts. A root that is not a ShapeableImageView fails in the
    // cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOcoinStoreWebBinding((ShapeableImageView) rootView);
  }
}
