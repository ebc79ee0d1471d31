/*
 * Binds a layout whose single view is a ShapeableImageView; bind performs no id lookups and only
 * null-checks and casts the root.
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

/**
 * Binding for R.layout.page_seltenia_pay_ad. The root is the image itself, so rootView and ADImg are
 * always the same object.
 */
public final class PageSelteniaPayAdBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ADImg;

  public PageSelteniaPayAdBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ADImg) {
    this.rootView = rootView;
    this.ADImg = ADImg;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelteniaPayAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSelteniaPayAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.page_seltenia_pay_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelteniaPayAdBinding bind(@NonNull View rootView) {
    // With no lookup to dereference rootView, null is rejected here explicitly; a root of any
    // other class fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView ADImg = (ShapeableImageView) rootView;

    // The same reference is passed for both constructor arguments.
    return new PageSelteniaPayAdBinding((ShapeableImageView) rootView, ADImg);
  }
}
